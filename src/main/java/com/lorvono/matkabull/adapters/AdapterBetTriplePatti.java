package com.lorvono.matkabull.adapters;

import android.content.Context;

// AdapterBetSingle with one row per triple patti (000, 111, ...); OnBetChange is inherited from it
public class AdapterBetTriplePatti extends AdapterBetSingle {

    public AdapterBetTriplePatti(Context context, int[] tripleValues) {
        super(context, tripleLabels(tripleValues));
    }

    private static String[] tripleLabels(int[] tripleValues) {
        String[] labels = new String[tripleValues.length];
        for (int i = 0; i < tripleValues.length; i++) {
            // Zero-padded to three digits, so 0 shows as "000" and 111 stays "111".
            labels[i] = pad(tripleValues[i], 3);
        }
        return labels;
    }
}
