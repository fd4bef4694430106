/*
 * Builds the patti bet adapter from the double patti constants. serial_no gives each group's
 * digit, and the ten arrays, in that order, give the pattis of each group. Headings, the
 * "single[...]" keys and the reported total all come unchanged from AdapterBetSinglePatti through
 * its protected constructor.
 */
package com.lorvono.matkabull.adapters;

import android.content.Context;

import com.lorvono.matkabull.constants.DoublePattiValues;

// AdapterBetSinglePatti over the double pattis; OnBetChange is inherited from it
public class AdapterBetDoublePatti extends AdapterBetSinglePatti {

    public AdapterBetDoublePatti(Context context) {
        super(context, DoublePattiValues.serial_no, new int[][]{
                DoublePattiValues.first_arraylist,
                DoublePattiValues.second_arraylist,
                DoublePattiValues.third_arraylist,
                DoublePattiValues.fourth_arraylist,
                DoublePattiValues.fifth_arraylist,
                DoublePattiValues.sixth_arraylist,
                DoublePattiValues.seventh_arraylist,
                DoublePattiValues.eight_arraylist,
                DoublePattiValues.ninth_arraylist,
                DoublePattiValues.tenth_arraylist});
    }
}
