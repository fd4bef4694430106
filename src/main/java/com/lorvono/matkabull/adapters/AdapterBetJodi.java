package com.lorvono.matkabull.adapters;

import android.content.Context;

// AdapterBetSingle with the 100 jodis 00..99; OnBetChange is inherited from it
public class AdapterBetJodi extends AdapterBetSingle {

    public AdapterBetJodi(Context context) {
        // 100 labels of width 2, so position 7 shows "07".
        super(context, numberLabels(100, 2));
    }
}
