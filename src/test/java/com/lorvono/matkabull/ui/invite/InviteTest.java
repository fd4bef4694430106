/*
 * Checks the invite screen: it logs in through LoginTest, resolves the activity for the invite
 * action within the app's own package and starts it. It checks the mobile, the balance against
 * BackendStandIn's record and the referral link, then the buttons: the link opens a VIEW intent,
 * the two copy buttons fill the clipboard and show toasts, and share sends the link to one
 * package, falling back to a dialog when no activity can take it.
 */
package com.lorvono.matkabull.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;


import com.lorvono.matkabull.Screens;
import com.lorvono.matkabull.backend.BackendStandIn;
import com.lorvono.matkabull.ui.login.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private String clip() {
        // Text of the first item of the primary clip, which the copy buttons set.
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void showsCodeBalanceAndLinkAndSharesThem() {
        BackendStandIn backend = BackendStandIn.start();
        LoginTest.logIn(LoginTest.loginScreen(), "9876543210", "secret123");
        // The expected link carries the logged-in mobile as its referral value.
        String link = "https://referral-host.example/register?referral=9876543210";

        // The activity is found by its action, limited to this app's package, and then started by
        // an explicit class name.
        Intent intent = new Intent("com.lorvono.matkabull.INVITE").setPackage(context.getPackageName());
        ResolveInfo resolved = context.getPackageManager().resolveActivity(intent, 0);
        InviteActivity invite = (InviteActivity) Screens.start(intent.setClassName(context, resolved.activityInfo.name));
        assertEquals("9876543210", invite.binding.tvMobile.getText().toString());
        // The balance shown must match the point value in BackendStandIn's user record.
        assertEquals(backend.user("9876543210").get("point").getAsString(), invite.binding.tvBalance.getText().toString());
        assertEquals(link, invite.binding.tvLink.getText().toString());

        invite.binding.tvLink.performClick();
        Intent view = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());

        invite.binding.tvCopy.performClick();
        assertEquals(link, clip());
        assertEquals("Link Copied!", ShadowToast.getTextOfLatestToast());
        invite.binding.tvShareCode.performClick();
        // The referral code copied is the mobile itself.
        assertEquals("9876543210", clip());
        assertEquals("Referral Code Copied!", ShadowToast.getTextOfLatestToast());

        invite.binding.llShareWhtapp.performClick();
        Intent send = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
        // no WhatsApp installed: the system finds no activity for it
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        invite.binding.llShareWhtapp.performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Whatsapp have not been installed.", message.getText().toString());

        invite.binding.imgBack.performClick();
        assertTrue(invite.isFinishing());
    }
}
