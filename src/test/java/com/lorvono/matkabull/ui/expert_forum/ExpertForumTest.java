/*
 * Checks the expert forum reached from Home's expert icon for a freshly logged-in user: the listed
 * posts, the empty-comment check, sending a comment and the two failure cases. The forum helper
 * logs in, switches to tab 0, taps the icon and waits for the posts adapter, which is set only
 * once the posts have arrived. Sent comments are checked through BackendStandIn.pendingComments,
 * and each test uses its own mobile.
 */
package com.lorvono.matkabull.ui.expert_forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.Screens;
import com.lorvono.matkabull.backend.BackendStandIn;
import com.lorvono.matkabull.ui.ContainerActivity;
import com.lorvono.matkabull.ui.MainScreenTest;
import com.lorvono.matkabull.ui.home.HomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExpertForumTest {

    /** A new user's forum, opened from Home, with its posts loaded. */
    private static ExpertForumActivity forum(String name, String mobile) {
        // Each call logs in a new user with a balance of 100.
        ContainerActivity main = MainScreenTest.logIn(name, mobile, 100);
        MainScreenTest.tab(main, 0);
        main.findViewById(R.id.img_expert).performClick();
        ExpertForumActivity forum = (ExpertForumActivity) Screens.follow(main);
        // A non-null adapter marks that the posts have been loaded.
        Screens.waitFor(() -> forum.binding.rc.getAdapter() != null);
        return forum;
    }

    @Test
    public void rejectedOrFailedAnswersAreNotShownAsSent() {
        ExpertForumActivity forum = forum("Forum Offline", "9000000509");
        // only blanks: the server refuses the empty comment (status 0)
        forum.binding.edtComment.setText("   ");
        // Blank text gets past the screen's own empty check, so the request is sent and refused.
        forum.binding.tvSubmit.performClick();
        Screens.waitFor(() -> forum.binding.rlLoader.getVisibility() == View.GONE);
        assertEquals("Processing Failed", ShadowToast.getTextOfLatestToast());
        // No dialog means the comment was not reported as sent.
        assertNull(ShadowDialog.getLatestDialog());

        BackendStandIn backend = BackendStandIn.start();
        backend.setDown(true);
        try {
            ShadowToast.reset();
            forum.binding.edtComment.setText("Is Milan Day open on Sunday?");
            forum.binding.tvSubmit.performClick();
            Screens.waitFor(() -> forum.binding.rlLoader.getVisibility() == View.GONE);
            assertEquals("Processing Failed", ShadowToast.getTextOfLatestToast());
            // The typed text is kept after the failure, so it can be sent again.
            assertEquals("Is Milan Day open on Sunday?", forum.binding.edtComment.getText().toString());
            assertNull(ShadowDialog.getLatestDialog());

            // Reopening the forum while down leaves the list without an adapter once the loader is
            // hidden.
            ExpertForumActivity again = (ExpertForumActivity) Screens.start(forum.getIntent());
            Screens.waitFor(() -> again.binding.rlLoader.getVisibility() == View.GONE);
            assertNull(again.binding.rc.getAdapter());
        } finally {
            backend.setDown(false);
        }
    }

    @Test
    public void listsPostsAndSendsComment() {
        ExpertForumActivity forum = forum("Forum Tester", "9000000503");
        // A post with an admin reply shows two extra texts, so rows can differ in length.
        assertEquals(Arrays.asList(
                Arrays.asList("Deepak Verma", "12 May, 2024", "Thanks admin, the payout came quickly."),
                Arrays.asList("Ravi Kumar", "10 May, 2024", "Which market is best for jodi today?",
                        "Admin reply", "Kalyan Morning is open for jodi until 10:00.")), HomeTest.rows(forum.binding.rc));

        BackendStandIn standIn = BackendStandIn.start();
        // Count taken before the empty submit, so any comment sent by mistake would show up as a
        // change.
        int pending = standIn.pendingComments().size();
        forum.binding.tvSubmit.performClick();
        // The error is set on the field at once, before any request is sent.
        assertEquals("Enter your comment here ..", forum.binding.edtComment.getError().toString());
        // Gives pending work a pass, so a comment sent by mistake would already be counted.
        Screens.waitFor(() -> true);
        assertEquals(pending, standIn.pendingComments().size());
        assertNull(ShadowDialog.getLatestDialog());

        forum.binding.edtComment.setText("Is Milan Day open on Sunday?");
        forum.binding.tvSubmit.performClick();
        // The dialog appears only after the answer, and by then the comment is stored and the
        // field cleared.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(standIn.pendingComments().contains("Is Milan Day open on Sunday?"));
        assertEquals("", forum.binding.edtComment.getText().toString());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Your comment has been sent. Waiting for Admin's approval",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());

        forum.binding.imgBack.performClick();
        assertTrue(forum.isFinishing());
    }
}
