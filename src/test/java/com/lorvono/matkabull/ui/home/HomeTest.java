/*
 * Checks the Home tab after log-in: the HTML content given to the web view, the phone, winner and
 * marquee texts, the four lists, and the admin mobile kept in SharedPref. The refresh button
 * fetches again; the test clears the stored mobile first, so seeing it return proves the refresh.
 * The call flow is run twice, first with CALL_PHONE denied, which leads to a settings dialog, then
 * with it granted, which leads to a dial. rows() is public and also used by ExpertForumTest.
 */
package com.lorvono.matkabull.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.matkabull.Screens;
import com.lorvono.matkabull.ui.ContainerActivity;
import com.lorvono.matkabull.ui.MainScreenTest;
import com.lorvono.matkabull.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The visible texts of each row, after laying the list out at full height. */
    public static List<List<String>> rows(RecyclerView rv) {
        // Measuring at a fixed width of 720 and an unbounded height lays out every row, so
        // findViewHolderForAdapterPosition finds a holder for each position instead of null for
        // rows below the screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rows.add(Screens.texts(rv.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }

    @Test
    public void showsHomeAnswerRefreshesAndCallsAdmin() {
        ContainerActivity main = MainScreenTest.logIn("Home Tester", "9000000502", 500);
        // tab() returns the fragment shown for tab 0.
        FragmentHome home = (FragmentHome) MainScreenTest.tab(main, 0);
        SharedPref pref = new SharedPref();
        // Waits for the loader to hide and the rates list to receive its adapter, which marks that
        // the data has arrived.
        Screens.waitFor(() -> home.binding.rlLoader.getVisibility() == View.GONE && home.binding.rcRates.getAdapter() != null);

        // Reads the HTML string last passed to loadDataWithBaseURL, taken from the web view's
        // shadow.
        assertEquals("<h3>Welcome to Matka Bull</h3><p>Results are declared on time, every day.</p>",
                shadowOf(home.binding.webvw).getLastLoadDataWithBaseURL().data);
        assertEquals("Call Us : \n9999900000", home.binding.tvPhn1.getText().toString());
        assertEquals("Call Us : \n9999900000", home.binding.tvPhn2.getText().toString());
        assertEquals("Suresh Patil", home.binding.tvWinner.getText().toString());
        assertEquals("Won 9500", home.binding.tvWinningAmount.getText().toString());
        assertEquals("Online Matka PLay | Call Us To Play Online Matka : 9999900000", home.binding.tvMarque.getText().toString());
        assertEquals(Arrays.asList(Arrays.asList("Kalyan Morning", "10:00 AM", "11:00 AM"),
                Arrays.asList("Milan Day", "03:00 PM", "05:00 PM"),
                Arrays.asList("Rajdhani Night", "09:30 PM", "11:45 PM")), rows(home.binding.rcActiveBazar));
        assertEquals(Arrays.asList(Arrays.asList("Single", "10 ka 95"), Arrays.asList("Jodi", "10 ka 950"),
                Arrays.asList("Single Patti", "10 ka 1500"), Arrays.asList("Double Patti", "10 ka 3000"),
                Arrays.asList("Triple Patti", "10 ka 7000")), rows(home.binding.rcRates));
        assertEquals(Arrays.asList(Arrays.asList("Kalyan Morning", "10:00 AM", "-", "11:00 AM", "***", "**", "***"),
                Arrays.asList("Milan Day", "03:00 PM", "-", "05:00 PM", "123", "6*", "***"),
                Arrays.asList("Rajdhani Night", "09:30 PM", "-", "11:45 PM", "140", "59", "388")), rows(home.binding.rcResult));
        assertEquals(View.VISIBLE, home.binding.ll4.getVisibility());
        assertEquals(Arrays.asList(Arrays.asList("5% bonus on every deposit above 1000"),
                Arrays.asList("Invite a friend and get 50 bonus points"),
                Arrays.asList("Jodi rate 10 ka 950 on all markets")), rows(home.binding.rcRunningOffer));
        // The admin mobile taken from the answer is stored for the call buttons.
        assertEquals("9999900000", pref.getPrefString(main, "admin_mobile"));

        // Clearing the stored value lets the wait below see it written again by the refresh.
        pref.setPrefString(main, "admin_mobile", null);
        home.binding.imgRefresh.performClick();
        // The loader shows as soon as the refresh is tapped.
        assertEquals(View.VISIBLE, home.binding.rlLoader.getVisibility());
        Screens.waitFor(() -> "9999900000".equals(pref.getPrefString(main, "admin_mobile")));
        assertEquals(View.GONE, home.binding.rlLoader.getVisibility());

        // Denied: the dialog's "Settings" opens the app's details
        home.binding.tvPhn1.performClick();
        Screens.waitFor(() -> true);
        // Without the permission, the tap requests CALL_PHONE.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Feeds a denial back under the request's own code.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        // Earlier started activities are cleared, so the next one read is the one opened from the
        // dialog.
        shadowOf(main).clearNextStartedActivities();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Settings", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> true);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data is the app's own package URI.
        assertEquals("package:com.lorvono.matkabull", settings.getDataString());

        // Granted: dials the admin mobile
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.binding.tvPhn2.performClick();
        Screens.waitFor(() -> true);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9999900000", call.getDataString());
    }
}
