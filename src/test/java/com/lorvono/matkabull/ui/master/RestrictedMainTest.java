/*
 * Drives one flagged user through the restricted main screen under Robolectric: log-in against the
 * local backend, the splash screen reopening that screen, the drawer header and toggle, the home
 * lists and their refresh, a trip to the chart and back, the WhatsApp contact intent and logout.
 * It is one long scenario, so each step relies on state the earlier ones left behind. For example,
 * the admin mobile saved from the home answer becomes the phone number in the WhatsApp link.
 */
package com.lorvono.matkabull.ui.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.lorvono.matkabull.R;
import com.lorvono.matkabull.Screens;
import com.lorvono.matkabull.backend.BackendStandIn;
import com.lorvono.matkabull.ui.MainActivity;
import com.lorvono.matkabull.ui.chart.FragmentChart;
import com.lorvono.matkabull.ui.home.HomeTest;
import com.lorvono.matkabull.ui.login.LoginActivity;
import com.lorvono.matkabull.ui.login.LoginTest;
import com.lorvono.matkabull.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RestrictedMainTest {

    /**
     * The application context, used here only to read the values the app saved through SharedPref.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Idles the main looper first so that a fragment transaction posted by a menu action is
     * committed before the nav host is asked for its current fragment; without it the previous
     * fragment could still be returned.
     */
    private static Fragment shown(ContainerActivityNew main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @Test
    public void flaggedUserGetsRestrictedMainWithWhatsAppAndLogout() {
        // Starts the server once per JVM (later calls reuse that instance) and points the
        // matkabull.api system property at it. For a user marked flagged, its log-in answers
        // status 99 instead of 1.
        BackendStandIn.start();
        LoginActivity login = LoginTest.loginScreen();
        Intent next = LoginTest.logIn(login, "9123456780", "secret123");
        // The cast fails the test at once if log-in sent this user anywhere but
        // ContainerActivityNew.
        ContainerActivityNew main = (ContainerActivityNew) Screens.start(next);

        // the next start while logged in opens it again
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the looper clock by 600 ms so that work the splash screen posted with a delay
        // runs; the assertion then checks that the splash screen went to ContainerActivityNew
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(ContainerActivityNew.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        NavigationView nav = main.findViewById(R.id.nav_top_view);
        View header = nav.getHeaderView(0);
        // The header is filled from the user object in the log-in answer, which carries the name
        // and mobile of the backend's record.
        assertEquals("Flagged User", ((TextView) header.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("9123456780", ((TextView) header.findViewById(R.id.tv_subtitle)).getText().toString());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // img_menu toggles the drawer: the first click opens it and the second closes it. settle
        // is called before each isDrawerOpen so the drawer has reached its final state.
        main.findViewById(R.id.img_menu).performClick();
        Screens.settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.findViewById(R.id.img_menu).performClick();
        Screens.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        FragmentHomeNew home = (FragmentHomeNew) shown(main);
        // A non-null result adapter is taken as the sign that the home answer arrived, so only
        // after this wait can the loader be expected hidden.
        Screens.waitFor(() -> home.binding.rcResult.getAdapter() != null);
        assertEquals(View.GONE, home.binding.rlLoader.getVisibility());
        // The backend's home() lists every seed market, so 3 is the number of markets in its seed.
        assertEquals(3, home.binding.rcActiveBazar.getAdapter().getItemCount());
        assertTrue(HomeTest.rows(home.binding.rcActiveBazar).get(0).contains("Kalyan Morning"));
        assertTrue(HomeTest.rows(home.binding.rcResult).get(2).containsAll(Arrays.asList("Rajdhani Night", "140", "59", "388")));
        // The home answer carries the admin number in its mobilenummber field. The app is expected
        // to store it under admin_mobile, and the WhatsApp step reuses it.
        assertEquals("9999900000", new SharedPref().getPrefString(context, "admin_mobile"));
        // A refresh must install a new adapter, so a change in identity from this one shows that
        // the second answer was applied; the loader is visible in between.
        RecyclerView.Adapter<?> before = home.binding.rcResult.getAdapter();
        home.binding.imgRefresh.performClick();
        assertEquals(View.VISIBLE, home.binding.rlLoader.getVisibility());
        Screens.waitFor(() -> home.binding.rcResult.getAdapter() != before);
        assertEquals(View.GONE, home.binding.rlLoader.getVisibility());

        main.findViewById(R.id.img_menu).performClick();
        Screens.settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        home.binding.imgRefresh.performClick(); // and leave while it loads: its answer must not reach the gone fragment
        // The menu action goes through the drawer's navigation listener, which must also close the
        // drawer, as the next assertion checks.
        nav.getMenu().performIdentifierAction(R.id.navigation_chart, 0);
        Screens.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        Fragment chart = shown(main);
        assertTrue(chart instanceof FragmentChart);
        RecyclerView charts = chart.getView().findViewById(R.id.rc);
        Screens.waitFor(() -> charts.getAdapter() != null);
        // chartList answers one entry per seed market, hence 3 again.
        assertEquals(3, charts.getAdapter().getItemCount());
        nav.getMenu().performIdentifierAction(R.id.navigation_home, 0);
        assertTrue(shown(main) instanceof FragmentHomeNew);

        // The link uses the saved admin number, and the greeting is URL-encoded, with spaces as +
        // and ! as %21.
        main.findViewById(R.id.img_whtapp).performClick();
        Intent whatsApp = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=9999900000&text=Hello+Admin+%21", whatsApp.getDataString());

        // Logout must start LoginActivity, finish this screen, drop user_token and set
        // login_status to false, so that a later splash start goes to log-in.
        nav.getMenu().performIdentifierAction(R.id.navigation_logout, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(new SharedPref().getPrefString(context, "user_token"));
        assertFalse(new SharedPref().getPrefBoolean(context, "login_status"));
    }
}
