/*
 * Renders one upcoming appointment as a card and turns it into a start button as its time nears.
 * onShowAppointment must come first: it stores the context and AppointmentInfo that the other
 * methods read, stops earlier polling, shows the card and calls onSetupUI. onSetupUI fills the
 * texts and applies the confirmed or pending style through setAppointmentBackgroundByStatus. For
 * confirmed online or text appointments it also runs checkAppointmentTime once and then every 10 s
 * on handlerCountDown. Clicks go to the OnAppointmentListener, which must be set before the user
 * taps.
 */
package com.project.WhiteCoat.presentation.custom_view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.dialog.ThinkWellAlertDialog;
import com.project.WhiteCoat.remote.response.appointment.AppointmentInfo;
import com.project.WhiteCoat.utils.DateTimeUtils;
import com.project.WhiteCoat.utils.MasterDataUtils;
import com.project.WhiteCoat.utils.SharedManager;
import com.project.WhiteCoat.utils.Utility;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class AppointmentTab extends LinearLayout {

    @BindView(R.id.constaint_group)
    ConstraintLayout constraintGroup;
    @BindView(R.id.tv_type_appointment)
    PrimaryText tvAppointment;
    @BindView(R.id.tv_appointment_status)
    PrimaryText tvAppointmentStatus;
    @BindView(R.id.tv_more_info)
    PrimaryText tvMoreInfo;
    @BindView(R.id.tv_doctor_name)
    PrimaryText tvDoctorName;
    @BindView(R.id.tv_date)
    PrimaryText tvDate;
    @BindView(R.id.tv_content)
    PrimaryText tvContent;
    @BindView(R.id.tv_child_name)
    PrimaryText tvChildName;
    @BindView(R.id.tv_document_required)
    PrimaryText tvDocumentRequired;
    @BindView(R.id.ln_status)
    LinearLayout lnStatus;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.imv_start)
    ImageView imvStart;
    @BindView(R.id.viewContent)
    View viewContent;
    /**
     * The formatted date and time strings and the parsed Date serve the getters, isHadAppointment
     * and the countdown; they are filled only when the appointment time parses.
     */
    private String dateAppointment;
    private String timeAppointment;
    private Context parentContext;
    private Date appointmentDate;
    private Date dateTimeAppointment;
    private OnAppointmentListener listener;
    private AppointmentInfo appointmentInfo;
    /**
     * Created along with the view, so it posts to that thread's looper, normally the main thread,
     * which lets checkCountDown update views.
     */
    Handler handlerCountDown = new Handler();

    @BindView(R.id.ln_appointment)
    LinearLayout lnAppointment;

    /**
     * Each run re-checks the time and then schedules itself again 10 s later, until disposed()
     * clears isCountdown.
     */
    final Runnable checkCountDown = new Runnable() {
        @Override
        public void run() {
            checkAppointmentTime(dateTimeAppointment);
            if (isCountdown) {
                handlerCountDown.postDelayed(checkCountDown, 10000);
            }
        }
    };

    public AppointmentTab(Context context) {
        super(context);
        initView();
    }

    public AppointmentTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AppointmentTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Passing this as root attaches the layout to this view and returns this, so the bind
        // below fills this class's fields.
        View view = inflate(getContext(), R.layout.layout_appoinment_tab, this);
        ButterKnife.bind(view);
    }

    /**
     * Each tab has its own. disposed() stops this tab's polling chains and drops their pending
     * checks.
     */
    private boolean isCountdown = false;

    public void disposed() {
        isCountdown = false;
        handlerCountDown.removeCallbacks(checkCountDown);
    }

    public void onShowAppointment(Context parentContext, AppointmentInfo appointment) {
        this.parentContext = parentContext;
        this.appointmentInfo = appointment;
        // The polling of an appointment shown before stops; onSetupUI starts it again if this one polls.
        disposed();
        lnAppointment.setVisibility(VISIBLE);
        onSetupUI(appointment);

    }

    /**
     * Only hides the card; polling started by onShowAppointment keeps running until disposed() is
     * called.
     */
    public void onHideAppointment() {
        lnAppointment.setVisibility(View.GONE);
    }

    private void checkAppointmentTime(Date appointmentTimeInfo) {
        // Positive while the appointment is still ahead. Example: an appointment at 10:00 checked
        // at 09:58 gives 120000 ms, within the 3-minute window of 180000 ms, so the card switches
        // to start. A time already past gives a negative value and also switches.
        long diffInMillies = appointmentTimeInfo.getTime() - DateTime.now().getMillis();
        int minutesCheck = 3;
        // Indonesian users get a 5-minute window unless the consult type is 1.
        if (MasterDataUtils.getInstance().isIndonesianUser() && getConsultType() != 1) minutesCheck = 5;
        if (diffInMillies <= TimeUnit.MINUTES.toMillis(minutesCheck)) {
            tvAppointmentStatus.setText(getContext().getString(R.string.start_now));
            setStatusBackground(parentContext.getResources().getColor(R.color.secondColorPrimary));
            //change to background
            setContainerBackground(parentContext.getResources().getColor(R.color.green_background),
                    getResources().getColor(R.color.secondColorPrimary));
            tvMoreInfo.setTextColor(parentContext.getResources().getColor(R.color.secondColorPrimary));
            divider.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            imvStart.setVisibility(View.VISIBLE);
            // In the start state the status pill becomes the start button, content and divider are
            // hidden and the start icon is shown. The click listener is set again on every tick
            // while the card stays in this state.
            tvAppointmentStatus.setOnClickListener(view -> {
                // Disabling the button for 1 s swallows repeated taps, so one tap starts one
                // consult.
                tvAppointmentStatus.setEnabled(false);
                tvAppointmentStatus.postDelayed(() -> {
                    tvAppointmentStatus.setEnabled(true);
                }, 1000);
                // Appointment type 3 with service type 8 first asks whether to share the mood log.
                // Yes saves the flag and booking id in SharedManager before goStartThinkWell; No
                // goes to onStartConsult; dismissing does nothing.
                if (getAppointmentType() == 3 && getServiceType() == 8) {
                    ThinkWellAlertDialog.Builder builder = new ThinkWellAlertDialog.Builder(parentContext)
                            .setTitle(parentContext.getString(R.string.dialog_think_well_share_mood_log_title))
                            .setPositive(parentContext.getString(R.string.yes), () -> {
                                SharedManager.getInstance().putBoolean("THINK_WELL_SHARE", true);
                                SharedManager.getInstance().putString("THINK_WELL_BOOKING_ID", getBookingId());
                                listener.goStartThinkWell();
                            })
                            .setNegative(parentContext.getString(R.string.no), () -> listener.onStartConsult())
                            .setOnDismiss(() -> { })
                            .setContent(parentContext.getString(R.string.dialog_think_well_share_mood_log_body));
                    builder.show();
                } else {
                    listener.onStartConsult();
                }
            });

        } else {
            // Outside the window the card keeps, or returns to, its confirmed or pending style.
            setAppointmentBackgroundByStatus();
        }
    }

    /**
     * The first tick comes 10 s later, because the caller has already checked once. Every call
     * adds its own chain; onShowAppointment and disposed() stop this tab's chains.
     */
    private void countDownCheckValid() {
        isCountdown = true;
        handlerCountDown.postDelayed(checkCountDown, 10000);
    }

    /**
     * True only while the card is visible and the appointment's date (day and year) is today's.
     */
    public boolean isHadAppointment() {
        if (appointmentDate == null) return false;
        LocalDate dayCompare = new DateTime(appointmentDate).toLocalDate();
        LocalDate currentDate = new DateTime().toLocalDate();
        return (lnAppointment.getVisibility() == View.VISIBLE) && (dayCompare.equals(currentDate));

    }

    private void onSetupUI(AppointmentInfo appointmentTimeInfo) {
        // Optional rows are reset first because the same tab is reused for each appointment shown.
        tvDocumentRequired.setVisibility(View.GONE);
        tvChildName.setVisibility(View.GONE);
        // A child name takes priority; otherwise text sessions (type 3) show the user's own full
        // name.
        if (Utility.isNotEmpty(appointmentTimeInfo.getChildName())) {
            tvChildName.setText(appointmentTimeInfo.getChildName());
            tvChildName.setVisibility(VISIBLE);
        } else if (appointmentTimeInfo.getAppointmentType() == 3) {
            tvChildName.setText(MasterDataUtils.getInstance().getProfileInfo().getFullName());
            tvChildName.setVisibility(VISIBLE);
        }
        // Type 3 is text-based, 2 is online and anything else is in-clinic; only in-clinic can
        // show the documents-required label.
        if (appointmentTimeInfo.getAppointmentType() == 3) {
            tvAppointment.setText(R.string.text_based_session);
        } else if (appointmentTimeInfo.getAppointmentType() == 2) {
            tvAppointment.setText(parentContext.getResources().getString(R.string.online_appointment));
        } else {
            tvAppointment.setText(parentContext.getResources().getString(R.string.in_clinic_appointment));
            if (Utility.isNotEmpty(appointmentTimeInfo.getDocumentsRequired())) {
                tvDocumentRequired.setVisibility(VISIBLE);
            }
        }
        // Service type 4 shows the supervised_art text instead of a doctor. Other types show
        // "Doctor, Specialisation", or the specialisation alone when there is no doctor name.
        if (appointmentTimeInfo.getServiceType() != 4) {
            if (Utility.isNotEmpty(appointmentTimeInfo.getDoctorName())) {
                tvDoctorName.setText(appointmentTimeInfo.getDoctorName() + ", " + appointmentTimeInfo.getSpecialisationName());
            } else {
                tvDoctorName.setText(appointmentTimeInfo.getSpecialisationName());
            }
        } else {
            tvDoctorName.setText(getContext().getString(R.string.supervised_art));
        }
        // The clinic line is shown here, but setAppointmentBackgroundByStatus hides it again for
        // confirmed appointments, so it stays visible only for pending ones.
        if (Utility.isNotEmpty(appointmentTimeInfo.getClinicName())) {
            tvContent.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            tvContent.setText(parentContext.getResources().getString(R.string.clinic_will_contact_you_to_, appointmentTimeInfo.getClinicName()));
        }
        setAppointmentBackgroundByStatus();
        // Parsed in the appointment's own time zone; when parsing gives null, the date text and
        // the countdown are skipped.
        Date date = DateTimeUtils.getDateFromStringTimeZone(appointmentTimeInfo.getAppointmentTime(), appointmentTimeInfo.getTimezone());
        if (date != null) {
            String format = DateTimeUtils.getPreferredDateTimeFormat(getContext());
            dateAppointment = Utility.formatDate(getContext(), date, format);
            appointmentDate = date;
            timeAppointment = DateTimeUtils.getTimeString(getContext(), date);
            //format date for sign
            if (appointmentTimeInfo.getServiceType() == 4) {
                // Service type 4 reparses the raw time with a fixed pattern, without the time
                // zone. It then shows it as day, short month, two-digit year and 12-hour time
                // inside appointment_sing_time.
                Date originalFormatDate = DateTimeUtils.getDateFromString(appointmentTimeInfo.getAppointmentTime(), "yyyy-MM-dd'T'HH:mm:ss");
                String outputDate = DateTimeUtils.getDateTimeString(originalFormatDate, "d MMM yy, hh:mm aa");
                tvDate.setText(parentContext.getResources().getString(R.string.appointment_sing_time, outputDate));
            } else {
                tvDate.setText(dateAppointment);
            }
            //auto check countdown for confirmed online and text appointments
            dateTimeAppointment = date;
            // Only confirmed (status 2) online or text appointments poll: one check runs at once,
            // then countDownCheckValid schedules the next.
            if ((appointmentTimeInfo.getAppointmentType() == 2 || appointmentTimeInfo.getAppointmentType() == 3) && appointmentTimeInfo.getAppointmentStatus() == 2) {
                checkAppointmentTime(date);
                countDownCheckValid();
            }
        }
        // Tapping the card body is reported only for service type 4 appointments.
        viewContent.setOnClickListener(view -> {
            if (appointmentTimeInfo.getServiceType() == 4) {
                listener.onClickArtAppointment();
            }
        });

    }

    private void setAppointmentBackgroundByStatus() {
        // Status 2 is confirmed: it uses blue18 and hides content and divider. Any other status is
        // pending and uses gray_B2. The more-info listener is attached again on each call.
        if (appointmentInfo.getAppointmentStatus() == 2) {
            tvAppointmentStatus.setText(getContext().getString(R.string.text_confirmed));
            setStatusBackground(parentContext.getResources().getColor(R.color.blue18));
            //change to background
            setContainerBackground(parentContext.getResources().getColor(R.color.white),
                    getResources().getColor(R.color.blue18));
            tvMoreInfo.setTextColor(parentContext.getResources().getColor(R.color.blue18));
            tvContent.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            tvAppointmentStatus.setText(getContext().getString(R.string.text_pending));
            setStatusBackground(parentContext.getResources().getColor(R.color.gray_B2));
            //change to background
            setContainerBackground(parentContext.getResources().getColor(R.color.white),
                    getResources().getColor(R.color.gray_B2));
            tvMoreInfo.setTextColor(parentContext.getResources().getColor(R.color.gray_B2));
        }
        tvMoreInfo.setOnClickListener(view -> {
            listener.onShowMoreInfo();
        });
    }

    /**
     * Status pill: 25 dp corners and a 1 px stroke in the same color as the fill.
     */
    private void setStatusBackground(int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(Utility.convertDpToPixel(25, parentContext));
        gd.setStroke(1, color);
        gd.setColor(color);
        lnStatus.setBackground(gd);
    }

    /**
     * Card outline: 7 dp corners and a 2 px stroke in strokeColor around the fill color.
     */
    private void setContainerBackground(int color, int strokeColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color); // Changes this drawbale to use a single color instead of a gradient
        gd.setCornerRadius(Utility.convertDpToPixel(7, parentContext));
        gd.setStroke(2, strokeColor);
        gd.setColor(color);
        constraintGroup.setBackground(gd);
    }

    public void setListener(OnAppointmentListener listener) {
        this.listener = listener;
    }

    public interface OnAppointmentListener {
        void onShowMoreInfo();

        void onStartConsult();

        void onClickArtAppointment();

        void goStartThinkWell();
    }

    /**
     * These getters read appointmentInfo, so onShowAppointment must have run before any of them is
     * called.
     */
    public String getBookingId() {
        return appointmentInfo.getBookingId();
    }

    public int getServiceType() {
        return appointmentInfo.getServiceType();
    }

    public int getConsultType() {
        return appointmentInfo.getConsultType();
    }

    public String getTimeAppointment() {
        return timeAppointment;
    }

    public String getDoctorName() {
        return appointmentInfo.getDoctorName();
    }

    public int getAppointmentType() {
        return appointmentInfo.getAppointmentType();
    }

}
