/*
 * Runs one booking's pre-consult pages, or a reschedule, as a stack of fragments and keeps
 * everything the pages choose. receivedDataFromIntent reads the intent, builds a PageItemNew and
 * shows the first listed page that pageFragment maps to a screen. Pages talk back through
 * SymptomListener: getters and setters share the state held here, while onGoNextPage and
 * onGoPreviousPage walk listPage, and shownPages records the visited indices so back retraces only
 * what was shown. The flow ends by jumping to a time-slot page, by creating the booking through
 * NetworkService, or, in reschedule mode, by moving the booking to the chosen slot.
 */
package com.project.WhiteCoat.presentation.activities.booking.pre_consult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.model.PhotoModel;
import com.project.WhiteCoat.model.SymptomModel;
import com.project.WhiteCoat.module.rx.RxDisposeManager;
import com.project.WhiteCoat.presentation.activities.BaseContainerActivity;
import com.project.WhiteCoat.presentation.activities.pre_consult.PreConsultContact;
import com.project.WhiteCoat.presentation.activities.MainActivity;
import com.project.WhiteCoat.presentation.activities.booking.get_started.BookingFormFragment;
import com.project.WhiteCoat.presentation.fragment.select_doctor.SelectDoctorFragment;
import com.project.WhiteCoat.presentation.fragment.upload_specialist_photo.SelectReferralLetter;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.response.appointment_history.AppointmentHistoryInfo;
import com.project.WhiteCoat.remote.request.CreateBookingRequest;
import com.project.WhiteCoat.remote.request.update_booking.EmergencyContact;
import com.project.WhiteCoat.remote.response.appointment_schedule.TimeBlock;
import com.project.WhiteCoat.remote.response.consult_profile.ConsultProfile;
import com.project.WhiteCoat.remote.response.data.DoctorInfo;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;
import com.project.WhiteCoat.utils.Utility;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The pages before a booking, in the order PageItemNew gives for the service. Pages without a
 * screen here are passed over; what the pages fill is held here for the booking.
 */
public class PreConsultNewActivity extends BaseContainerActivity implements PreConsultNewContact.SymptomListener,
        PreConsultContact.SymptomListener {

    /**
     * True when the starting intent's redirect URL is empty; because it is static, every instance
     * shares it and it holds the value from the most recently started one.
     */
    public static boolean IS_NOWEBURL;

    private static final String EXTRA_CONSULT_TYPE = "consult_type";
    private static final String EXTRA_PROFILE = "profile";
    private static final String EXTRA_MW_FLOW = "mw_flow";
    private static final String EXTRA_EVALUATION = "is_evaluation_enable";
    private static final String EXTRA_REDIRECT_URL = "redirect_url";
    private static final String EXTRA_RESCHEDULE_BOOKING_ID = "reschedule_booking_id";
    private static final String EXTRA_DOCTOR_ID = "doctor_id";

    /**
     * Page order for the service; its own index tracks the page on screen and is moved only
     * through moveTo.
     */
    private PageItemNew pageItem;
    /**
     * Indices into pageItem.listPage of the pages actually shown, with the current page on top;
     * back pops from it, so skipped pages are never returned to.
     */
    private final Deque<Integer> shownPages = new ArrayDeque<>();
    private int serviceType;
    private ProfileInfo profile;
    private ConsultProfile consultProfile;
    private final BookingInfo draftBookingInfo = new BookingInfo();
    private final EmergencyContact emergencyContact = new EmergencyContact();
    private DoctorInfo doctor;
    private List<SymptomModel> symptomModels;
    private List<SymptomModel> symptomToggleModels;
    private List<SymptomModel> serviceModels;
    private String otherSymptom;
    /**
     * Stays at -1 until a page sets a service index.
     */
    private int preSelectServiceIndex = -1;
    /**
     * Null until the time-slot page confirms a slot; onNext below treats null as an on-demand
     * consult.
     */
    private TimeBlock timeSlot;
    private String rescheduleBookingId;
    private final List<PhotoModel> photos = new ArrayList<>();

    public static Intent newIntent(Context context, int consultType, ProfileInfo profile, String mwFlow,
                                   boolean isEvaluationEnable, String redirectUrl) {
        return new Intent(context, PreConsultNewActivity.class)
                .putExtra(EXTRA_CONSULT_TYPE, consultType)
                .putExtra(EXTRA_PROFILE, profile)
                .putExtra(EXTRA_MW_FLOW, mwFlow)
                .putExtra(EXTRA_EVALUATION, isEvaluationEnable)
                .putExtra(EXTRA_REDIRECT_URL, redirectUrl);
    }

    /** The doctor's time slots only (service 0: any of the doctor's); the chosen one moves the booking. */
    public static Intent newRescheduleIntent(Context context, ProfileInfo profile, String bookingId, String doctorId) {
        // Service type 0 falls through to the default empty symptom and toggle lists.
        return newIntent(context, 0, profile, null, false, null)
                .putExtra(EXTRA_RESCHEDULE_BOOKING_ID, bookingId)
                .putExtra(EXTRA_DOCTOR_ID, doctorId);
    }

    @Override
    protected void receivedDataFromIntent(Intent intent, Bundle savedInstanceState) {
        // Defaults to service type 1 when the extra is missing.
        serviceType = intent.getIntExtra(EXTRA_CONSULT_TYPE, 1);
        profile = (ProfileInfo) intent.getSerializableExtra(EXTRA_PROFILE);
        IS_NOWEBURL = Utility.isEmpty(intent.getStringExtra(EXTRA_REDIRECT_URL));
        String mwFlow = intent.getStringExtra(EXTRA_MW_FLOW);
        rescheduleBookingId = intent.getStringExtra(EXTRA_RESCHEDULE_BOOKING_ID);
        // A null flow is passed as an empty string; the last argument marks reschedule mode.
        pageItem = new PageItemNew(serviceType, intent.getBooleanExtra(EXTRA_EVALUATION, false), mwFlow == null ? "" : mwFlow,
                rescheduleBookingId != null);
        // In reschedule mode, a DoctorInfo holding only the doctor id lets the time-slot page
        // request that doctor's slots.
        if (rescheduleBookingId != null) {
            doctor = new DoctorInfo();
            doctor.setDoctorId(intent.getStringExtra(EXTRA_DOCTOR_ID));
        }
        symptomModels = symptomsOf(serviceType);
        symptomToggleModels = symptomTogglesOf(serviceType);
        serviceModels = SymptomModel.getSymptomServices(this);

        setButtonLeftDrawable(R.drawable.ic_back_arrow_white);
        setOnButtonRightClickListener(v -> finish());
        // With no list, or no listed page that has a screen here, nothing can be shown and the
        // activity closes; the return keeps showPage from running after finish.
        int first = pageItem.listPage == null ? -1 : findPage(0);
        if (first < 0) {
            finish();
            return;
        }
        showPage(first);
    }

    /**
     * Service types without a case, such as 0 from a reschedule, get an empty list, which lets the
     * symptoms page enable Next with nothing chosen.
     */
    private List<SymptomModel> symptomsOf(int serviceType) {
        switch (serviceType) {
            case 1: return SymptomModel.getSymptomGPForNew(this);
            case 3: return SymptomModel.getSymptomPAEForNew(this);
            case 7: return SymptomModel.getSymptomObgyn(this);
            case 9: return SymptomModel.getSymptomUrology(this);
            case 10: return SymptomModel.getSymptomGastroenterology(this);
            case 11: return SymptomModel.getSymptomCardiology(this);
            case 12: return SymptomModel.getSymptomOrthopaedics(this);
            case 13: return SymptomModel.getSymptomDermatology(this);
            case 14: return SymptomModel.getSymptomOphthalmology(this);
            default: return new ArrayList<>();
        }
    }

    /**
     * Only service types 9 to 14 have toggles; the others get an empty list, and the symptoms page
     * then hides its toggle row.
     */
    private List<SymptomModel> symptomTogglesOf(int serviceType) {
        switch (serviceType) {
            case 9: return SymptomModel.getSymptomToggleUrology(this);
            case 10: return SymptomModel.getSymptomToggleGastroenterology(this);
            case 11: return SymptomModel.getSymptomToggleCardiology(this);
            case 12: return SymptomModel.getSymptomToggleOrthopaedics(this);
            case 13: return SymptomModel.getSymptomToggleDermatology(this);
            case 14: return SymptomModel.getSymptomToggleOphthalmology(this);
            default: return new ArrayList<>();
        }
    }

    /**
     * The page's screen, or null for a page that has none here.
     */
    private Fragment pageFragment(int page) {
        // Each call builds a new instance; findPage and onGoConsultOrAppointment only test the
        // result and drop it.
        switch (page) {
            case PageItemNew.GP_SELECT_BOOKING_FORM:
            case PageItemNew.PAE_SELECT_BOOKING_FORM:
            case PageItemNew.PSY_SELECT_BOOKING_FORM:
            case PageItemNew.OBGYN_SELECT_BOOKING_FORM:
            case PageItemNew.SP_EXPANSION_SELECT_BOOKING_FORM:
                return new BookingFormFragment();
            case PageItemNew.GP_SELECT_DOCTOR:
            case PageItemNew.PAE_SELECT_DOCTOR:
            case PageItemNew.PSY_SELECT_DOCTOR:
            case PageItemNew.OBGYN_SELECT_DOCTOR:
            case PageItemNew.SP_EXPANSION_SELECT_DOCTOR:
                return new SelectDoctorFragment();
            case PageItemNew.GP_SELECT_SYMPTOMS:
            case PageItemNew.PAE_SELECT_SYMPTOMS:
            case PageItemNew.OBGYN_SELECT_SYMPTOMS:
            case PageItemNew.SP_EXPANSION_SELECT_SYMPTOMS:
                return new SelectSymptomsFragment();
            case PageItemNew.GP_SELECT_SERVICE:
                return SelectServicesFragment.newInstance();
            case PageItemNew.PSY_EMERGENCY:
            case PageItemNew.SP_EXPANSION_EMERGENCY:
                return FillEmergencyContactFragment.newInstance();
            case PageItemNew.PAE_UPLOAD_FILE:
            case PageItemNew.PSY_UPLOAD_FILE:
            case PageItemNew.OBGYN_UPLOAD_FILE:
            case PageItemNew.SP_EXPANSION_SELECT_UPLOAD:
                return SelectReferralLetter.newInstance();
            case PageItemNew.PAE_SELECT_TIME_SLOT:
            case PageItemNew.PSY_SELECT_TIME_SLOT:
            case PageItemNew.ART_SELECT_TIME_SLOT:
            case PageItemNew.OBGYN_SELECT_TIME_SLOT:
            case PageItemNew.MW_SELECT_TIME_SLOT:
            case PageItemNew.SP_EXPANSION_SELECT_TIME_SLOT:
            case PageItemNew.RESCHEDULE_SELECT_TIME_SLOT:
                return new SelectTimeSlotFragment();
            default:
                return null;
        }
    }

    /** The position of the first page with a screen from this one on, or -1. */
    private int findPage(int from) {
        // For example, with listPage holding a booking form, then a page mapped to null, then a
        // doctor page, findPage(1) skips index 1 and returns 2.
        for (int i = from; i < pageItem.listPage.length; i++) {
            if (pageFragment(pageItem.listPage[i]) != null) return i;
        }
        return -1;
    }

    /**
     * Steps pageItem one call at a time until getPageIndex equals index; each nextPage or prePage
     * call must move the index toward it, or these loops don't end.
     */
    private void moveTo(int index) {
        while (pageItem.getPageIndex() < index) pageItem.nextPage();
        while (pageItem.getPageIndex() > index) pageItem.prePage();
    }

    private void showPage(int index) {
        // pageItem must be moved first, since getPage reads the page at its current index.
        moveTo(index);
        shownPages.push(index);
        // The stack push and the fragment push must stay paired, because onGoPreviousPage pops one
        // of each.
        pushFragment(pageFragment(pageItem.getPage()));
    }

    @Override
    public void onGoNextPage() {
        // In reschedule mode, leaving the slot page always triggers the reschedule call, whatever
        // pages follow.
        if (rescheduleBookingId != null) {
            onRescheduleAppointment();
            return;
        }
        // The search starts after the current index, so pages mapped to null are skipped; past the
        // end of the list the flow moves on to booking.
        int next = findPage(pageItem.getPageIndex() + 1);
        if (next < 0) {
            onGoConsultOrAppointment();
        } else {
            showPage(next);
        }
    }

    @Override
    public void onGoPreviousPage() {
        // Pops the current page; if that was the first shown page, the activity closes.
        shownPages.pop();
        if (shownPages.isEmpty()) {
            finish();
            return;
        }
        // For example, with shown indices 0, 2 and 3 and 3 on top, after the pop pageItem returns
        // to 2 and the fragment back stack drops the page for 3.
        moveTo(shownPages.peek());
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        onGoPreviousPage();
    }

    @Override
    public void onSkipAll() {
        onGoConsultOrAppointment();
    }

    @Override
    public void onGoConsultOrAppointment() {
        // A later time-slot page, if there is one, is shown next, passing over the pages in
        // between; when called from the time-slot page, the scan starts past it.
        for (int i = pageItem.getPageIndex() + 1; i < pageItem.listPage.length; i++) {
            if (pageFragment(pageItem.listPage[i]) instanceof SelectTimeSlotFragment) {
                showPage(i);
                return;
            }
        }
        // The request is built from this activity with the other-symptom text and the chosen slot;
        // the subscription is held by RxDisposeManager rather than by this activity, and the
        // loading view covers the call.
        RxDisposeManager.instance.add(NetworkService.createBooking(new CreateBookingRequest(this, otherSymptom, timeSlot))
                .doOnSubscribe(() -> toggleLoading(true))
                .doOnTerminate(() -> toggleLoading(false))
                .subscribe(new SubscriberImpl<BookingInfo>() {
                    @Override
                    public void onNext(BookingInfo booking) {
                        // an on-demand consult waits for its doctor; an appointment shows on the home card
                        if (timeSlot == null) {
                            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward
                            // with the booking id, closing the activities above it, instead of
                            // stacking a new one.
                            startActivity(new Intent(PreConsultNewActivity.this, MainActivity.class)
                                    .putExtra(MainActivity.EXTRA_BOOKING_ID, booking.getBookingId())
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        }
                        // Both kinds of booking close this flow once the booking is created.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request stays on the current page and shows the error's message
                        // in an alert.
                        showMessageOnUIThread(getString(R.string.alert), e.getMessage());
                    }
                }));
    }

    @Override
    public int getServiceType() {
        return serviceType;
    }

    @Override
    public ProfileInfo getProfile() {
        return profile;
    }

    @Override
    public void setProfile(ProfileInfo profile) {
        this.profile = profile;
    }

    @Override
    public ConsultProfile getConsultProfile() {
        return consultProfile;
    }

    @Override
    public void setConsultProfile(ConsultProfile consultProfile) {
        this.consultProfile = consultProfile;
    }

    @Override
    public BookingInfo getDraftBookingInfo() {
        // Returns the same instance on every call, so pages fill it in place.
        return draftBookingInfo;
    }

    @Override
    public DoctorInfo getDoctor() {
        return doctor;
    }

    @Override
    public void setDoctor(DoctorInfo doctor) {
        this.doctor = doctor;
    }

    @Override
    public List<SymptomModel> getSymptomModel() {
        return symptomModels;
    }

    @Override
    public List<SymptomModel> getSymptomToggleModel() {
        return symptomToggleModels;
    }

    @Override
    public String getOtherSymptom() {
        return otherSymptom;
    }

    @Override
    public void setOtherSymptom(String otherSymptom) {
        this.otherSymptom = otherSymptom;
    }

    @Override
    public List<SymptomModel> getServiceModel() {
        return serviceModels;
    }

    @Override
    public int getPreSelectServiceIndex() {
        return preSelectServiceIndex;
    }

    @Override
    public void setPreSelectServiceIndex(int index) {
        preSelectServiceIndex = index;
    }

    @Override
    public void setSymptomTimestamp(long timestamp) {
    }

    @Override
    public void setMedicationTimestamp(long timestamp) {
    }

    @Override
    public EmergencyContact getEmergencyRequest() {
        // Returns the same instance on every call, so changes a caller makes to it persist here.
        return emergencyContact;
    }

    @Override
    public void setTimeSlot(TimeBlock timeBlock) {
        timeSlot = timeBlock;
    }

    @Override
    public List<PhotoModel> getPhotos() {
        // Returns the same list on every call, so photos a caller adds stay in this activity.
        return photos;
    }

    private void onRescheduleAppointment() {
        // Precondition: the time-slot page set timeSlot before calling onGoNextPage; its start
        // time is what moves the booking.
        NetworkService.rescheduleAppointment(rescheduleBookingId, timeSlot.getStartTime())
                .doOnSubscribe(() -> toggleLoading(true))
                .doOnTerminate(() -> toggleLoading(false))
                .subscribe(new SubscriberImpl<AppointmentHistoryInfo>() {
                    @Override
                    public void onNext(AppointmentHistoryInfo appointment) {
                        // Closes the flow once the server confirms the new time.
                        finish();
                    }
                });
    }
}
