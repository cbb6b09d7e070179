/*
 * Checks the Contact us sheet on the More tab: tapping its first number closes the sheet and opens
 * the dialer with that number. The expected number depends on the signed-in user, and the second
 * test also clears the profile held in memory first. Both tests open the More tab and then share
 * dialFromContactUs.
 */
package com.project.WhiteCoat.presentation.dialog.phone_call_emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.stub.signin.SignInStandIn;
import com.project.WhiteCoat.testing.AppTest;
import com.project.WhiteCoat.utils.MasterDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogPhoneCallEmergencyNewTest extends AppTest {

    /** More, Contact us, the number's row: the dialer's intent; the sheet has closed. */
    private static Intent dialFromContactUs(MainActivity activity) {
        activity.findViewById(R.id.pf_contactUs).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView numbers = sheet.findViewById(R.id.rv_phone_number_list);
        // measure(0, 0) passes an unspecified spec; the layout that follows creates the rows, so
        // position 0 has a view to click.
        numbers.measure(0, 0);
        numbers.layout(0, 0, 1000, 1000);
        numbers.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The sheet must close on the click; the dialer intent is then read from the activity's
        // shadow.
        assertFalse(sheet.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void contactUsOffersTheEmergencyNumberOfTheUsersCountryInTheDialer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_more).performClick();

        Intent dial = dialFromContactUs(activity);
        // The intent must be ACTION_DIAL, which only opens the dialer, and must carry tel:999 for
        // the default user.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:999", dial.getDataString());
    }

    @Test
    public void afterARestartContactUsOffersTheSavedProfilesCountryNumber() {
        // Signs in as another account before the activity is built.
        SignInStandIn.signIn("sari.wijaya@example.com");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_more).performClick();
        MasterDataUtils.getInstance().resetProfileInfo(); // as in a new process: only the saved profile is left

        // With only the saved profile left, the number offered must be tel:112.
        assertEquals("tel:112", dialFromContactUs(activity).getDataString());
    }
}
