/*
 * Checks the chart tab and the two chart screens it opens. The tab lists the markets, and two
 * toggle texts choose which chart a market tap opens; the selected toggle takes the accent colour
 * and the other takes the primary colour. Market taps are captured as intents rather than
 * launched, then started with Screens.start. The panel chart loads 30 rows per page and appends
 * the next page when the bottom is reached, and the jodi chart shows the same results as the panel
 * chart. The second test checks that the next page is added only once and that failed loads hide
 * the loader.
 */
package com.lorvono.matkabull.ui.chart;

import static com.lorvono.matkabull.Screens.texts;
import static com.lorvono.matkabull.Screens.waitFor;
import static com.lorvono.matkabull.ui.bet.BetTest.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.Screens;
import com.lorvono.matkabull.backend.BackendStandIn;
import com.lorvono.matkabull.ui.ContainerActivity;
import com.lorvono.matkabull.ui.chart_jodi.JodiChartActivity;
import com.lorvono.matkabull.ui.chart_panel.PanelChartActivity;
import com.lorvono.matkabull.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    /**
     * Background colours of the jodi toggle and then the panel toggle; both are expected to be
     * ColorDrawables.
     */
    private static List<Integer> backgrounds(View chart) {
        return Arrays.asList(((ColorDrawable) chart.findViewById(R.id.tv_jodi_chart).getBackground()).getColor(),
                ((ColorDrawable) chart.findViewById(R.id.tv_panel_chart).getBackground()).getColor());
    }

    /**
     * Clicks the row and takes the intent it started from the shadow, so the chart activity itself
     * is not created here.
     */
    private static Intent open(Activity main, RecyclerView rc, int position) {
        rc.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void marketsThenJodiAndPanelChartPagedBy30() {
        BackendStandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        // Marks the user as logged in directly in SharedPref, so ContainerActivity starts without
        // a server log-in.
        new SharedPref().setPrefBoolean(context, "login_status", true);
        new SharedPref().setPrefString(context, "user_name", "Ravi Kumar");
        new SharedPref().setPrefString(context, "user_mobile", "9876543210");
        ContainerActivity main = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        main.findViewById(R.id.navigation_chart).performClick();
        // The one-element array lets the lambda keep the fragment view it finds.
        View[] holder = new View[1];
        // Waits for both the fragment's view and at least one laid-out market row.
        waitFor(() -> (holder[0] = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getView()) != null
                && ((RecyclerView) holder[0].findViewById(R.id.rc)).getChildCount() > 0);
        View chart = holder[0];
        RecyclerView rc = chart.findViewById(R.id.rc);
        assertEquals(Arrays.asList("Kalyan Morning", "Milan Day", "Rajdhani Night"), texts(rc));

        int accent = context.getColor(R.color.colorAccent), primary = context.getColor(R.color.colorPrimary);
        // Jodi is selected at start.
        assertEquals(Arrays.asList(accent, primary), backgrounds(chart));
        // With jodi selected, the tap opens the jodi chart; after switching to panel, the same row
        // opens the panel chart.
        Intent jodi = open(main, rc, 0);
        chart.findViewById(R.id.tv_panel_chart).performClick();
        assertEquals(Arrays.asList(primary, accent), backgrounds(chart));
        Intent panel = open(main, rc, 0);
        chart.findViewById(R.id.tv_jodi_chart).performClick();
        assertEquals(Arrays.asList(accent, primary), backgrounds(chart));
        // The regex strips everything up to the last dot, so only the simple class name is
        // compared.
        assertEquals("JodiChartActivity jodi-chart/kalyan-morning",
                jodi.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + jodi.getStringExtra("slug"));
        assertEquals("PanelChartActivity panel-chart/kalyan-morning",
                panel.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + panel.getStringExtra("slug"));

        // panel: 30 rows (date, open patti, jodi, close patti); the jodi is the pattis' digit sums
        Activity panelChart = Screens.start(panel);
        RecyclerView pr = panelChart.findViewById(R.id.rc);
        waitFor(() -> pr.getAdapter() != null && pr.getChildCount() > 0);
        assertEquals("Panel Chart", ((TextView) panelChart.findViewById(R.id.tv_heading)).getText().toString());
        // A single page of 30 rows is loaded at first.
        assertEquals(30, pr.getAdapter().getItemCount());
        List<String> row = texts(pr.findViewHolderForAdapterPosition(0).itemView);
        // The date column reads as two digits, space, three-letter month, comma and a four-digit
        // year.
        assertTrue(row.get(0).matches("\\d\\d [A-Z][a-z]{2}, \\d{4}"));
        // Each digit of a patti is summed and taken mod 10: an open patti of "123" gives 6 and a
        // close of "380" gives 11 % 10 = 1, so the jodi is expected to be "61".
        assertEquals("" + (row.get(1).chars().map(c -> c - '0').sum() % 10) + (row.get(3).chars().map(c -> c - '0').sum() % 10),
                row.get(2));

        // at the bottom the next page (offset 30: the stand-in's last 15 days) is appended, the position kept
        pr.scrollToPosition(29);
        // 30 + 15 = 45 once the second page is added.
        waitFor(() -> pr.getAdapter().getItemCount() == 45);
        // Waits for layout to settle before the first visible position is read.
        waitFor(() -> !pr.isLayoutRequested());
        // A first visible position past 20 shows the list stayed near the old bottom instead of
        // jumping back to the top.
        assertTrue(((LinearLayoutManager) pr.getLayoutManager()).findFirstVisibleItemPosition() > 20);

        // jodi: the same market's jodis, in order; the first page fits the screen, so the second follows at once
        Activity jodiChart = Screens.start(jodi);
        RecyclerView jr = jodiChart.findViewById(R.id.rc);
        waitFor(() -> jr.getAdapter() != null && jr.getAdapter().getItemCount() == 45);
        assertEquals("Jodi Chart", ((TextView) jodiChart.findViewById(R.id.tv_heading)).getText().toString());
        // Both columns are read through column(), so all 45 rows are compared, including ones
        // never laid out.
        assertEquals(column(pr, R.id.tv_result), column(jr, R.id.tv_chart));

        jodiChart.findViewById(R.id.img_back).performClick();
        // Tapping back finishes the screen.
        assertTrue(jodiChart.isFinishing());
    }

    @Test
    public void nextPageAddedOnceAndFailedPagesHideTheLoader() throws InterruptedException {
        BackendStandIn backend = BackendStandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        // Starts the panel chart directly with its slug, without going through the tab.
        Intent panel = new Intent(context, PanelChartActivity.class).putExtra("slug", "panel-chart/kalyan-morning");
        RecyclerView pr = Screens.start(panel).findViewById(R.id.rc);
        waitFor(() -> pr.getAdapter() != null && pr.getChildCount() > 0 && !pr.isLayoutRequested());
        // the bottom is reached twice before the next page arrives: that page is added once
        pr.scrollBy(0, 100_000);
        pr.scrollBy(0, -10);
        pr.scrollBy(0, 10);
        waitFor(() -> pr.getAdapter().getItemCount() >= 45);
        // The pause leaves time for a second copy of the page to arrive, so a count of exactly 45
        // shows it was appended only once.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(45, pr.getAdapter().getItemCount());

        // Both chart screens are started while down; restored in finally.
        backend.setDown(true);
        try {
            for (Intent chart : new Intent[]{panel, new Intent(context, JodiChartActivity.class).putExtra("slug", "jodi-chart/kalyan-morning")}) {
                ShadowToast.reset();
                Activity screen = Screens.start(chart);
                waitFor(() -> screen.findViewById(R.id.rl_loader).getVisibility() == View.GONE);
                assertEquals("Processing Failed", ShadowToast.getTextOfLatestToast());
            }
        } finally {
            backend.setDown(false);
        }
    }
}
