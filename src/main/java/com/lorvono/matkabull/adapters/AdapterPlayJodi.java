package com.lorvono.matkabull.adapters;

import android.content.Context;

import com.lorvono.matkabull.model.Bazar;

import java.util.ArrayList;

// Same rows as AdapterPlaySingle; OnPlayClick is inherited from it
public class AdapterPlayJodi extends AdapterPlaySingle {

    public AdapterPlayJodi(Context context, ArrayList<Bazar> bazars) {
        // Rows and click handling come unchanged from AdapterPlaySingle.
        super(context, bazars);
    }
}
