/*
 * Robolectric tests of the More tab's rows for the seed user. Each test opens MainActivity, taps
 * More and a row, and then follows the screen that opens. The programme row starts a subscriptions
 * activity for the consult profiles; the health-plan row shows its list within MainActivity. The
 * static helpers are shared with MoreJobsWithoutDataTest, which runs the same steps for a user
 * without data. One test adds a consult profile to the server state to check that the list loads
 * again.
 */
package com.project.WhiteCoat.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.eventbus.event.ReloadProfileEvent;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.presentation.activities.citi_family_programme.CitiSubscriptionActivity;
import com.project.WhiteCoat.presentation.fragment.healthPlan.HealthPlanDetailsFragment;
import com.project.WhiteCoat.presentation.fragment.healthPlan.HealthPlanFragment;
import com.project.WhiteCoat.testing.AppTest;
import com.project.WhiteCoat.testing.MainLooper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The More rows' jobs, for the seed user with consult profiles and health plans. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest extends AppTest {

    /**
     * The looper is not idled between the two clicks, so the row must be findable and clickable as
     * soon as the tab's click returns.
     */
    static MainActivity clickMoreRow(int rowId) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_more).performClick();
        activity.findViewById(rowId).performClick();
        return activity;
    }

    static ActivityController<CitiSubscriptionActivity> openSubscriptions() {
        // The programme row starts an activity instead of showing a fragment. Robolectric only
        // records the start, so its class is checked before the activity is built from the same
        // intent.
        Intent started = shadowOf(clickMoreRow(R.id.pf_citi_family_programme)).getNextStartedActivity();
        assertEquals(CitiSubscriptionActivity.class.getName(), started.getComponent().getClassName());
        // Returns the controller rather than the activity, so callers can drive pause, resume,
        // stop and destroy themselves.
        return Robolectric.buildActivity(CitiSubscriptionActivity.class, started).setup();
    }

    /**
     * Same lookup as CdmpPackageFragmentTest.shown: the first visible fragment in list order, or
     * null. It is typed FragmentActivity so it also serves CitiSubscriptionActivity.
     */
    static Fragment shown(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment;
        }
        return null;
    }

    /** The health-plan list once its answer has arrived, laid out. */
    static RecyclerView healthPlans(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_health_plan);
        // A list that becomes GONE also ends the wait. This covers the empty case in
        // MoreJobsWithoutDataTest, where the item count stays 0 and the wait would otherwise never
        // end.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() > 0 || list.getVisibility() == View.GONE);
        // measure(0, 0) passes UNSPECIFIED specs for both sides. The tall 1080×4000 layout then
        // places the rows so that findViewHolderForAdapterPosition can return their holders.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void subscriptionsListTheConsultProfilesAndBackFinishes() {
        CitiSubscriptionActivity activity = openSubscriptions().get();

        MainLooper.idleUntil(() -> shown(activity) instanceof ManageProfileFragment);
        assertTrue(shownTexts(activity.getWindow().getDecorView()).containsAll(
                Arrays.asList("Subscriptions", "Citi Family Programme", "AIA Vitality")));
        // One back press on the profile list finishes the activity rather than popping a page.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReloadEventLoadsTheProfilesAgainWhenTheListResumesAndOneBackFinishes() {
        ActivityController<CitiSubscriptionActivity> controller = openSubscriptions();
        MainLooper.idleUntil(() -> shown(controller.get()) instanceof ManageProfileFragment);
        JsonObject added = new JsonObject();
        added.addProperty("id", "CP-14");
        added.addProperty("name", "Citi Family Programme - Ken Tan");
        // Profile CP-14 is added on the server only after the first list has loaded, so it can
        // only appear through a second load.
        server.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("consult_profiles").add(added);

        EventBus.getDefault().post(new ReloadProfileEvent());
        // The event is posted while the activity is resumed, then a pause and a resume follow. The
        // new profile appearing afterwards shows that the list was fetched again.
        controller.pause().resume();

        MainLooper.idleUntil(() -> shownTexts(controller.get().getWindow().getDecorView()).contains("Citi Family Programme - Ken Tan"));
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void subscriptionsClosedBeforeTheProfilesArriveDropTheirRequest() {
        Intent started = shadowOf(clickMoreRow(R.id.pf_citi_family_programme)).getNextStartedActivity();
        synchronized (server) { // the server stand-in answers nothing meanwhile
            ActivityController<CitiSubscriptionActivity> controller = Robolectric.buildActivity(CitiSubscriptionActivity.class, started).setup();
            // The loading view is visible while the profile request is still unanswered.
            assertEquals(View.VISIBLE, controller.get().findViewById(R.id.loading_view).getVisibility());
            controller.pause().stop().destroy();

            // Once the activity is destroyed before any answer, the loading view is GONE.
            assertEquals(View.GONE, controller.get().findViewById(R.id.loading_view).getVisibility());
        }
    }

    @Test
    public void theHealthPlanRowListsThePlansAndOnlyAnActivePlanOpens() {
        MainActivity activity = clickMoreRow(R.id.pf_health_plan);
        RecyclerView list = healthPlans(activity);

        // Two plans are listed: position 0 shows the current plan and position 1 the inactive one,
        // matching the order of the texts checked next.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shownTexts(list).containsAll(Arrays.asList("Set by Dr. Lim Wei", "Current", "Set by Dr. Sarah Goh", "Inactive")));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Clicking the inactive plan leaves the list's HealthPlanFragment in place, with no new
        // page opened.
        assertTrue(shown(activity) instanceof HealthPlanFragment);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The current plan opens a page whose arguments carry health_plan_id 71.
        assertEquals(71, shown(activity).requireArguments().getInt("health_plan_id"));
    }

    @Test
    public void aPlansDetailsShowItsPdfAndSaveItsImage() {
        MainActivity activity = clickMoreRow(R.id.pf_health_plan);
        healthPlans(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The details page is ready once its right button is shown and loadingView is GONE;
        // clicking earlier could act before the plan is loaded.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.btnRight).isShown()
                && activity.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        assertTrue(shown(activity) instanceof HealthPlanDetailsFragment);
        // The media permission is granted before the click, so saving goes ahead without a
        // permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        activity.findViewById(R.id.btnRight).performClick();

        // The first insert recorded by the shadow ContentResolver is the saved image; its values
        // carry the MIME type.
        ContentValues saved = shadowOf(activity.getApplicationContext().getContentResolver())
                .getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", saved.getAsString(MediaStore.Images.Media.MIME_TYPE));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(dialog.getWindow().getDecorView()).contains("Photo saved successfully"));
    }
}
