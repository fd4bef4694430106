/*
 * Checks the play screens against the local backend. The first test switches the server to answer
 * 503 and requires every market-list screen to hide its loader and toast a failure. The second is
 * one long scenario: drawer and Play tab must open the same five game screens, a market tap must
 * open its bet screen once per resume, and a placed single bet must lower both the stored balance
 * and the server's record. Its later blocks reuse intents captured earlier, so the order of its
 * steps matters.
 */
package com.lorvono.matkabull.ui.play;

import static com.lorvono.matkabull.Screens.texts;
import static com.lorvono.matkabull.Screens.waitFor;
import static com.lorvono.matkabull.ui.bet.BetTest.column;
import static com.lorvono.matkabull.ui.bet.BetTest.top;
import static com.lorvono.matkabull.ui.bet.BetTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.lorvono.matkabull.R;
import com.lorvono.matkabull.Screens;
import com.lorvono.matkabull.backend.BackendStandIn;
import com.lorvono.matkabull.model.Bazar;
import com.lorvono.matkabull.ui.ContainerActivity;
import com.lorvono.matkabull.ui.MainScreenTest;
import com.lorvono.matkabull.ui.play_double_patti.DoublePattiActivity;
import com.lorvono.matkabull.ui.play_jodi.JodiActivity;
import com.lorvono.matkabull.ui.play_single.SingleActivity;
import com.lorvono.matkabull.ui.play_single_patti.SinglePattiActivity;
import com.lorvono.matkabull.ui.play_triple_patti.TriplePattiActivity;
import com.lorvono.matkabull.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /**
     * Reduces a started intent to "ClassName slug title" so that intents from different routes
     * compare as strings. replaceAll drops everything up to the last dot, so
     * ".ui.play_single.SingleActivity" becomes "SingleActivity".
     */
    private static String describe(Intent intent) {
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " "
                + intent.getStringExtra("slug") + " " + intent.getStringExtra("title");
    }

    @Test
    public void marketListsWhoseAnswersFailHideTheLoaderAndSaySo() {
        BackendStandIn backend = BackendStandIn.start();
        // While down, the backend answers every request with a bare 503. The finally block turns
        // it back up because start() hands every test the same instance.
        backend.setDown(true);
        try {
            for (Class<? extends Activity> screen : Arrays.asList(SingleActivity.class, JodiActivity.class,
                    SinglePattiActivity.class, DoublePattiActivity.class, TriplePattiActivity.class)) {
                // Resetting before each screen keeps one screen's toast from satisfying the next
                // screen's assertion.
                ShadowToast.reset();
                // Every screen gets the play/jodi slug; with the server down every answer is the
                // same 503, so the slug does not matter.
                Activity play = Robolectric.buildActivity(screen, new Intent().putExtra("slug", "play/jodi")).setup().get();
                waitFor(() -> play.findViewById(R.id.rl_loader).getVisibility() == View.GONE);
                // The screen's simple name is the assertion message, so a failure names the screen
                // that broke.
                assertEquals(screen.getSimpleName(), "Processing Failed", ShadowToast.getTextOfLatestToast());
            }
        } finally {
            backend.setDown(false);
        }
    }

    @Test
    public void playTabGameMarketAmountsBetPlacedBalanceStored() {
        // The user starts with 1000 points, which the 150 bet further down brings to 850.
        ContainerActivity main = MainScreenTest.logIn("Play Tester", "7100000001", 1000);
        NavigationView drawer = main.findViewById(R.id.nav_top_view);
        List<String> fromDrawer = new ArrayList<>();
        for (int item : new int[]{R.id.navigation_single, R.id.navigation_jodi, R.id.navigation_single_patti,
                R.id.navigation_double_patti, R.id.navigation_triple_patti}) {
            // Each drawer item must start a game screen directly. The intents are kept so they can
            // be compared with those from the Play tab.
            drawer.getMenu().performIdentifierAction(item, 0);
            fromDrawer.add(describe(shadowOf(main).getNextStartedActivity()));
        }

        main.findViewById(R.id.navigation_play).performClick();
        // A one-element array lets the lambda hand back the view it found, since a lambda may only
        // capture effectively final locals.
        View[] play = new View[1];
        // Waits until the fragment has a view and its game list has at least one row, because the
        // rows appear only after the play answer arrives.
        waitFor(() -> (play[0] = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getView()) != null
                && ((RecyclerView) play[0].findViewById(R.id.rc)).getChildCount() > 0);
        RecyclerView games = play[0].findViewById(R.id.rc);
        assertEquals(Arrays.asList("Single", "Jodi", "Single Patti", "Double Patti", "Triple Patti"), texts(games));
        List<Intent> opened = new ArrayList<>();
        List<String> fromTab = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            games.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity takes the oldest intent not yet read, so each click's intent
            // is collected before the next click.
            opened.add(shadowOf(main).getNextStartedActivity());
            fromTab.add(describe(opened.get(i)));
        }
        assertEquals(Arrays.asList("SingleActivity play/single single", "JodiActivity play/jodi jodi",
                "SinglePattiActivity play/single-patti single-patti", "DoublePattiActivity play/double-patti double-patti",
                "TriplePattiActivity play/triple-patti triple-patti"), fromTab);
        assertEquals(fromTab, fromDrawer);

        // the open markets; a market opens its bet screen once per resume
        ActivityController<SingleActivity> controller = Robolectric.buildActivity(SingleActivity.class, opened.get(0)).setup();
        SingleActivity single = controller.get();
        RecyclerView markets = single.findViewById(R.id.rc);
        // Only two seed markets offer single, and the backend lists just those, so the list
        // settles at two rows.
        waitFor(() -> markets.getChildCount() == 2);
        assertEquals(Arrays.asList("Single", "Kalyan Morning", "10:00 AM", "11:00 AM",
                "Milan Day", "03:00 PM", "05:00 PM"), texts(single.getWindow().getDecorView()));
        // Clears any intent started during setup so that the assertions below see only the market
        // taps.
        shadowOf(single).clearNextStartedActivities();
        // Two taps in a row: the first, on Milan Day's close session, starts the bet screen. The
        // null check below proves that the Kalyan Morning tap was dropped.
        markets.findViewHolderForAdapterPosition(1).itemView.performClick();
        markets.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("BetSingleActivity play/single/milan-day/close single", describe(shadowOf(single).getNextStartedActivity()));
        assertNull(shadowOf(single).getNextStartedActivity());
        // Pausing and resuming re-arms the list, so the same Kalyan Morning tap now goes through.
        controller.pause().resume();
        markets.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toBet = shadowOf(single).getNextStartedActivity();
        assertEquals("BetSingleActivity play/single/kalyan-morning/open single", describe(toBet));
        assertEquals("Kalyan Morning", ((Bazar) toBet.getSerializableExtra("item")).getBazar());

        // the bet screen: rate in the title, one row a digit, the total as typed, the bet placed
        Activity bet = Screens.start(toBet);
        TextView name = bet.findViewById(R.id.tv_name);
        // The title contains " ka " only once the rate answer (bet_amount 10, win_amount 95) has
        // arrived, so this waits for it.
        waitFor(() -> name.getText().toString().contains(" ka "));
        assertEquals("Single|single (10 ka 95)|Kalyan Morning|open", top(bet));
        RecyclerView rows = bet.findViewById(R.id.rc);
        assertEquals(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"), column(rows, R.id.tv_label));
        // Amounts of 100 on digit 3 and 50 on digit 7 give the total 150 checked next.
        type(rows, 3, "100");
        type(rows, 7, "50");
        assertEquals("150", ((TextView) bet.findViewById(R.id.tv_total)).getText().toString());
        bet.findViewById(R.id.rl_bet).performClick();
        // The screen finishes once the server accepts the bet. The backend subtracts the sum from
        // point and answers status "success" with the new point value.
        waitFor(bet::isFinishing);
        assertEquals("Bet placed successfully", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        Context context = RuntimeEnvironment.getApplication();
        // 1000 − 150 = 850, both in the app's preference and in the server's user record.
        assertEquals(850, new SharedPref().getPrefInteger(context, "main_balance"));
        assertEquals(850, BackendStandIn.start().user("7100000001").get("point").getAsInt());
    }
}
