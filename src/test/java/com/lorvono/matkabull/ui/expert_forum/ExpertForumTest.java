package com.lorvono.matkabull.ui.expert_forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExpertForumTest {

    @Test
    public void listsPostsAndSendsComment() {
        ContainerActivity main = MainScreenTest.logIn("Forum Tester", "9000000503", 100);
        MainScreenTest.tab(main, 0);
        main.findViewById(R.id.img_expert).performClick();
        ExpertForumActivity forum = (ExpertForumActivity) Screens.follow(main);
        Screens.waitFor(() -> forum.binding.rc.getAdapter() != null);
        assertEquals(Arrays.asList(
                Arrays.asList("Deepak Verma", "12 May, 2024", "Thanks admin, the payout came quickly."),
                Arrays.asList("Ravi Kumar", "10 May, 2024", "Which market is best for jodi today?",
                        "Admin reply", "Kalyan Morning is open for jodi until 10:00.")), HomeTest.rows(forum.binding.rc));

        BackendStandIn standIn = BackendStandIn.start();
        int pending = standIn.pendingComments().size();
        forum.binding.tvSubmit.performClick();
        assertEquals("Enter your comment here ..", forum.binding.edtComment.getError().toString());
        Screens.waitFor(() -> true);
        assertEquals(pending, standIn.pendingComments().size());
        assertNull(ShadowDialog.getLatestDialog());

        forum.binding.edtComment.setText("Is Milan Day open on Sunday?");
        forum.binding.tvSubmit.performClick();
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
