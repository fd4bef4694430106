/*
 * Fragment counterpart of Utility, giving subclasses a SharedPref field and a short toast helper.
 */
package com.lorvono.matkabull.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class UtilityFragment extends Fragment {
    protected SharedPref pref = new SharedPref();

    public void showToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }
}
