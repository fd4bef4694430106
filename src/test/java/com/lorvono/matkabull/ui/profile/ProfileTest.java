/*
 * Tests the profile tab and the two history screens it opens. Bets are placed straight through the
 * app's BetRepository, not through the bet screens. One test covers the balance drop and logout,
 * one shows a single bet in both the transaction and bet histories, and two cover a 503 outage and
 * a new user whose history answers carry status 2 with a message. Each test logs in with its own
 * mobile, so their bets and balances do not mix in the shared backend.
 */
package com.lorvono.matkabull.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.Screens;
import com.lorvono.matkabull.backend.BackendStandIn;
import com.lorvono.matkabull.ui.ContainerActivity;
import com.lorvono.matkabull.ui.MainActivity;
import com.lorvono.matkabull.ui.MainScreenTest;
import com.lorvono.matkabull.ui.bet.model.BetRepository;
import com.lorvono.matkabull.ui.bet.model.SingleBetResponse;
import com.lorvono.matkabull.ui.home.HomeTest;
import com.lorvono.matkabull.ui.login.LoginActivity;
import com.lorvono.matkabull.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Matches the shown timestamp: a two-digit day, a capitalised month name, a comma, a
     * four-digit year, a comma, then hh:mm and AM or PM.
     */
    private static final String TIME = "\\d\\d [A-Z][a-z]+, \\d{4}, \\d\\d:\\d\\d [AP]M";
    private final SharedPref pref = new SharedPref();

    /** The logged-in user bets 100 on single 5 of Kalyan Morning through the app's BetRepository. */
    private void bet(Activity main) {
        // The path names game single, market kalyan-morning and session open; the backend accepts
        // it only when open is that market's type. The key single[5] bets 100 on digit 5, so a
        // 1000 balance drops to 900.
        LiveData<SingleBetResponse> answer = new BetRepository().getSingleData("play/single-bet/kalyan-morning/open",
                pref.getPrefString(main, "user_token"), pref.getPrefString(main, "user_id"),
                Collections.singletonMap("single[5]", 100));
        // The LiveData value is set once the answer arrives off the test thread, so the test waits
        // before reading the status.
        Screens.waitFor(() -> answer.getValue() != null);
        assertEquals("success", answer.getValue().getStatus());
    }

    private static Activity open(FragmentProfile profile, int row) {
        // The row's click starts the history screen from the profile's host activity, which is why
        // that activity is the one passed to follow.
        profile.getView().findViewById(row).performClick();
        return Screens.follow(profile.getActivity());
    }

    private static List<List<String>> list(Activity history) {
        RecyclerView rc = history.findViewById(R.id.rc);
        // The adapter is set only after the list answer arrives, so its presence marks the rows as
        // ready to read.
        Screens.waitFor(() -> rc.getAdapter() != null);
        return HomeTest.rows(rc);
    }

    /** The message of the next alert shown after the given one. */
    private static String alert(Dialog before) {
        // Requiring a dialog other than before stops an alert that is already showing from being
        // read twice; passing null accepts the first dialog shown.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void profileAfterBetShowsLowerBalanceThenLogsOut() {
        ContainerActivity main = MainScreenTest.logIn("Profile Tester", "9000000504", 1000);
        bet(main);
        FragmentProfile profile = (FragmentProfile) MainScreenTest.tab(main, R.id.navigation_profile);
        // The first eight texts show the log-in values, 1000 before the bet. The wait below is for
        // the balance answer, 1000 − 100 = 900.
        assertEquals(Arrays.asList("Name", "Profile Tester", "Mobile", "9000000504", "Main Balance", "₹ 1000", "Bonus Points", "₹ 0"),
                Screens.texts(profile.getView()).subList(0, 8));
        Screens.waitFor(() -> profile.binding.tvMainBalanceVal.getText().toString().equals("₹900"));
        assertEquals("₹0", profile.binding.tvBonusPointVal.getText().toString());

        // Logout must drop the token, clear login_status, start LoginActivity and finish the
        // screen. After that the splash screen, idled 600 ms for its delayed step, must go to
        // log-in too.
        profile.binding.rlLogout.performClick();
        assertNull(pref.getPrefString(main, "user_token"));
        assertFalse(pref.getPrefBoolean(main, "login_status"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historiesListTheBet() {
        ContainerActivity main = MainScreenTest.logIn("History Tester", "9000000505", 1000);
        bet(main);
        FragmentProfile profile = (FragmentProfile) MainScreenTest.tab(main, R.id.navigation_profile);

        Activity transactions = open(profile, R.id.rl_transaction);
        List<List<String>> rows = list(transactions);
        assertEquals(1, rows.size());
        // The backend's note is only "Bet placed on Kalyan Morning Single"; the " - ₹ 100" part
        // has to come from the row's amount field.
        assertEquals("Bet placed on Kalyan Morning Single - ₹ 100", rows.get(0).get(0));
        assertTrue(rows.get(0).get(1), rows.get(0).get(1).matches(TIME));
        transactions.findViewById(R.id.img_back).performClick();
        assertTrue(transactions.isFinishing());

        Activity bets = open(profile, R.id.rl_view_bet_history);
        rows = list(bets);
        assertEquals(1, rows.size());
        // The bazar line joins the market's open and close times, and the digit line pairs digit 5
        // with the open session type.
        assertEquals(Arrays.asList("Game : Single", "Bazar : Kalyan Morning (10:00 AM - 11:00 AM)", "Digit : 5 (open)", "₹100"),
                rows.get(0).subList(0, 4));
        assertTrue(rows.get(0).get(4), rows.get(0).get(4).matches(TIME));
        bets.findViewById(R.id.img_back).performClick();
        assertTrue(bets.isFinishing());
    }

    @Test
    public void betHistoryWhoseAnswerFailsHidesTheLoaderAndSaysSo() {
        ContainerActivity main = MainScreenTest.logIn("Offline History", "9000000508", 0);
        FragmentProfile profile = (FragmentProfile) MainScreenTest.tab(main, R.id.navigation_profile);
        // Waits for the profile's own requests to finish before taking the server down; otherwise
        // they could fail too and their toast would blur the one checked below.
        Screens.waitFor(() -> profile.binding.rlLoader.getVisibility() == View.GONE);
        BackendStandIn backend = BackendStandIn.start();
        backend.setDown(true);
        try {
            Activity bets = open(profile, R.id.rl_view_bet_history);
            Screens.waitFor(() -> bets.findViewById(R.id.rl_loader).getVisibility() == View.GONE);
            // The 503 answer has no body, and the screen must turn it into the "Processing Failed"
            // toast.
            assertEquals("Processing Failed", ShadowToast.getTextOfLatestToast());
        } finally {
            backend.setDown(false);
        }
    }

    @Test
    public void newUserHistoriesShowTheAnswersMessage() {
        ContainerActivity main = MainScreenTest.logIn("Empty Tester", "9000000506", 0);
        FragmentProfile profile = (FragmentProfile) MainScreenTest.tab(main, R.id.navigation_profile);
        Activity transactions = open(profile, R.id.rl_transaction);
        // For a user with no history, the backend answers status 2 with "No transactions found" or
        // "No bets found". The app must show that message as an alert and leave the list without
        // an adapter.
        assertEquals("No transactions found", alert(null));
        assertNull(((RecyclerView) transactions.findViewById(R.id.rc)).getAdapter());
        // Keeping the first alert lets the next call wait for a new one rather than read this one
        // again.
        Dialog first = ShadowDialog.getLatestDialog();
        Activity bets = open(profile, R.id.rl_view_bet_history);
        assertEquals("No bets found", alert(first));
        assertNull(((RecyclerView) bets.findViewById(R.id.rc)).getAdapter());
    }
}
