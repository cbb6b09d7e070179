/*
 * Checks two dialog builders under Robolectric: each dialog is shown over a MainActivity with a
 * listener that writes its clicks into the shared clicks list, then the test presses one button.
 * Each listener overrides only one callback, so the list shows which side fired, and each test
 * also checks that the dialog has closed.
 */
package com.project.WhiteCoat.presentation.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.testing.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogOKCancel2Test extends AppTest {

    /**
     * JUnit 4 makes a new test instance for each test, so this list is empty when each test
     * starts.
     */
    private final List<String> clicks = new ArrayList<>();

    @Test
    public void theRightButtonTellsTheListenerAndCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new DialogOKCancel2.DialogBuilder(activity)
                .setTitle("Location")
                .setContent("Hide")
                .setDialogListener(new DialogOKCancel2.OnDialogListener() {
                    @Override
                    public void onRightClick() {
                        clicks.add("right");
                    }
                })
                .show();
        // After show(), the dialog is Robolectric's latest dialog, which is how the test reaches
        // its views.
        Dialog dialog = ShadowDialog.getLatestDialog();

        // With only a title and content set, lblMessage1 stays hidden, and pressing lblOK must
        // call onRightClick exactly once.
        assertFalse(dialog.findViewById(R.id.lblMessage1).isShown());
        dialog.findViewById(R.id.lblOK).performClick();

        assertEquals(List.of("right"), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theVerticalDialogsBottomButtonTellsTheListenerAndCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new DialogVertical2Button2.DialogBuilder(activity)
                .setTitle("Your corporate entitlements")
                .setRightButton("Upload a referral letter")
                .setLeftButton("Proceed without a referral letter")
                .setDialogListener(new DialogVertical2Button2.OnDialogListener() {
                    @Override
                    public void onLeftClick() {
                        clicks.add("left");
                    }
                })
                .show();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Pressing lblCancel must call onLeftClick exactly once and close the dialog.
        dialog.findViewById(R.id.lblCancel).performClick();

        assertEquals(List.of("left"), clicks);
        assertFalse(dialog.isShowing());
    }
}
