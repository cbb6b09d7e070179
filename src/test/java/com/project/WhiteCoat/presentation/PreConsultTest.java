/*
 * Walks the pre-consult pages of PreConsultNewActivity: doctor choice, symptoms, services,
 * referral letter, emergency contact and time slot. Each test opens the screen either from a home
 * tile through openFromTile, or directly with a consult type through open and Navigator. Both
 * paths go through start, which passes the booking form when it comes first. The current page is
 * the fragment in R.id.container. Choices are read back from the activity's getters or the server
 * state. tap idles the main looper after each click, so page changes finish before the next
 * assertion.
 */
package com.project.WhiteCoat.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.model.SymptomModel;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.presentation.activities.Navigator;
import com.project.WhiteCoat.presentation.activities.booking.get_started.BookingFormFragment;
import com.project.WhiteCoat.presentation.activities.booking.pre_consult.FillEmergencyContactFragment;
import com.project.WhiteCoat.presentation.activities.booking.pre_consult.PreConsultNewActivity;
import com.project.WhiteCoat.presentation.activities.booking.pre_consult.SelectServicesFragment;
import com.project.WhiteCoat.presentation.activities.booking.pre_consult.SelectSymptomsFragment;
import com.project.WhiteCoat.presentation.activities.booking.pre_consult.SelectTimeSlotFragment;
import com.project.WhiteCoat.presentation.custom_view.DropdownInputView;
import com.project.WhiteCoat.presentation.fragment.select_doctor.SelectDoctorFragment;
import com.project.WhiteCoat.presentation.fragment.upload_specialist_photo.SelectReferralLetter;
import com.project.WhiteCoat.remote.request.update_booking.EmergencyContact;
import com.project.WhiteCoat.testing.AppTest;
import com.project.WhiteCoat.testing.MainLooper;
import com.project.WhiteCoat.utils.MasterDataUtils;
import com.project.WhiteCoat.utils.SharedManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreConsultTest extends AppTest {

    @Test
    public void theDoctorPageListsPagesAndSearchesTheServersDoctorsAndHandsTheChoiceOn() {
        // The GP tile opens on the doctor page here.
        PreConsultNewActivity activity = openFromTile(R.id.gridView, 0);
        assertTrue(page(activity) instanceof SelectDoctorFragment);
        RecyclerView doctors = activity.findViewById(R.id.rcv_doctor);
        MainLooper.idleUntil(() -> doctors.getAdapter().getItemCount() > 0);
        // At 3000 pixels tall all loaded rows are laid out, so shownTexts sees the first three
        // doctors.
        layout(doctors, 3000);
        assertEquals(List.of("Dr. Lim Wei", "Dr. Aaron Chua", "Dr. Marcus Yeo"), shownTexts(doctors));

        // Shrunk to 60 pixels, the list can be scrolled to its end, which must load a further page
        // up to four doctors.
        layout(doctors, 60);
        doctors.scrollBy(0, 1000);
        MainLooper.idleUntil(() -> doctors.getAdapter().getItemCount() == 4);
        layout(doctors, 3000);
        assertEquals("Dr. Priya Nair", shownTexts(doctors).get(3));

        // a search that fails (the session refused once) shows no doctors, and the next text is searched again
        String token = SharedManager.getInstance().getString(SharedManager.KEY_TOKEN);
        // An invalid token makes the next search fail; the list must then be empty.
        SharedManager.getInstance().putString(SharedManager.KEY_TOKEN, "not-a-token");
        ((EditText) activity.findViewById(R.id.edt_search_doctor)).setText("lim");
        MainLooper.idleUntil(() -> doctors.getAdapter().getItemCount() == 0);
        // With the real token restored, a new search text is searched again and finds the one
        // matching doctor.
        SharedManager.getInstance().putString(SharedManager.KEY_TOKEN, token);
        ((EditText) activity.findViewById(R.id.edt_search_doctor)).setText("nair");
        MainLooper.idleUntil(() -> doctors.getAdapter().getItemCount() == 1);
        layout(doctors, 3000);
        assertEquals(List.of("Dr. Priya Nair"), shownTexts(doctors));
        doctors.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Choosing a doctor moves to the symptoms page and stores that doctor, D-9, on the
        // activity.
        ShadowLooper.idleMainLooper();

        assertTrue(page(activity) instanceof SelectSymptomsFragment);
        assertEquals("D-9", activity.getDoctor().getDoctorId());
    }

    @Test
    public void aGpTileWalksSymptomsAndServicesAndTheActivityHoldsTheChoices() {
        PreConsultNewActivity activity = openFromTile(R.id.gridView, 0);
        // Next available passes the doctor page and lands on symptoms.
        nextAvailableDoctor(activity);
        assertTrue(page(activity) instanceof SelectSymptomsFragment);

        activity.findViewById(R.id.rl_frame2).performClick();
        tap(activity, R.id.btn_next);
        assertTrue(page(activity) instanceof SelectServicesFragment);
        activity.findViewById(R.id.rl_frame3).performClick();
        tap(activity, R.id.btn_next);

        // The activity keeps the selections: the tapped symptom and service are the only selected
        // models.
        assertEquals(List.of("Fever"), selected(activity.getSymptomModel()));
        assertEquals(List.of("Medical referral"), selected(activity.getServiceModel()));
    }

    @Test
    public void theDermatologyHairLossTileShowsItsSelectedIcon() {
        // Consult type 13 opens straight on the doctor list.
        PreConsultNewActivity activity = open(13);
        RecyclerView doctors = activity.findViewById(R.id.rcv_doctor);
        MainLooper.idleUntil(() -> doctors.getAdapter().getItemCount() > 0);
        layout(doctors);
        doctors.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        tap(activity, R.id.rl_frame3);

        TextView hairLoss = activity.findViewById(R.id.sv_symptom3);
        assertEquals("Hair loss", hairLoss.getText().toString());
        // getCompoundDrawables returns left, top, right and bottom, so index 1 is the icon above
        // the text, and it must come from the selected drawable.
        assertEquals(R.drawable.dermatology_hair_loss_selected, shadowOf(hairLoss.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void aPendingLabResultsDiscussionPreselectsThatService() {
        // The flag is set before opening, so the services page preselects Discuss lab results and
        // labels the button Next.
        SharedManager.getInstance().putBoolean("pending_discuss_service", true);
        PreConsultNewActivity activity = openFromTile(R.id.gridView, 0);
        nextAvailableDoctor(activity);
        activity.findViewById(R.id.rl_frame1).performClick();
        tap(activity, R.id.btn_next);

        assertTrue(activity.findViewById(R.id.sv_symptom4).isSelected());
        assertEquals(List.of("Discuss lab results"), selected(activity.getServiceModel()));
        assertEquals("Next", ((TextView) activity.findViewById(R.id.btn_next)).getText().toString());
    }

    @Test
    public void theEmergencyContactPageRefusesAnEmptyNameAndTakesAFilledOne() throws IOException {
        // A pre-selected doctor with consult type 2 opens on the referral-letter page, and a
        // letter is uploaded first.
        SharedManager.getInstance().putString("direct_corporate_pre_selected_doctor", "D-1");
        PreConsultNewActivity activity = open(2);
        uploadReferralLetter(activity);
        tap(activity, R.id.btn_next);
        assertTrue(page(activity) instanceof FillEmergencyContactFragment);
        TextView next = activity.findViewById(R.id.btn_next);
        EditText name = activity.findViewById(R.id.txtEmergencyFirstName);
        assertEquals("+65", ((TextView) activity.findViewById(R.id.lblECountryCode)).getText().toString());
        // The page starts with the +65 country code and Next disabled.
        assertFalse(next.isEnabled());

        // Tapping the disabled Next keeps the page and marks the empty name Required.
        tap(activity, R.id.btn_next);
        assertTrue(page(activity) instanceof FillEmergencyContactFragment);
        assertEquals("Required", name.getHint().toString());

        name.setText("Mary Tan");
        ((EditText) activity.findViewById(R.id.txtEmergencyPhone)).setText("91234567");
        DropdownInputView relationship = activity.findViewById(R.id.dependant_relationshipView);
        relationship.performClick();
        ShadowLooper.idleMainLooper();
        // The relationship dropdown shows a popup window whose content is a ListView; its second
        // row is Parent.
        ListView rows = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        // With name, phone and relationship filled in, Next becomes enabled and leads to the
        // time-slot page.
        assertTrue(next.isEnabled());
        tap(activity, R.id.btn_next);

        assertTrue(page(activity) instanceof SelectTimeSlotFragment);
        EmergencyContact contact = activity.getEmergencyRequest();
        // The activity's emergency request holds the three entered values.
        assertEquals("Mary Tan|91234567|Parent", contact.getFirstName() + "|" + contact.getPhone() + "|" + contact.getRelationship());
    }

    @Test
    public void theReferralLetterPageUploadsAPickedPhotoAndNextMovesOn() throws IOException {
        SharedManager.getInstance().putString("direct_corporate_pre_selected_doctor", "D-1");
        PreConsultNewActivity activity = open(2);
        assertTrue(page(activity) instanceof SelectReferralLetter);
        TextView next = activity.findViewById(R.id.btn_next);
        // Before any file is uploaded the button offers to continue without a letter; after the
        // upload it reads Next.
        assertEquals("Continue without referral letter", next.getText().toString());

        uploadReferralLetter(activity);
        JsonObject letter = server.state().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("referral_letters").get(0).getAsJsonObject();
        // The server stores the letter under the offered name, File 1, with the picked file's
        // content.
        assertEquals("File 1|AQID", letter.get("name").getAsString() + "|" + letter.get("content").getAsString());
        assertEquals(List.of("File 1"), shownTexts(activity.findViewById(R.id.rcv_file)));
        assertEquals("Next", next.getText().toString());
        tap(activity, R.id.btn_next);

        assertTrue(page(activity) instanceof FillEmergencyContactFragment);
        // After Next, the activity holds the one uploaded photo.
        assertEquals(1, activity.getPhotos().size());
    }

    @Test
    public void thePaediatricianTilesReferralLetterPageContinuesWithNoCoverageChosen() {
        PreConsultNewActivity activity = openFromTile(R.id.gridView, 1);
        nextAvailableDoctor(activity);
        tap(activity, R.id.rl_frame1);
        tap(activity, R.id.btn_next);
        assertTrue(page(activity) instanceof SelectReferralLetter);

        // With no file, Next on this tile's referral page goes straight to the time slots.
        tap(activity, R.id.btn_next);
        assertTrue(page(activity) instanceof SelectTimeSlotFragment);
    }

    private PreConsultNewActivity openFromTile(int grid, int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = main.findViewById(grid);
        // Waits until the grid's adapter holds the requested position before laying it out and
        // tapping it.
        MainLooper.idleUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > position);
        layout(tiles);
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        MainLooper.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The home only starts the consult intent; start then launches the activity from that
        // intent.
        return start(shadowOf(main).getNextStartedActivity());
    }

    private PreConsultNewActivity open(int consultType) {
        // A plain host Activity lets Navigator build the real intent, which is then taken from the
        // host's started activities.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.showPreConsultNewScreen(host, consultType, MasterDataUtils.getInstance().getProfileInfo(), null, false);
        return start(shadowOf(host).getNextStartedActivity());
    }

    /** Opens the pre-consult pages, past the booking form (the seed user's default address) when it comes first. */
    private static PreConsultNewActivity start(Intent intent) {
        // Fails early if the intent targets any other screen.
        assertEquals(PreConsultNewActivity.class.getName(), intent.getComponent().getClassName());
        PreConsultNewActivity activity = Robolectric.buildActivity(PreConsultNewActivity.class, intent).setup().get();
        if (page(activity) instanceof BookingFormFragment) {
            // Continue becomes enabled once the form is filled from the seed user's default
            // address.
            MainLooper.idleUntil(() -> activity.findViewById(R.id.btnContinue).isEnabled());
            tap(activity, R.id.btnContinue);
        }
        return activity;
    }

    /** Picks a photo from the gallery on the referral-letter page and keeps the offered name. */
    private static void uploadReferralLetter(PreConsultNewActivity activity) throws IOException {
        // Both permissions are granted so the chooser opens without prompts.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        tap(activity, R.id.imv_upfile);
        // The chooser's btn_no picks the gallery, confirmed by the ACTION_GET_CONTENT check.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        File photo = new File(activity.getCacheDir(), "letter.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picked file's Uri is returned as the gallery result; idling then lets the naming
        // dialog appear.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView files = activity.findViewById(R.id.rcv_file);
        MainLooper.idleUntil(() -> files.getAdapter().getItemCount() == 1);
        // Laid out so the file row exists for shownTexts.
        layout(files);
    }

    private static void nextAvailableDoctor(PreConsultNewActivity activity) {
        // Waits for the link to show on the doctor page before tapping it.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.tv_next_available).isShown());
        tap(activity, R.id.tv_next_available);
    }

    /**
     * Clicks, then runs pending main-looper work so fragment changes complete before the caller
     * checks the page.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void layout(View view) {
        layout(view, 3000);
    }

    /**
     * Exact 1000-pixel width and the given height, so a RecyclerView creates holders for the rows
     * that fit.
     */
    private static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, height);
    }

    private static Fragment page(PreConsultNewActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Titles of the selected models, in list order.
     */
    private static List<String> selected(List<SymptomModel> models) {
        List<String> titles = new ArrayList<>();
        for (SymptomModel model : models) if (model.isSelected()) titles.add(model.getTitle());
        return titles;
    }
}
