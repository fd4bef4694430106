/*
 * Checks log-in and registration. loginScreen clears SharedPref and lets the splash run, so it
 * always reaches the log-in screen, and logIn types, taps and returns the intent started, without
 * creating that activity. assertOpened compares what log-in stored in SharedPref with
 * BackendStandIn's user record and waits for the device token to be recorded. The tests cover
 * choosing the main screen after log-in, registration including a duplicate mobile, server failure
 * and the field checks. loginScreen and logIn are public and are also used by InviteTest.
 */
package com.lorvono.matkabull.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.lorvono.matkabull.R;
import com.lorvono.matkabull.Screens;
import com.lorvono.matkabull.backend.BackendStandIn;
import com.lorvono.matkabull.ui.ContainerActivity;
import com.lorvono.matkabull.ui.MainActivity;
import com.lorvono.matkabull.ui.master.ContainerActivityNew;
import com.lorvono.matkabull.ui.registration.RegistrationActivity;
import com.lorvono.matkabull.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * JUnit builds a new instance for each test, so start() runs once per test.
     */
    private final BackendStandIn backend = BackendStandIn.start();
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPref pref = new SharedPref();

    /** A new user's start: the splash, then the log-in screen it opens. */
    public static LoginActivity loginScreen() {
        // Clearing SharedPref first makes the splash treat the user as logged out.
        new SharedPref().clearAll(RuntimeEnvironment.getApplication());
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the splash's delay pass before the screen it opened is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return (LoginActivity) Screens.follow(splash);
    }

    /** Types and taps Login; returns the activity it opened (null if none). */
    public static Intent logIn(LoginActivity login, String mobile, String password) {
        login.binding.edtPhone.setText(mobile);
        login.binding.edtPassword.setText(password);
        login.binding.rlLogin.performClick();
        // The loader hides whether the answer succeeds or fails, so the intent is read only after
        // that.
        Screens.waitFor(() -> login.binding.rlLoader.getVisibility() == View.GONE);
        return shadowOf(login).getNextStartedActivity();
    }

    private void assertOpened(Intent next, Class<? extends Activity> screen, String mobile) {
        JsonObject user = backend.user(mobile);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The stored token is "Bearer " followed by word characters.
        assertTrue(pref.getPrefString(context, "user_token").matches("Bearer \\w+"));
        assertEquals(user.get("name").getAsString(), pref.getPrefString(context, "user_name"));
        assertEquals(mobile, pref.getPrefString(context, "user_mobile"));
        assertEquals(user.get("id").getAsString(), pref.getPrefString(context, "user_id"));
        assertTrue(pref.getPrefBoolean(context, "login_status"));
        assertEquals(user.get("point").getAsInt(), pref.getPrefInteger(context, "main_balance"));
        assertEquals(user.get("bonus_point").getAsInt(), pref.getPrefInteger(context, "bonus_point"));
        // the FCM token goes out with the stored Authorization (Firebase gives none here: the code's default)
        Screens.waitFor(() -> backend.user(mobile).has("fcm_token"));
        assertEquals("abc123", backend.user(mobile).get("fcm_token").getAsString());
        assertEquals("android", backend.user(mobile).get("device_type").getAsString());
    }

    @Test
    public void logInOpensMainByStatusOrFails() {
        backend.addUser("Login One", "7418520001", "secret123", 1200);
        LoginActivity login = loginScreen();
        // A user added with 1200 opens ContainerActivity and does not set "locha".
        assertOpened(logIn(login, "7418520001", "secret123"), ContainerActivity.class, "7418520001");
        assertTrue(login.isFinishing());
        assertNull(pref.getPrefString(context, "locha"));

        login = loginScreen();
        // This account, already held by BackendStandIn, opens ContainerActivityNew and sets
        // "locha" to "yes".
        assertOpened(logIn(login, "9123456780", "secret123"), ContainerActivityNew.class, "9123456780");
        assertEquals("yes", pref.getPrefString(context, "locha"));

        login = loginScreen();
        // A wrong password starts no activity, so logIn returns null.
        assertNull(logIn(login, "7418520001", "wrong-pass"));
        assertEquals("Login Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(pref.getPrefBoolean(context, "login_status"));
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        LoginActivity login = loginScreen();
        RegistrationActivity reg = registration(login, "New Player", "7418520002", "pass1234");
        edit(reg, R.id.edt_referral).setText("9876543210");
        reg.findViewById(R.id.rl_register).performClick();
        // The loader shows as soon as register is tapped.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.rl_loader).getVisibility());
        Screens.waitFor(reg::isFinishing);
        assertEquals("Registration successful. Please log in.", ShadowToast.getTextOfLatestToast());
        assertEquals("New Player", backend.user("7418520002").get("name").getAsString());
        // The referral value is stored under the key spelled "referrar_code".
        assertEquals("9876543210", backend.user("7418520002").get("referrar_code").getAsString());

        // the same mobile again: the answer's message, and the screen stays
        RegistrationActivity again = registration(login, "Someone Else", "7418520002", "other123");
        again.findViewById(R.id.rl_register).performClick();
        Screens.waitFor(() -> again.findViewById(R.id.rl_loader).getVisibility() == View.GONE);
        // Cast to the androidx AlertDialog, as the screen shows it.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Mobile number already registered", ((android.widget.TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(again.isFinishing());

        // The first log-in screen is still open after registration, so it is reused here.
        assertOpened(logIn(login, "7418520002", "pass1234"), ContainerActivity.class, "7418520002");
        assertEquals("New Player", pref.getPrefString(context, "user_name"));
    }

    @Test
    public void failedAnswersHideTheLoaderAndSaySo() {
        LoginActivity login = loginScreen();
        // Set down for both the log-in and the registration attempt; restored in finally.
        backend.setDown(true);
        try {
            assertNull(logIn(login, "9876543210", "secret123"));
            assertEquals("Login Failed", ShadowToast.getTextOfLatestToast());
            assertFalse(pref.getPrefBoolean(context, "login_status"));

            RegistrationActivity reg = registration(login, "Offline Player", "7418520004", "pass1234");
            reg.findViewById(R.id.rl_register).performClick();
            Screens.waitFor(() -> reg.findViewById(R.id.rl_loader).getVisibility() == View.GONE);
            assertEquals("Registration Failed", ShadowToast.getTextOfLatestToast());
            assertFalse(reg.isFinishing());
        } finally {
            backend.setDown(false);
        }
    }

    /** Opens registration from the log-in screen and fills its name, phone and password. */
    private static RegistrationActivity registration(LoginActivity login, String name, String phone, String password) {
        login.binding.llReg1.performClick();
        RegistrationActivity reg = (RegistrationActivity) Screens.follow(login);
        edit(reg, R.id.edt_name).setText(name);
        edit(reg, R.id.edt_phone).setText(phone);
        edit(reg, R.id.edt_password).setText(password);
        return reg;
    }

    private static EditText edit(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static void assertError(EditText field, String error, View loader) {
        // String.valueOf turns a missing error into "null", so a field without an error fails the
        // comparison instead of throwing.
        assertEquals(error, String.valueOf(field.getError()));
        assertEquals(View.GONE, loader.getVisibility()); // nothing sent
    }

    @Test
    public void fieldChecksSendNothingAndEyeTogglesPassword() {
        LoginActivity login = loginScreen();
        // The checks stop at the first failing field: phone, then empty password, then a password
        // under 6 characters.
        login.binding.rlLogin.performClick();
        assertError(login.binding.edtPhone, "Enter your phone number", login.binding.rlLoader);
        login.binding.edtPhone.setText("7418520003");
        login.binding.rlLogin.performClick();
        assertError(login.binding.edtPassword, "Enter a Password", login.binding.rlLoader);
        login.binding.edtPassword.setText("12345");
        login.binding.rlLogin.performClick();
        assertError(login.binding.edtPassword, "Enter at least 6 Digit password", login.binding.rlLoader);
        // Runs queued work so that a started activity, if any, would be recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());

        // The first tap removes the transformation and shows the hide icon; the second restores
        // password masking and the show icon.
        login.binding.imgEye.performClick();
        assertNull(login.binding.edtPassword.getTransformationMethod());
        assertEquals(R.drawable.ic_hide_password, shadowOf(login.binding.imgEye.getDrawable()).getCreatedFromResId());
        login.binding.imgEye.performClick();
        assertTrue(login.binding.edtPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_show_password, shadowOf(login.binding.imgEye.getDrawable()).getCreatedFromResId());

        login.binding.llReg1.performClick();
        RegistrationActivity reg = (RegistrationActivity) Screens.follow(login);
        reg.findViewById(R.id.rl_register).performClick();
        // Registration checks name, phone, empty password and short password, in that order.
        assertError(edit(reg, R.id.edt_name), "Enter your name", reg.findViewById(R.id.rl_loader));
        edit(reg, R.id.edt_name).setText("No Phone");
        reg.findViewById(R.id.rl_register).performClick();
        assertError(edit(reg, R.id.edt_phone), "Enter your phone number", reg.findViewById(R.id.rl_loader));
        edit(reg, R.id.edt_phone).setText("7418520003");
        reg.findViewById(R.id.rl_register).performClick();
        assertError(edit(reg, R.id.edt_password), "Enter a Password", reg.findViewById(R.id.rl_loader));
        edit(reg, R.id.edt_password).setText("12345");
        reg.findViewById(R.id.rl_register).performClick();
        assertError(edit(reg, R.id.edt_password), "Enter at least 6 Digit password", reg.findViewById(R.id.rl_loader));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(reg.isFinishing());
        // No user record for this mobile confirms that no registration reached BackendStandIn.
        assertNull(backend.user("7418520003"));
    }
}
