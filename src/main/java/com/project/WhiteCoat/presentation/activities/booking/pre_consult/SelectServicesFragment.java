package com.project.WhiteCoat.presentation.activities.booking.pre_consult;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.model.SymptomModel;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.custom_view.ServiceItemView;
import com.project.WhiteCoat.tracking.EventProperty;
import com.project.WhiteCoat.tracking.TrackingService;
import com.project.WhiteCoat.tracking.TrackingUtils;
import com.project.WhiteCoat.utils.ServiceConvertUtils;
import com.project.WhiteCoat.utils.SharedManager;

import java.util.ArrayList;
import java.util.List;

public class SelectServicesFragment extends BaseFragmentNew implements ServiceItemView.OnSymtomListener {

    @BindView(R.id.sv_symptom1)
    ServiceItemView svSymptom1;
    @BindView(R.id.sv_symptom2)
    ServiceItemView svSymptom2;
    @BindView(R.id.sv_symptom3)
    ServiceItemView svSymptom3;
    @BindView(R.id.sv_symptom4)
    ServiceItemView svSymptom4;
    @BindView(R.id.rl_frame1)
    RelativeLayout rlFrame1;
    @BindView(R.id.rl_frame2)
    RelativeLayout rlFrame2;
    @BindView(R.id.rl_frame3)
    RelativeLayout rlFrame3;
    @BindView(R.id.rl_frame4)
    RelativeLayout rlFrame4;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.lblSkip)
    TextView tvSkip;

    PreConsultNewContact.SymptomListener symptomListener;
    private List<SymptomModel> symptomInfos;
    private Handler handler;
    private final List<String> selectedServices = new ArrayList<>();
    private boolean isSelectDiscussLabResult = false;

    public static SelectServicesFragment newInstance() {
        return new SelectServicesFragment();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.frag_service;
    }

    @Override
    public void onAttach(Context context) {
        // The host context must implement SymptomListener, or this cast throws ClassCastException.
        // The listener is set before anything else can call it.
        symptomListener = (PreConsultNewContact.SymptomListener) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        onInitData();
        onSetupUI();
        onSetupEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.lbl_preConsult));
        setButtonRightDrawable(R.drawable.icon_close_white);
    }

    /**
     * Must run before onSetupUI and onSetupEvent, since both read symptomInfos and symptomListener
     * values prepared here.
     */
    private void onInitData() {
        symptomInfos = symptomListener.getServiceModel();

        int preSelectServiceIndex = symptomListener.getPreSelectServiceIndex();
        // Only an index from 0 to size-1 pre-selects a model. With four models, index 2 selects
        // the third one, while -1 or 4 is ignored.
        if (symptomInfos.size() > preSelectServiceIndex && preSelectServiceIndex > -1) {
            SymptomModel symptomModel = symptomInfos.get(preSelectServiceIndex);
            symptomModel.setSelected(true);
            onChangedState(symptomModel);

            // Resetting to -1 makes the pre-selection apply once, not again when the view is
            // recreated.
            symptomListener.setPreSelectServiceIndex(-1);
        }

        // mark time start enter Service Required Page
        symptomListener.getConsultProfile();
        symptomListener.setSymptomTimestamp(System.currentTimeMillis());
        // symptomInfos is already assigned above, so the button state reflects the pre-selection.
        checkToShowButton();
        // The stored flag is read once and then cleared, so it affects only the next time this
        // page is entered.
        isSelectDiscussLabResult = SharedManager.getInstance().getBoolean("pending_discuss_service", false);
        if (isSelectDiscussLabResult)
            SharedManager.getInstance().putBoolean("pending_discuss_service", false);
    }

    public void onSetupUI() {
        // The four item views are bound only when exactly four models are present. Otherwise they
        // are left without a model or listener.
        if (symptomInfos.size() == 4) {
            if (isSelectDiscussLabResult || (symptomListener.getConsultProfile() != null && symptomListener.getConsultProfile().isAiaHealthScreening())) {
                symptomInfos.get(3).setSelected(true);
                onChangedState(symptomInfos.get(3));
            }
            svSymptom1.setSymtom(symptomInfos.get(0), rlFrame1, this);
            svSymptom2.setSymtom(symptomInfos.get(1), rlFrame2, this);
            svSymptom3.setSymtom(symptomInfos.get(2), rlFrame3, this);
            svSymptom4.setSymtom(symptomInfos.get(3), rlFrame4, this);
        }
    }

    @Override
    public void onChangedState(SymptomModel symptomModel) {
        // Selected titles are kept in selection order. Deselecting removes only the first matching
        // title, so two models with the same title share one entry.
        if (symptomModel.isSelected())
            selectedServices.add(symptomModel.getTitle());
        else
            selectedServices.remove(symptomModel.getTitle());

        checkToShowButton();
    }

    private void onSetupEvent() {
        btnNext.setOnClickListener(v -> {
            // "Has Skipped" is true here only when no service is selected. The current selections
            // are sent either way.
            TrackingService.logAnalyticsToMixpanel("Entered Services Required", new EventProperty()
                    .put("Service Name", ServiceConvertUtils.getServiceString(symptomListener.getServiceType()))
                    .put("Account Type", TrackingUtils.getAccountTypeValue(symptomListener.getProfile().isParent()))
                    .put("Consult Number", symptomListener.getDraftBookingInfo().getBookingCode())
                    .put("Consulting Patient ID", symptomListener.getProfile().isParent() ? symptomListener.getProfile().getPatientId() : (symptomListener.getProfile().getChildId()))
                    .put("Benefits Selected", SharedManager.getInstance().getString("SELECTED_BENEFIT_FOR_CONSULT", "null"))
                    .put("Has Skipped", selectedServices.size() == 0)
                    .put("Services Required", selectedServices));

            symptomListener.onGoNextPage();
        });
        tvSkip.setOnClickListener(view -> {
            // Skip always reports "Has Skipped" as true, even when services are selected. The
            // medication timestamp is recorded before leaving the page.
            TrackingService.logAnalyticsToMixpanel("Entered Services Required", new EventProperty()
                    .put("Service Name", ServiceConvertUtils.getServiceString(symptomListener.getServiceType()))
                    .put("Account Type", TrackingUtils.getAccountTypeValue(symptomListener.getProfile().isParent()))
                    .put("Consult Number", symptomListener.getDraftBookingInfo().getBookingCode())
                    .put("Consulting Patient ID", symptomListener.getProfile().isParent() ? symptomListener.getProfile().getPatientId() : (symptomListener.getProfile().getChildId()))
                    .put("Benefits Selected", SharedManager.getInstance().getString("SELECTED_BENEFIT_FOR_CONSULT", "null"))
                    .put("Has Skipped", true)
                    .put("Services Required", selectedServices));

            symptomListener.setMedicationTimestamp(System.currentTimeMillis());
            symptomListener.onSkipAll();
        });
        btnBack.setOnClickListener(view -> symptomListener.onGoPreviousPage());
    }

    /**
     * Both buttons stay visible in every case. Only Next's label changes, between next and skip,
     * depending on whether any model is selected.
     */
    private void checkToShowButton() {
        // if exist service selected yet -> show Next Button
        if (SymptomModel.checkExistSelected(symptomInfos)) {
            btnNext.setVisibility(View.VISIBLE);
            tvSkip.setVisibility(View.VISIBLE);

            btnNext.setText(getString(R.string.next));
        }
        // if no service selected -> show Skip Button
        else {
            btnNext.setVisibility(View.VISIBLE);
            tvSkip.setVisibility(View.VISIBLE);

            btnNext.setText(getString(R.string.skip));
        }
    }
}
