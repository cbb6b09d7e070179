/*
 * Collects an emergency contact (name, phone with country code and relationship) as one step of
 * the pre-consult flow, and enables the Next button only once it is filled in. The host activity
 * must implement PreConsultNewContact.SymptomListener. The listener supplies the EmergencyContact
 * that this fragment edits, and it receives the back and forward navigation calls. Text watchers
 * and the relationship dropdown write each change straight into that contact and then re-run
 * setBtnNextEnable. The country picker hands its choice back through onActivityResult. Setup runs
 * from onViewCreated, so the listener and its contact must be ready by then.
 */
package com.project.WhiteCoat.presentation.activities.booking.pre_consult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.activities.CountryPickerActivity;
import com.project.WhiteCoat.presentation.custom_view.CustomEditView;
import com.project.WhiteCoat.presentation.custom_view.DropdownInputView;
import com.project.WhiteCoat.remote.Country;
import com.project.WhiteCoat.remote.FamilyRelationship;
import com.project.WhiteCoat.remote.request.update_booking.EmergencyContact;
import com.project.WhiteCoat.tracking.EventProperty;
import com.project.WhiteCoat.tracking.TrackingService;
import com.project.WhiteCoat.tracking.TrackingUtils;
import com.project.WhiteCoat.utils.ServiceConvertUtils;
import com.project.WhiteCoat.utils.SharePreferenceData;
import com.project.WhiteCoat.utils.SharedManager;
import com.project.WhiteCoat.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class FillEmergencyContactFragment extends BaseFragmentNew implements DropdownInputView.DropdownInputListener {
    private Context context;
    private Animation aniShake;
    /**
     * Taken from the listener in onUISetup. The watchers below write into this object, and
     * logMixpanel reads it back when Next succeeds.
     */
    EmergencyContact emergencyContact;

    @BindView(R.id.btn_next)
    protected TextView btnNext;

    @BindView(R.id.btn_back)
    protected TextView btnBack;

    @BindView(R.id.txtEmergencyFirstName)
    protected CustomEditView txtEmergencyFirstName;

    @BindView(R.id.phoneELayout)
    protected LinearLayout phoneELayout;

    @BindView(R.id.imgECountryFlag)
    protected ImageView imgECountryFlag;

    @BindView(R.id.lblECountryCode)
    protected TextView lblECountryCode;

    @BindView(R.id.txtEmergencyPhone)
    protected CustomEditView txtEmergencyPhone;

    @BindView(R.id.txtEmergencyEmail)
    protected CustomEditView txtEmergencyEmail;

    @BindView(R.id.dependant_relationshipView)
    protected DropdownInputView relationshipView;

    PreConsultNewContact.SymptomListener symptomListener;

    public static FillEmergencyContactFragment newInstance() {
        return new FillEmergencyContactFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Cast before super.onAttach. A host that does not implement SymptomListener fails here
        // with a ClassCastException, before any view setup depends on the listener.
        symptomListener = (PreConsultNewContact.SymptomListener) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached for onResume and checkValidField, which use it to look up strings, colors and
        // hints.
        context = getContext();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onUISetup runs first because it fetches emergencyContact, which the click handlers set
        // up by onEventSetup later read. onEventSetup also loads aniShake, which checkValidField
        // needs.
        onUISetup();
        onEventSetup();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(context.getString(R.string.lbl_preConsult));
        setButtonRightDrawable(R.drawable.icon_close_white);
    }

    private void onUISetup() {
        // Everything below reads or writes this object, so the listener must have one ready when
        // the view is created.
        emergencyContact = symptomListener.getEmergencyRequest();

        txtEmergencyFirstName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // The name is prefilled only when it is non-blank. The same test further down decides
        // whether a saved relationship is shown in the dropdown.
        if (!emergencyContact.getFirstName().trim().isEmpty())
        {
            txtEmergencyFirstName.setText(emergencyContact.getFirstName());
        }

        // These fields are filled before the watchers are attached, so the prefill never reaches
        // them. The initial button state comes from the last call in this method instead.
        txtEmergencyPhone.setText(emergencyContact.getPhone());
        txtEmergencyEmail.setText("");

        txtEmergencyPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the contact's phone in step with every edit, so Next needs no separate
                // read of the field.
                emergencyContact.setPhone(s.toString());
                setBtnNextEnable();
            }
        });

        txtEmergencyFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                emergencyContact.setFirstName(s.toString());
                setBtnNextEnable();
            }
        });

        List<Country> countries = SharePreferenceData.getMasterData(getContext()).countries;
        boolean isEmergencyCountryCodeUpdated = false;
        // Scans the list by id and stops at the first country whose id equals the contact's
        // phoneCountry. Example: phoneCountry 3 with ids 1, 3, 5 stops at the second entry.
        for (int i = 0; i < countries.size(); i++) { //auto select correspond country flag and dial number
            Country c = countries.get(i);
            if (c.id == emergencyContact.getPhoneCountry()) { //check contact country
                updatePhoneCountryInfo(c, imgECountryFlag, lblECountryCode);
                isEmergencyCountryCodeUpdated = true;
                break;
            }
        }

        if (!isEmergencyCountryCodeUpdated) {//fall back to the first country if none matched
            // Only the display falls back here. The contact's phoneCountry stays unchanged until
            // the user picks a country.
            updatePhoneCountryInfo(countries.get(0), imgECountryFlag, lblECountryCode);
        }

        List<String> relationships = new ArrayList<>();
        for (FamilyRelationship familyRelationship : SharePreferenceData.getMasterData(getContext()).familyRelationships) {
            relationships.add(familyRelationship.value);
        }
        // A blank relationship defaults to the first master-data value. It is written to the
        // contact even when the dropdown below is left with no selection.
        if (Utility.isEmpty(emergencyContact.getRelationship())){
            emergencyContact.setRelationship(relationships.get(0));
        }
        relationshipView.setData(relationships,
                5, false);
        if (!emergencyContact.getFirstName().trim().isEmpty()) {
            relationshipView.setItemRelationship(emergencyContact.getRelationship());
        }
        relationshipView.updateIconColor(true);
        // Dropdown choices are written to the contact directly here. onDropdownItemSelected is a
        // second path that only re-checks the button.
        relationshipView.setDropdownInputListener((value, index) -> {
            emergencyContact.setRelationship(value);
            setBtnNextEnable();
        });
        // Sets the starting button state from the prefilled fields and the dropdown selection.
        setBtnNextEnable();
    }

    private void setBtnNextEnable() {
        // Next is enabled only when the name and phone are non-empty and a relationship is
        // selected, where index -1 means none. Whitespace counts as text here; the Next click
        // handler trims it and rejects a blank field.
        if (txtEmergencyFirstName.getText().length() > 0 && txtEmergencyPhone.getText().length() > 0
            && relationshipView.getSelectedItemIndex() != -1){
            btnNext.setEnabled(true);
            btnNext.setBackground(getResources().getDrawable(R.drawable.rounded_corner_thin_solid));
        }else {
            btnNext.setEnabled(false);
            btnNext.setBackground(getResources().getDrawable(R.drawable.rounded_corner_thin_grey));
        }
    }

    /**
     * Returns 1 for an empty or blank field and 0 otherwise, so results can be added up. Such a
     * field shakes, shows a red "required" hint and takes focus.
     */
    private int checkValidField(CustomEditView txtField) {
        if (txtField.getText().toString().trim().equals("")) {
            txtField.startAnimation(aniShake);
            txtField.setHintTextColor(context.getResources().getColor(R.color.red_color));
            txtField.setHint(context.getResources().getString(R.string.required));
            txtField.requestFocus();
            return 1;
        }
        return 0;
    }

    private void onEventSetup() {
        aniShake = AnimationUtils.loadAnimation(getContext(), R.anim.ani_shake);

        phoneELayout.setOnClickListener(v -> {
            // 1009 is the request code that onActivityResult matches to recognise the picker's
            // reply.
            startActivityForResult(new Intent(getContext(), CountryPickerActivity.class), 1009);
        });

        btnNext.setOnClickListener(v -> {
            if (txtEmergencyFirstName.getText().toString().trim().equals("")) {
                txtEmergencyFirstName.startAnimation(aniShake);
                txtEmergencyFirstName
                        .setHintTextColor(context.getResources().getColor(R.color.red_color));
                txtEmergencyFirstName
                        .setHint(context.getResources().getString(R.string.required));
                txtEmergencyFirstName.requestFocus();
            }

            // Uses + rather than || so both fields are checked and marked in one tap. With both
            // empty the sum is 2, both fields shake, and the phone field ends up with focus
            // because it is checked last.
            if (checkValidField(txtEmergencyFirstName) +
                    checkValidField(txtEmergencyPhone) == 0) {
                // The event is logged before the listener moves the flow on.
                logMixpanel();
                symptomListener.onGoConsultOrAppointment();
            }
        });

        btnBack.setOnClickListener(v -> {
            symptomListener.onGoPreviousPage();
        });
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fill_emergency_contact_frag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 1009) {
            // The picker returns the chosen country as a JSON string under the "country" extra,
            // and Gson rebuilds a Country object from it.
            Country country = new Gson().fromJson(data.getStringExtra("country"), Country.class);
            updateCountryCode(country);
        }
    }

    private void updatePhoneCountryInfo(Country country, ImageView imgCountry, TextView lblCountryCode) {
        int flagResId = Utility.getCountryFlag(getContext(), country.iso);
        String countryCode = country.dial;

        // A resource id of 0 means no flag drawable was found. The image is then cleared, so it
        // does not keep showing the previous country's flag.
        if (flagResId != 0) {
            imgCountry.setImageResource(flagResId);
        } else {
            imgCountry.setImageBitmap(null);
        }

        // Example: dial "65" is shown as "+65". logMixpanel reuses this label text as the prefix
        // of the number.
        lblCountryCode.setText("+" + countryCode);
    }

    public void updateCountryCode(Country country) {
        // Stores the picked id on the contact, unlike the fallback in setup, which only changes
        // the display.
        emergencyContact.setPhoneCountry(country.id);
        updatePhoneCountryInfo(country, imgECountryFlag, lblECountryCode);
    }

    @Override
    public void onDropdownItemSelected(String value, int index) {
        setBtnNextEnable();
    }

    private void logMixpanel(){
        // Consulting Patient ID is the patient id for a parent profile and the child id otherwise.
        // The name joins first and last name with no separator. The number is the label plus the
        // phone, so "+65" and "1234" give "+651234". Benefits Selected defaults to the string
        // "null" when nothing is stored.
        TrackingService.logAnalyticsToMixpanel("Add Emergency Contact",
                new EventProperty()
                .put("Service Name", ServiceConvertUtils.getServiceString(symptomListener.getServiceType()))
                .put("Account Type", TrackingUtils.getAccountTypeValue(symptomListener.getProfile().isParent()))
                .put("Consult Number", symptomListener.getDraftBookingInfo().getBookingCode())
                .put("Consulting Patient ID", symptomListener.getProfile().isParent() ?
                        symptomListener.getProfile().getPatientId() :symptomListener.getProfile().getChildId())
                .put("Benefits Selected", SharedManager.getInstance().getString("SELECTED_BENEFIT_FOR_CONSULT", "null"))
                .put("Emergency Contact Name", emergencyContact.getFirstName() + emergencyContact.getLastName())
                .put("Emergency Contact Relationship", emergencyContact.getRelationship())
                .put("Emergency Contact Number", lblECountryCode.getText() + emergencyContact.getPhone()));
    }

}
