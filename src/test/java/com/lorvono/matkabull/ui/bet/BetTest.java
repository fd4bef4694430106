/*
 * Drives the betting screens end to end: each test logs in through MainScreenTest.logIn, opens a
 * play screen from the drawer, taps a market to reach its bet screen, types amounts into the list
 * rows and taps the bet button. Results are checked in three places: the screen's total, the bets
 * read back through ApiRequest.getBets, and the balance kept in SharedPref. Each test logs in with
 * its own mobile, so bets and balances from one test do not show up in another. The failure test
 * sets BackendStandIn down only inside try/finally, so the screens that follow see it up again.
 * The public helpers column, type and top are also used by other tests, such as ChartTest.
 */
package com.lorvono.matkabull.ui.bet;

import static com.lorvono.matkabull.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.lorvono.matkabull.R;
import com.lorvono.matkabull.Screens;
import com.lorvono.matkabull.ui.MainScreenTest;
import com.lorvono.matkabull.backend.BackendStandIn;
import com.lorvono.matkabull.constants.DoublePattiValues;
import com.lorvono.matkabull.constants.SinglePattiValues;
import com.lorvono.matkabull.model.Bets;
import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;
import com.lorvono.matkabull.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class BetTest {

    /**
     * Application context passed to every SharedPref read, because SharedPref takes the context on
     * each call.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPref pref = new SharedPref();

    /** The texts of one view of every row, each bound by the list's adapter. */
    public static List<String> column(RecyclerView rc, int id) {
        // A single holder is created once and rebound for each position, so rows that were never
        // laid out on screen are read as well.
        RecyclerView.Adapter adapter = rc.getAdapter();
        // View type 0 is passed, so every position is bound into a holder of that one type.
        RecyclerView.ViewHolder row = adapter.createViewHolder(rc, 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.bindViewHolder(row, i);
            View view = row.itemView.findViewById(id);
            // A row whose view is hidden or gone yields an empty string, so the list keeps one
            // entry per row and headings() joins only the visible group titles.
            out.add(view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "");
        }
        return out;
    }

    /** Types the amount into the row's field, as the user does once the row is on screen. */
    public static void type(RecyclerView rc, int position, String amount) {
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the list
        // scrolls first and then waits before typing.
        rc.scrollToPosition(position);
        waitFor(() -> rc.findViewHolderForAdapterPosition(position) != null);
        ((EditText) rc.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.edt_amount)).setText(amount);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The bet screen's heading, title (with the rate), market and its type. */
    public static String top(Activity bet) {
        // The four texts are joined with "|", so an empty status still leaves a trailing bar, as
        // in the jodi screen's expected "…|Kalyan Morning|".
        return text(bet, R.id.tv_heading) + "|" + text(bet, R.id.tv_name) + "|" + text(bet, R.id.tv_title) + "|" + text(bet, R.id.tv_status);
    }

    /** From the drawer item's play screen, the bet screen of the market at that position, with its rate. */
    private static Activity betScreen(Activity main, int drawerItem, int market) {
        ((NavigationView) main.findViewById(R.id.nav_top_view)).getMenu().performIdentifierAction(drawerItem, 0);
        // The screen opened by the drawer action, obtained through Screens.follow.
        Activity play = Screens.follow(main);
        RecyclerView markets = play.findViewById(R.id.rc);
        // A child count above the index means the row at that position has been laid out and can
        // be clicked.
        waitFor(() -> markets.getChildCount() > market);
        markets.findViewHolderForAdapterPosition(market).itemView.performClick();
        Activity bet = Screens.follow(play);
        // The name gains " ka " only once the rate is filled in (as in "jodi (10 ka 950)"), so
        // this waits for the screen's data before the bet screen is returned.
        waitFor(() -> text(bet, R.id.tv_name).contains(" ka "));
        return bet;
    }

    /**
     * The total is checked before the tap, and the screen finishing is taken as the sign that the
     * bet went through.
     */
    private void placeAndExpect(Activity bet, String total) {
        assertEquals(total, text(bet, R.id.tv_total));
        bet.findViewById(R.id.rl_bet).performClick();
        waitFor(bet::isFinishing);
    }

    /** The constants' pattis, digit group after digit group, each once. */
    private static List<String> pattis(Class<?> values) throws ReflectiveOperationException {
        // Reads the int arrays named first_arraylist to tenth_arraylist (the eighth is
        // eight_arraylist) by reflection, in that order.
        List<String> out = new ArrayList<>();
        for (String n : "first second third fourth fifth sixth seventh eight ninth tenth".split(" ")) {
            for (int p : (int[]) values.getField(n + "_arraylist").get(null)) {
                // A value already in the list is skipped, so a patti that appears in more than one
                // group is kept only at its first place.
                if (!out.contains("" + p)) out.add("" + p);
            }
        }
        return out;
    }

    /**
     * Joins the group headings; the empty strings from rows without a heading add nothing.
     */
    private static String headings(RecyclerView rows) {
        return String.join("", column(rows, R.id.tv_group));
    }

    @Test
    public void jodiAndPattiScreensShowTheirRowsAndSendTheirKeys() throws Exception {
        // Starting balance 5000; the last assertion subtracts every amount staked below.
        Activity main = MainScreenTest.logIn("Bet Tester", "7200000001", 5000);
        String digitHeadings = "Digit 1Digit 2Digit 3Digit 4Digit 5Digit 6Digit 7Digit 8Digit 9Digit 0";

        Activity jodi = betScreen(main, R.id.navigation_jodi, 0);
        assertEquals("Jodi|jodi (10 ka 950)|Kalyan Morning|", top(jodi));
        RecyclerView rows = jodi.findViewById(R.id.rc);
        // The labels run from "00" to "99": %02d pads 5 to "05".
        assertEquals(IntStream.range(0, 100).mapToObj(i -> String.format("%02d", i)).collect(Collectors.toList()),
                column(rows, R.id.tv_label));
        type(rows, 5, "20");
        type(rows, 42, "30");
        // 20 + 30 typed into rows 5 and 42 gives the expected total of 50.
        placeAndExpect(jodi, "50");

        Activity triple = betScreen(main, R.id.navigation_triple_patti, 1);
        assertEquals("Triple Patti|triple-patti (10 ka 7000)|Milan Day|close", top(triple));
        rows = triple.findViewById(R.id.rc);
        assertEquals(Arrays.asList("000", "111", "222", "333", "444", "555", "666", "777", "888", "999"), column(rows, R.id.tv_label));
        type(rows, 0, "40");
        type(rows, 9, "10");
        // 40 + 10 gives 50.
        placeAndExpect(triple, "50");

        // the patti screens: a cleared field leaves the map, so the bet goes without it
        Activity single = betScreen(main, R.id.navigation_single_patti, 0);
        assertEquals("Single Patti|single-patti (10 ka 1500)|Kalyan Morning|open", top(single));
        rows = single.findViewById(R.id.rc);
        assertEquals(pattis(SinglePattiValues.class), column(rows, R.id.tv_label));
        assertEquals(digitHeadings, headings(rows));
        // 25 + 5 shows a total of 30. Clearing row 1 then drops its 5, and adding 15 on row 119
        // gives 25 + 15 = 40.
        type(rows, 0, "25");
        type(rows, 1, "5");
        assertEquals("30", text(single, R.id.tv_total));
        type(rows, 1, "");
        type(rows, 119, "15");
        placeAndExpect(single, "40");

        Activity doubl = betScreen(main, R.id.navigation_double_patti, 0);
        assertEquals("Double Patti|double-patti (10 ka 3000)|Kalyan Morning|open", top(doubl));
        rows = doubl.findViewById(R.id.rc);
        List<String> labels = column(rows, R.id.tv_label);
        assertEquals(pattis(DoublePattiValues.class), labels);
        assertEquals(digitHeadings, headings(rows));
        // The row is found by its label, so the test does not depend on where 550 lands after
        // de-duplication.
        type(rows, labels.indexOf("550"), "60");
        placeAndExpect(doubl, "60");

        List<String> placed = new ArrayList<>();
        // A blocking execute call that sends the token and user id stored at log-in.
        for (Bets b : RetrofitRequest.getRetrofitInstance().create(ApiRequest.class).getBets(
                pref.getPrefString(context, "user_token"), pref.getPrefString(context, "user_id")).execute().body().getBets()) {
            placed.add(b.getGame() + " " + b.getDigit() + " " + b.getAmount());
        }
        // Sorted in natural order, so the comparison does not depend on the order in which the
        // server returns the bets.
        placed.sort(null);
        assertEquals(Arrays.asList("Double Patti 550 60", "Jodi 05 20", "Jodi 42 30", "Single Patti 128 25", "Single Patti 578 15",
                "Triple Patti 000 40", "Triple Patti 999 10"), placed);
        // The stakes add up to 50 + 50 + 40 + 60 = 200.
        assertEquals(5000 - 200, pref.getPrefInteger(context, "main_balance"));
    }

    @Test
    public void betScreensWhoseAnswersFailHideTheLoaderAndSaySo() {
        // A separate account with 1000, so the unchanged balance at the end shows that none of the
        // failed bets was charged.
        Activity main = MainScreenTest.logIn("Bet Tester", "7200000003", 1000);
        BackendStandIn backend = BackendStandIn.start();
        // Every bet screen is tried, each at market 0.
        for (int item : new int[]{R.id.navigation_single, R.id.navigation_jodi, R.id.navigation_single_patti,
                R.id.navigation_double_patti, R.id.navigation_triple_patti}) {
            Activity bet = betScreen(main, item, 0);
            type(bet.findViewById(R.id.rc), 0, "20");
            // Set down only after the screen has loaded and a row is typed, so only the bet
            // request fails.
            backend.setDown(true);
            try {
                ShadowToast.reset();
                bet.findViewById(R.id.rl_bet).performClick();
                // The loader is hidden again, a toast is shown and the screen stays open instead
                // of finishing.
                waitFor(() -> bet.findViewById(R.id.rl_loader).getVisibility() == View.GONE);
                assertEquals("Processing Failed", ShadowToast.getTextOfLatestToast());
                assertFalse(bet.isFinishing());

                ShadowToast.reset();
                // Restarting the same intent while still down checks that the screen's own first
                // load also fails cleanly.
                Activity again = Screens.start(bet.getIntent());
                waitFor(() -> again.findViewById(R.id.rl_loader).getVisibility() == View.GONE);
                assertEquals("Processing Failed", ShadowToast.getTextOfLatestToast());
            } finally {
                backend.setDown(false);
            }
        }
        assertEquals(1000, pref.getPrefInteger(context, "main_balance"));
    }

    /**
     * Taps the bet button and returns the message of the alert that follows, dismissing it so the
     * next tap starts with no dialog on screen.
     */
    private static String alertAfterBet(Activity bet) {
        bet.findViewById(R.id.rl_bet).performClick();
        // Waits until a dialog exists and is showing, because the check may run after a request
        // returns.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog alert = ShadowDialog.getLatestDialog();
        alert.dismiss();
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void placeBetChecksTheAmountsAndShowsTheServersError() {
        // A balance of only 100, so a 200 stake gets past the per-row checks and reaches the
        // balance check.
        Activity main = MainScreenTest.logIn("Bet Tester", "7200000002", 100);
        Activity single = betScreen(main, R.id.navigation_single, 0);
        RecyclerView rows = single.findViewById(R.id.rc);
        // No amount typed at all.
        assertEquals("Enter bet amount", alertAfterBet(single));
        type(rows, 1, "5");
        // A single amount of 5 fails the minimum check.
        assertEquals("Bet amount should be greater than 10.", alertAfterBet(single));
        type(rows, 2, "20");
        // With 5 still on row 1, adding 20 on row 2 gives the message about each amount.
        assertEquals("Each Bet amount should be greater than 10.", alertAfterBet(single));
        type(rows, 1, "");
        // Row 1 is cleared, so only 200 remains; that is above the balance of 100.
        type(rows, 2, "200");
        assertEquals("Insufficient balance", alertAfterBet(single));
        assertFalse(single.isFinishing());
        // The balance stays 100 both in SharedPref and in BackendStandIn's user record, so nothing
        // was charged.
        assertEquals(100, pref.getPrefInteger(context, "main_balance"));
        assertEquals(100, BackendStandIn.start().user("7200000002").get("point").getAsInt());

        // The patti screen of market 1 applies the same two amount checks.
        Activity patti = betScreen(main, R.id.navigation_double_patti, 1);
        rows = patti.findViewById(R.id.rc);
        type(rows, 0, "5");
        assertEquals("Bet amount should be greater than 10.", alertAfterBet(patti));
        type(rows, 1, "20");
        assertEquals("Each Bet amount should be greater than 10.", alertAfterBet(patti));
        assertFalse(patti.isFinishing());
    }
}
