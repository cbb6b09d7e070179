/*
 * Robolectric tests of RateReviewDialog shown as the child of ConsultFeedbackFragment. The @Before
 * step builds MainActivity, pushes the feedback page for the first user's first booking, and takes
 * the page's first child fragment as the dialog. The tests submit ratings and reviews and check
 * app_rating and app_review on the booking in server state. They also check the AppStoreReview
 * launch counter for five stars. The recreation test finds the new dialog instance, because the
 * dialog field still points at the one from before recreation.
 */
package com.project.WhiteCoat.presentation.fragment.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.presentation.fragment.consult_history_detail.ConsultFeedbackFragment;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.stub.review.AppStoreReview;
import com.project.WhiteCoat.testing.AppTest;
import com.project.WhiteCoat.testing.MainLooper;
import com.project.WhiteCoat.utils.GsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RateReviewDialogTest extends AppTest {

    /**
     * Kept so a test can recreate the activity; after recreate, activity and dialog refer to the
     * old instances.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RateReviewDialog dialog;

    /** The feedback page after the consult's payment, as the Acme page opens it: the dialog on it. */
    @Before
    public void openTheFeedbackPage() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ConsultFeedbackFragment feedback = ConsultFeedbackFragment.newInstance(
                GsonUtils.getInstance().getParser().fromJson(booking(), BookingInfo.class));
        activity.pushFragment(feedback, "LAYER_BOOKING Payment Complete", 0, true, false);
        // Idles so the push's transaction and the dialog's own addition are done before the child
        // fragments are read.
        ShadowLooper.idleMainLooper();
        // Assumes the dialog is the feedback page's first child fragment; the cast fails if it is
        // not.
        dialog = (RateReviewDialog) feedback.getChildFragmentManager().getFragments().get(0);
    }

    private JsonObject booking() {
        return server.state().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("bookings").get(0).getAsJsonObject();
    }

    @Test
    public void fiveStarsAreStoredAndOpenTheStoreReview() {
        // Launches are compared as a difference, so any count from before this test does not
        // matter.
        int launches = AppStoreReview.launches();

        // Submitting without touching the stars stores a rating of 5, which makes five stars the
        // dialog's starting value.
        dialog.requireView().findViewById(R.id.btn_submit).performClick();
        // A null getDialog marks the dialog as dismissed after the submit's work.
        MainLooper.idleUntil(() -> dialog.getDialog() == null);

        assertEquals(5, booking().get("app_rating").getAsInt());
        assertEquals(launches + 1, AppStoreReview.launches());
    }

    @Test
    public void fiveStarsOnTheDialogRecreatedByTheSystemAreStoredAndOpenTheStoreReview() {
        int launches = AppStoreReview.launches();

        // Recreation destroys the activity and rebuilds it with its fragments, so the new feedback
        // page and dialog must be looked up from controller.get().
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // Takes the first ConsultFeedbackFragment in the new manager; get() throws if none was
        // restored.
        Fragment feedback = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ConsultFeedbackFragment).findFirst().get();
        RateReviewDialog recreated = (RateReviewDialog) feedback.getChildFragmentManager().getFragments().get(0);
        recreated.requireView().findViewById(R.id.btn_submit).performClick();
        MainLooper.idleUntil(() -> recreated.getDialog() == null);

        assertEquals(5, booking().get("app_rating").getAsInt());
        assertEquals(launches + 1, AppStoreReview.launches());
    }

    @Test
    public void twoStarsAskForAReviewThatIsStored() {
        View stars = dialog.requireView().findViewById(R.id.rating_stars_container);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at 0.3 of the container's width, 10 px down. Spread over five equal
        // stars, that point falls in the second fifth (0.2 to 0.4), which fits the stored rating
        // of 2.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, stars.getWidth() * 0.3f, 10, 0));
        dialog.requireView().findViewById(R.id.btn_submit).performClick();
        EditText review = dialog.requireView().findViewById(R.id.review_text);
        // The first submit stores the low rating and then reveals the review field instead of
        // closing the dialog.
        MainLooper.idleUntil(review::isShown);

        assertEquals(2, booking().get("app_rating").getAsInt());
        assertFalse(stars.isShown());
        review.setText("The video kept freezing");
        dialog.requireView().findViewById(R.id.btn_submit).performClick();
        MainLooper.idleUntil(() -> dialog.getDialog() == null);

        assertEquals("The video kept freezing", booking().get("app_review").getAsString());
        // After the review is stored, the latest dialog shows the thank-you string taken from the
        // app's resources.
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.thank_you_for_your_feedback)));
    }
}
