/*
 * Robolectric checks of two start screens, driven by clicks. The first is the welcome pager's
 * confirm button on its last page. The second is the home screen's picture dialog, whose panels
 * switch with tint buttons and which closes by cancel, by a picture in the second panel or by a
 * grid item. Each step of the home test reopens the dialog through open, which returns the newest
 * dialog and asserts it is showing.
 */
package com.norrivia.hspaint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.norrivia.hspaint.R;
import com.norrivia.hspaint.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Test
    public void welcomeConfirmOnLastPageOpensMainAndCloses() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.welcome_vp);
        assertEquals(2, pager.getAdapter().getCount());
        // false skips the page animation, so the second page is current at once and its confirm
        // button can be clicked.
        pager.setCurrentItem(1, false);
        pager.findViewById(R.id.confirm_iv).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homePictureDialogSwitchesPanelsAndCloses() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog dialog = open(activity);
        GridView grid = dialog.findViewById(R.id.gridView1);
        assertEquals(78, grid.getAdapter().getCount());
        View type2 = dialog.findViewById(R.id.type2_ll);
        View scroll = dialog.findViewById(R.id.scrollView);
        // The dialog opens with the second panel hidden; tint4 swaps it in for the scroll view and
        // tint1 swaps back.
        assertEquals(View.GONE, type2.getVisibility());

        dialog.findViewById(R.id.pop_tint4).performClick();
        assertEquals(View.VISIBLE, type2.getVisibility());
        assertEquals(View.GONE, scroll.getVisibility());
        dialog.findViewById(R.id.pop_tint1).performClick();
        assertEquals(View.GONE, type2.getVisibility());
        assertEquals(View.VISIBLE, scroll.getVisibility());

        dialog.findViewById(R.id.pop5_cancel).performClick();
        assertFalse(dialog.isShowing());
        dialog = open(activity);
        dialog.findViewById(R.id.type2_2_iv).performClick();
        assertFalse(dialog.isShowing());
        dialog = open(activity);
        grid = dialog.findViewById(R.id.gridView1);
        // Clicks item 5 with no item view, id 5; picking any grid item is expected to close the
        // dialog.
        grid.performItemClick(null, 5, 5);
        assertFalse(dialog.isShowing());
    }

    private static Dialog open(HomeActivity activity) {
        activity.findViewById(R.id.line_iv).performClick();
        // the debouncing click listener is enabled again by a posted runnable
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the most recently shown dialog, so after each click this is the
        // one line_iv just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
