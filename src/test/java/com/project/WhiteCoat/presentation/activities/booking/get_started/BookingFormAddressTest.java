/*
 * Checks that the pre-consult form, for the user signed in without profiles, keeps Continue
 * disabled and marks the address Required until an address is picked in the search dialog. A plain
 * Activity acts as host for Navigator, and the intent Navigator starts from it is used to build
 * PreConsultNewActivity, so the form gets the extras the app itself passes.
 */
package com.project.WhiteCoat.presentation.activities.booking.get_started;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.Navigator;
import com.project.WhiteCoat.presentation.activities.booking.pre_consult.PreConsultNewActivity;
import com.project.WhiteCoat.testing.AppTest;
import com.project.WhiteCoat.testing.MainLooper;
import com.project.WhiteCoat.utils.MasterDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BookingFormAddressTest extends AppTest {

    /**
     * Replaces the account that AppTest signs in with by the user without profiles.
     */
    @Override
    protected String signInAs() {
        return USER_WITHOUT_PROFILES;
    }

    @Test
    public void withoutASavedAddressContinueStaysDisabledUntilOneIsPickedFromTheSearch() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Navigator only starts an activity from host; the intent it started is taken from host's
        // shadow and used to build the form for real.
        Navigator.showPreConsultNewScreen(host, 1, MasterDataUtils.getInstance().getProfileInfo(), null, false);
        PreConsultNewActivity activity = Robolectric.buildActivity(PreConsultNewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waiting for exactly one child in rg_profile means Continue is pressed on a form that has
        // finished loading.
        MainLooper.idleUntil(() -> ((RadioGroup) activity.findViewById(R.id.rg_profile)).getChildCount() == 1);
        // Pressing Continue with no address must not move on: the button ends up disabled and the
        // address hint reads Required.
        activity.findViewById(R.id.btnContinue).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.findViewById(R.id.btnContinue).isEnabled());
        assertEquals("Required", ((TextView) activity.findViewById(R.id.tv_address)).getHint().toString());

        activity.findViewById(R.id.tv_address).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.edt_search_address)).setText("sinaran");
        ListView places = search.findViewById(R.id.lv_address);
        MainLooper.idleUntil(() -> places.getAdapter().getCount() == 1);
        places.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();

        // Picking the place fills tv_address with its text and enables Continue.
        assertTrue(activity.findViewById(R.id.btnContinue).isEnabled());
        assertEquals("10 Sinaran Drive, Singapore 307506", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
    }
}
