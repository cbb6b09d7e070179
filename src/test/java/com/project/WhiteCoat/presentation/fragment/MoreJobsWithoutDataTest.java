/*
 * Runs the More row steps of MoreJobsTest as USER_WITHOUT_PROFILES. Subscriptions must fall back
 * to choosing a profile type, and the health-plan list must give way to its empty layout.
 */
package com.project.WhiteCoat.presentation.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.presentation.activities.citi_family_programme.CitiSubscriptionActivity;
import com.project.WhiteCoat.testing.AppTest;
import com.project.WhiteCoat.testing.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The More rows' jobs for a user without consult profiles or health plans. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsWithoutDataTest extends AppTest {

    /**
     * Signs in as the seeded user that has neither consult profiles nor health plans.
     */
    @Override
    protected String signInAs() {
        return USER_WITHOUT_PROFILES;
    }

    @Test
    public void subscriptionsWithoutProfilesOfferTheProfileTypes() {
        CitiSubscriptionActivity activity = MoreJobsTest.openSubscriptions().get();

        // Waits for a profile-type text rather than a fragment type, so the options are both
        // present and shown before the fragment is checked.
        MainLooper.idleUntil(() -> shownTexts(activity.getWindow().getDecorView()).contains("Corporate benefit"));
        assertTrue(MoreJobsTest.shown(activity) instanceof SelectProfileTypeFragment);
        assertTrue(shownTexts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("Family subscription", "Insurance plan")));
    }

    @Test
    public void aUserWithoutHealthPlansSeesTheEmptyLayout() {
        MainActivity activity = MoreJobsTest.clickMoreRow(R.id.pf_health_plan);

        // Used only to wait: with no plans the list goes GONE, which ends the helper's wait, and
        // the returned list is not needed.
        MoreJobsTest.healthPlans(activity);
        assertTrue(activity.findViewById(R.id.layout_empty).isShown());
        assertFalse(activity.findViewById(R.id.rv_health_plan).isShown());
    }
}
