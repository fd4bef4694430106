package com.lorvono.matkabull.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.lorvono.matkabull.R;
import com.lorvono.matkabull.Screens;
import com.lorvono.matkabull.backend.BackendStandIn;
import com.lorvono.matkabull.ui.chart.FragmentChart;
import com.lorvono.matkabull.ui.home.FragmentHome;
import com.lorvono.matkabull.ui.login.LoginActivity;
import com.lorvono.matkabull.ui.login.LoginTest;
import com.lorvono.matkabull.ui.play.FragmentPlay;
import com.lorvono.matkabull.ui.profile.FragmentProfile;
import com.lorvono.matkabull.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** A new ordinary user of the stand-in, logged in through LoginActivity; the main screen it opens. */
    public static ContainerActivity logIn(String name, String mobile, int point) {
        // Adds the user with the fixed password secret123 and the given point value; each test
        // passes its own mobile number.
        BackendStandIn.start().addUser(name, mobile, "secret123", point);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // LoginTest.logIn returns the Intent that the login screen started, and Screens.start
        // launches it. The cast expects login to land on ContainerActivity.
        return (ContainerActivity) Screens.start(LoginTest.logIn(login, mobile, "secret123"));
    }

    /** Clicks the bottom tab (0: none) and returns the fragment then in nav_host_fragment, before any answer arrives. */
    public static Fragment tab(ContainerActivity main, int tabId) {
        // With tabId 0 nothing is clicked, so the call just reads the fragment already shown, for
        // example Home right after login.
        if (tabId != 0) {
            main.findViewById(R.id.bottom_nav_view).findViewById(tabId).performClick();
        }
        // Flushes queued fragment transactions so that findFragmentById returns the fragment the
        // click switched to, not the previous one.
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private static boolean loaded(Fragment tab) {
        return tab.getView().findViewById(R.id.rl_loader).getVisibility() == View.GONE;
    }

    @Test
    public void tabsWhoseAnswersFailHideTheLoaderAndSaySo() {
        ContainerActivity main = logIn("Offline Tester", "9000000507", 100);
        Fragment home = tab(main, 0);
        Screens.waitFor(() -> loaded(home));
        BackendStandIn backend = BackendStandIn.start();
        backend.setDown(true);
        try {
            // Refresh makes Home ask again while the backend is down; its loader must still hide,
            // and it must toast "Processing Failed".
            main.findViewById(R.id.img_refresh).performClick();
            Screens.waitFor(() -> loaded(home));
            assertEquals("Processing Failed", ShadowToast.getTextOfLatestToast());
            // Chart is left for Play before its answer arrives
            tab(main, R.id.navigation_chart);
            Fragment play = tab(main, R.id.navigation_play);
            // Each toast is reset before the wait, so the assertion sees only the message from the
            // tab just opened and not an earlier one.
            ShadowToast.reset();
            Screens.waitFor(() -> loaded(play));
            assertEquals("Processing Failed", ShadowToast.getTextOfLatestToast());
            Fragment profile = tab(main, R.id.navigation_profile);
            ShadowToast.reset();
            Screens.waitFor(() -> loaded(profile));
            assertEquals("Processing Failed", ShadowToast.getTextOfLatestToast());
        } finally {
            backend.setDown(false);
        }
    }

    @Test
    public void headerTabsDrawerAndWhatsApp() {
        ContainerActivity main = logIn("Main Tester", "9000000501", 1000);
        // Opening the main screen requests the notification permission as its last permission
        // request.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        NavigationView nav = main.findViewById(R.id.nav_top_view);
        assertEquals("Main Tester", ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("9000000501", ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_subtitle)).getText().toString());

        // Home comes first and stores the admin mobile that WhatsApp is sent to
        assertTrue(tab(main, 0) instanceof FragmentHome);
        // Waits until Home's answer has stored 9999900000 under "admin_mobile", the number the
        // WhatsApp link below carries.
        Screens.waitFor(() -> "9999900000".equals(new SharedPref().getPrefString(main, "admin_mobile")));
        main.findViewById(R.id.img_whtapp).performClick();
        Intent whatsApp = shadowOf(main).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        // The message "Hello Admin !" is form-encoded: the space becomes + and the ! becomes %21.
        assertEquals("https://api.whatsapp.com/send?phone=9999900000&text=Hello+Admin+%21", whatsApp.getDataString());

        assertEquals(5, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getMenu().size());
        // Home (refreshing) and Profile are left before their answers arrive, which must not crash
        main.findViewById(R.id.img_refresh).performClick();
        assertTrue(tab(main, R.id.navigation_profile) instanceof FragmentProfile);
        assertTrue(tab(main, R.id.navigation_chart) instanceof FragmentChart);
        assertTrue(tab(main, R.id.navigation_play) instanceof FragmentPlay);
        assertTrue(Screens.texts(tab(main, R.id.navigation_new_chat).getView()).contains("Chat"));

        // img_menu toggles the drawer; its Home item clicks the bottom Home tab and closes it
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.img_menu).performClick();
        // Each toggle needs settle before isDrawerOpen reports the final state.
        Screens.settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.findViewById(R.id.img_menu).performClick();
        Screens.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        main.findViewById(R.id.img_menu).performClick();
        Screens.settle(drawer);
        // The drawer is left open before Home is chosen from it, to check that the item both
        // closes the drawer and switches to Home.
        nav.getMenu().performIdentifierAction(R.id.navigation_home, 0);
        Screens.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(tab(main, 0) instanceof FragmentHome);
        Screens.waitFor(() -> main.findViewById(R.id.rl_loader).getVisibility() == View.GONE);

        // Each row holds a menu id, the activity class under com.lorvono.matkabull.ui, and the
        // expected "title" extra, with "slug" being "play/" plus that title. The forum row expects
        // neither extra.
        Object[][] items = {
                {R.id.navigation_expert_forum, "expert_forum.ExpertForumActivity", null},
                {R.id.navigation_single, "play_single.SingleActivity", "single"},
                {R.id.navigation_jodi, "play_jodi.JodiActivity", "jodi"},
                {R.id.navigation_single_patti, "play_single_patti.SinglePattiActivity", "single-patti"},
                {R.id.navigation_double_patti, "play_double_patti.DoublePattiActivity", "double-patti"},
                {R.id.navigation_triple_patti, "play_triple_patti.TriplePattiActivity", "triple-patti"}};
        for (Object[] item : items) {
            nav.getMenu().performIdentifierAction((Integer) item[0], 0);
            // getNextStartedActivity consumes the intent, so each iteration sees only the activity
            // started by its own item.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals("com.lorvono.matkabull.ui." + item[1], started.getComponent().getClassName());
            assertEquals(item[2] == null ? null : "play/" + item[2], started.getStringExtra("slug"));
            assertEquals(item[2], started.getStringExtra("title"));
        }
    }
}
