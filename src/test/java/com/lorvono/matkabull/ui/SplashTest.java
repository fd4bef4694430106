/*
 * Checks the splash activity's version label and its routing after a delay. It routes to login
 * when logged out, to ContainerActivity when login_status is true, and to ContainerActivityNew
 * when "locha" is also "yes". Each splashRoute call builds a new splash, so the preferences
 * written between calls decide the next route.
 */
package com.lorvono.matkabull.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.lorvono.matkabull.ui.login.LoginActivity;
import com.lorvono.matkabull.ui.master.ContainerActivityNew;
import com.lorvono.matkabull.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPref pref = new SharedPref();

    /**
     * Advances the main looper in two steps, 400 ms and then 200 ms, to pin the start between
     * them: nothing has started by 400 ms, and an activity has started by 600 ms.
     */
    private Intent splashRoute() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Version 2.0", splash.binding.tvVersion.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull("nothing started before 500 ms", shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void showsVersionThenRoutesByLoginState() {
        assertEquals(LoginActivity.class.getName(), splashRoute().getComponent().getClassName());

        pref.setPrefBoolean(context, "login_status", true);
        assertEquals(ContainerActivity.class.getName(), splashRoute().getComponent().getClassName());

        // login_status is still true from the previous step, so this route checks locha together
        // with being logged in.
        pref.setPrefString(context, "locha", "yes");
        assertEquals(ContainerActivityNew.class.getName(), splashRoute().getComponent().getClassName());
    }
}
