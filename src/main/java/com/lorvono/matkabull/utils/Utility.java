/*
 * Base activity that shares small UI helpers with its subclasses: toasts, a blocking OK dialog,
 * keyboard hiding and the app's version name. It also gives them a SharedPref instance in the
 * protected pref field. Screens such as RegistrationActivity extend it instead of extending
 * AppCompatActivity directly.
 */
package com.lorvono.matkabull.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class Utility extends AppCompatActivity {
    protected SharedPref pref = new SharedPref();

    public Utility() {
    }

    public void showToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastBlack(Context ctx, String msg) {
        // Converts 16dp to pixels. On a screen with density 2.0 that gives 32px at the sides and
        // 16px at the top and bottom.
        int padding = (int) (16 * ctx.getResources().getDisplayMetrics().density);
        TextView textView = new TextView(ctx);
        textView.setText(msg);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, padding / 2, padding, padding / 2);

        Toast toast = new Toast(ctx);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(textView);
        toast.show();
    }

    public void showAlert(Context ctx, String msg) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);
        alertDialogBuilder.setMessage(msg);
        // The dialog is not cancelable, so neither back nor a tap outside dismisses it; only the
        // OK button closes it.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.create().show();
    }

    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns the versionName of the app's own package, or an empty string if the package manager
     * cannot find it.
     */
    public String getVersionName(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
