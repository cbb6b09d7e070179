/*
 * Shows appointment history records as rows in a RecyclerView, one row per AppointmentHistoryInfo.
 * setHistory and insertHistory change the list that was passed to the constructor in place, so
 * that list must be mutable and is shared with the caller. Each bind first runs ViewHolder.onBind,
 * which fills the row from the item's service type, appointment type and status. It then runs
 * onProposedConsultation, which can overwrite the consultation label, status badge, date text and
 * row tap handler set earlier. Taps on cancel, reschedule, consult and the row content go to the
 * OnAppointmentListener given to setListener.
 */
package com.project.WhiteCoat.presentation.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;
import com.project.WhiteCoat.remote.response.appointment_history.AppointmentHistoryInfo;
import com.project.WhiteCoat.remote.response.appointment_history.ProposedConsultationInfo;
import com.project.WhiteCoat.remote.response.appointment_history.ProposedConsultationType;
import com.project.WhiteCoat.tracking.EventProperty;
import com.project.WhiteCoat.tracking.TrackingService;
import com.project.WhiteCoat.utils.DateTimeUtils;
import com.project.WhiteCoat.utils.MasterDataUtils;
import com.project.WhiteCoat.utils.Utility;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Stored without copying, so the caller's list and this adapter see the same entries.
     */
    private final List<AppointmentHistoryInfo> historyInfos;
    /**
     * Can stay null. Cancel taps and the ART row tap do nothing while it is null.
     */
    private AppointmentAdapter.OnAppointmentListener listener;

    public AppointmentAdapter(Context context, List<AppointmentHistoryInfo> histories) {
        this.mContext = context;
        this.historyInfos = histories;
    }

    /**
     * Clears the shared list and copies in the new entries, then redraws every row. A null
     * argument leaves the list empty.
     */
    public void setHistory(List<AppointmentHistoryInfo> histories) {
        historyInfos.clear();
        if (histories != null) {
            historyInfos.addAll(histories);
        }
        notifyDataSetChanged();
    }

    public void setListener(AppointmentAdapter.OnAppointmentListener listener) {
        this.listener = listener;
    }

    /**
     * positionToStart is read before addAll, so the reported range starts at the first new row.
     * For example, 10 existing rows plus 5 new ones report 5 rows inserted from position 10. A
     * null argument changes and notifies nothing.
     */
    public void insertHistory(List<AppointmentHistoryInfo> data) {
        int positionToStart = historyInfos.size();
        if (data != null) {
            historyInfos.addAll(data);
            notifyItemRangeInserted(positionToStart, data.size());
        }
    }

    @Override
    public AppointmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout params from the XML apply.
        View view = mInflater.inflate(R.layout.rev_appointment_list_detail, parent, false);
        return new AppointmentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppointmentAdapter.ViewHolder holder, int position) {
        // The position passed here is captured by the cancel handler, so onCancelART gets the
        // position the row had when it was bound.
        holder.onBind(historyInfos.get(position), position);
        // hide the divider line above the first item
        if (position == 0) {
            holder.vDivider.setVisibility(View.GONE);
        } else {
            holder.vDivider.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return historyInfos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.tv_type_appointment)
        PrimaryText tvAppointment;
        @BindView(R.id.tv_consult_type)
        TextView tvConsultationType;
        @BindView(R.id.tv_date)
        PrimaryText tvDate;
        @BindView(R.id.tv_child_name)
        PrimaryText tvChildName;
        @BindView(R.id.tv_doctor_name)
        PrimaryText tvDoctorName;
        @BindView(R.id.tv_appointment_status)
        PrimaryText tvAppointmentStatus;
        @BindView(R.id.tv_clinic_address)
        PrimaryText tvClinicAddress;
        @BindView(R.id.tv_clinic)
        PrimaryText tvClinic;
        @BindView(R.id.btn_cancel)
        PrimaryText btnCancel;
        @BindView(R.id.btn_reschedule_cancel)
        PrimaryText btnRescheduleCancel;
        @BindView(R.id.cns_document_require)
        ConstraintLayout cnsDocumentRequire;
        @BindView(R.id.tv_docs_required)
        PrimaryText tvDocsRequired;
        @BindView(R.id.ln_clinic_detail)
        LinearLayout lnClinicDetail;
        @BindView(R.id.viewContent)
        View viewContent;
        @BindView(R.id.btn_consult)
        PrimaryText btnConsult;
        @BindView(R.id.layout_consult)
        ConstraintLayout layoutConsult;
        @BindView(R.id.tv_recommend_consul_date)
        PrimaryText tvRecommendConsultDate;
        @BindView(R.id.group_medications)
        Group groupMedications;
        @BindView(R.id.tv_medications)
        PrimaryText tvMedications;

        Resources mResource;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mResource = itemView.getContext().getResources();
        }

        /**
         * Views are reused across items, so each section is reset before it is set. The order is:
         * consultation label, date, clinic and documents sections, doctor name, status badge,
         * child name, Indonesian slot rule, click handlers, and finally the proposed-consultation
         * overrides.
         */
        public void onBind(AppointmentHistoryInfo item, final int position) {
            // check type session
            boolean isSessionText = false;
            if (item.getAppointmentType() == 3) {
                isSessionText = true;
            }
            // check whether a doctor name is present
            boolean isEmptyDoctorName = item.getDoctorName().isEmpty();

            // A service type with no case below leaves tvConsultationType as the reused row last
            // showed it, unless onProposedConsultation sets it.
            switch (item.getServiceType()) {
                case 1:
                    tvConsultationType.setText(mResource.getString(R.string.general_practitioner));
                    break;
                case 2:
                // Types 2 and 8 share the psychologist label. A text-based session (appointment
                // type 3) gets the psychologist2 string instead.
                case 8:
                    if (isSessionText) {
                        tvConsultationType.setText(mResource.getString(R.string.psychologist2));
                    } else {
                        tvConsultationType.setText(mResource.getString(R.string.psychologist));
                    }
                    break;
                case 4:
                    tvConsultationType.setText(mResource.getString(R.string.supervised_art));
                    break;
                case 3:
                    tvConsultationType.setText(mResource.getString(R.string.paediatrician));
                    break;
                case 7:
                    tvConsultationType.setText(mResource.getString(R.string.obgyn));
                    break;
                case 9:
                    tvConsultationType.setText(mResource.getString(R.string.urology));
                    break;
                case 10:
                    tvConsultationType.setText(mResource.getString(R.string.gastroenterology));
                    break;
                case 11:
                    tvConsultationType.setText(mResource.getString(R.string.cardiology));
                    break;
                case 12:
                    tvConsultationType.setText(mResource.getString(R.string.orthopaedics));
                    break;
                case 13:
                    tvConsultationType.setText(mResource.getString(R.string.dermatology));
                    break;
                case 14:
                    tvConsultationType.setText(mResource.getString(R.string.ophthalmology));
                    break;
                case 15:
                    tvConsultationType.setText(mResource.getString(R.string.renal_medicine));
                    break;
                case 16:
                    tvConsultationType.setText(mResource.getString(R.string.endocrinology));
                    break;
                case 17:
                    tvConsultationType.setText(mResource.getString(R.string.nutritionist));
                    break;
            }
            // The appointment time is read in the item's own timezone. The result is also used
            // later by the reschedule window check.
            Date time = DateTimeUtils.getDateFromStringTimeZone(item.getAppointmentTime(), item.getTimezone());

            // With a null parsed time, tvDate is left empty (a recommended date below may fill it).
            tvDate.setText("");
            if (time != null) {
                String strFormat;
                // A Vietnamese locale gets day/month/year with the year. Every other locale gets
                // day and short month only.
                if ("vi".equals(MasterDataUtils.getInstance().getLanguageLocale(mContext).getLanguage()))
                    strFormat = "\u00b7 dd/MM/yyyy \u00b7 hh:mm aa";
                else strFormat = "\u00b7 d MMM \u00b7 hh:mm aa";
                tvDate.setText(Utility.formatDate(mContext, time, strFormat));
            }

            // All optional clinic and document views start hidden. The branches below show only
            // what this item has.
            cnsDocumentRequire.setVisibility(View.GONE);
            lnClinicDetail.setVisibility(View.GONE);
            tvClinicAddress.setVisibility(View.GONE);
            tvClinic.setVisibility(View.GONE);

            tvDocsRequired.setText("");
            // Type 2 is labelled online and gets no documents or clinic section. Every other type
            // is labelled as a text session or in-clinic and may show both.
            if (item.getAppointmentType() == 2) {
                tvAppointment.setText(mResource.getString(R.string.online_appointment));
            } else {
                int text;
                if (isSessionText) {
                    text = R.string.text_based_session;
                } else {
                    text = R.string.in_clinic_appointment;
                }
                tvAppointment.setText(mResource.getString(text));
                // The document list is not shown for status 3, which the status branch below
                // treats as cancelled.
                if (Utility.isNotEmpty(item.getDocumentsRequired()) && item.getAppointmentStatus() != 3) {
                    // Blank entries are skipped, and each kept entry is followed by ", ". For
                    // example, ["ID", "", "Referral"] builds "ID, Referral, " and is cut to "ID,
                    // Referral". If every entry is blank, the builder stays empty and the section
                    // stays hidden.
                    StringBuilder docsRequired = new StringBuilder();
                    for (String doc : item.getDocumentsRequired()) {
                        if (Utility.isNotEmpty(doc)) {
                            docsRequired.append(doc).append(", ");
                        }
                    }
                    if (docsRequired.length() > 1) {
                        tvDocsRequired.setText(docsRequired.substring(0, docsRequired.length() - 2));
                        cnsDocumentRequire.setVisibility(View.VISIBLE);
                    }
                }
                // The clinic block appears if either value is present. Each line inside it appears
                // only for its own non-empty value.
                if (Utility.isNotEmpty(item.getClinicName()) || Utility.isNotEmpty(item.getClinicAddress())) {
                    lnClinicDetail.setVisibility(View.VISIBLE);
                    if (Utility.isNotEmpty(item.getClinicName())) {
                        tvClinic.setText(item.getClinicName());
                        tvClinic.setVisibility(View.VISIBLE);
                    }

                    if (Utility.isNotEmpty(item.getClinicAddress())) {
                        tvClinicAddress.setText(item.getClinicAddress());
                        tvClinicAddress.setVisibility(View.VISIBLE);
                    }
                }
            }
            tvDoctorName.setText(item.getDoctorName());
            tvDoctorName.setVisibility(isEmptyDoctorName ? View.GONE : View.VISIBLE);
            // The top padding is 16dp when the doctor line is hidden and 12dp when it is shown.
            tvChildName.setPadding(0, Utility.dpToPx(isEmptyDoctorName ? 16 : 12), 0, 0);
            // Cancel is shown and reschedule hidden first (rows are reused), so that the status and
            // Indonesian-slot rules below can change them again.
            btnCancel.setVisibility(View.VISIBLE);
            btnRescheduleCancel.setVisibility(View.GONE);

            // Status 3 is shown as cancelled with a grey badge and no buttons. Status 2 is
            // confirmed with a blue badge. Any other value is shown as pending.
            if (item.getAppointmentStatus() == 3) {
                btnCancel.setVisibility(View.GONE);
                btnRescheduleCancel.setVisibility(View.GONE);
                tvAppointmentStatus.setText(mContext.getString(R.string.cancelled));
                tvAppointmentStatus.setTextColor(mResource.getColor(R.color.white));
                setStatusBackground(mContext, mResource.getColor(R.color.et_text_hint_color));
            } else if (item.getAppointmentStatus() == 2) {
                tvAppointmentStatus.setText(mContext.getString(R.string.text_confirmed));
                tvAppointmentStatus.setTextColor(mResource.getColor(R.color.white));
                setStatusBackground(mContext, mResource.getColor(R.color.blue18));
            } else {
                tvAppointmentStatus.setText(mContext.getString(R.string.text_pending));
                tvAppointmentStatus.setTextColor(mResource.getColor(R.color.white));
                setStatusBackground(mContext, mResource.getColor(R.color.pending_bg));
            }

            // With no child name, the row shows the signed-in profile's full name.
            if (Utility.isNotEmpty(item.getChildName())) {
                tvChildName.setText(item.getChildName());
            } else {
                tvChildName.setText(MasterDataUtils.getInstance().getProfileInfo().getFullName());
            }
            // For Indonesian Paediatrician & ObGyn Slot, unless cancelled
            if (MasterDataUtils.getInstance().isIndonesianUser() && item.getAppointmentStatus() != 3 && (item.getServiceType() == 3 || item.getServiceType() == 7)) {
                btnCancel.setVisibility(View.GONE);
                btnRescheduleCancel.setVisibility(View.VISIBLE);
                // Minutes left are measured from the device clock to the parsed appointment time.
                Date currentTime = Calendar.getInstance().getTime();
                long different = time == null ? 0 : time.getTime() - currentTime.getTime();
                // Integer division truncates to whole minutes. For example, 3h 0m 59s left gives
                // 180 and hides reschedule, while 3h 1m gives 181 and shows it. A past appointment
                // gives a negative value, and one with no time gives 0: both hide it.
                int minutes = (int) (different / (60 * 1000));
                if (minutes <= 180) {
                    btnRescheduleCancel.setVisibility(View.GONE);
                } else {
                    btnRescheduleCancel.setVisibility(View.VISIBLE);
                }
            }
            // ART bookings (service type 4) cancel through onCancelART with the row position. All
            // other types use onCancel.
            btnCancel.setOnClickListener(v -> {
                if (listener != null) {
                    TrackingService.logAnalyticsToMixpanel("Clicked Cancel Appointment", new EventProperty().put("Consult Number", item.getBookingCode()));
                    if (item.getServiceType() != 4) {
                        listener.onCancel(item);
                    } else {
                        listener.onCancelART(position, item);
                    }
                }
            });
            // Only visible through the Indonesian slot rule above, which also requires more than
            // 180 minutes to remain.
            btnRescheduleCancel.setOnClickListener(v -> {
                TrackingService.logAnalyticsToMixpanel("Clicked Reschedule Appointment", new EventProperty().put("Consult Number", item.getBookingCode()));
                listener.onCancelIndoSPAppointment(item);
            });
            // Row taps act only for ART bookings. onProposedConsultation may replace this handler
            // with the lab-result one.
            viewContent.setOnClickListener(v -> {
                if (listener != null && item.getServiceType() == 4) {
                    listener.onClickART();
                }
            });

            // Runs last so that its values take precedence over everything set above.
            onProposedConsultation(item);
        }

        /**
         * When the item yields a proposed-consultation status, this method replaces the status
         * badge and the appointment label and hides cancel. It always sets the consult button, the
         * recommended-date text and the medications group.
         */
        private void onProposedConsultation(AppointmentHistoryInfo item) {
            ProposedConsultationInfo info = item.toProposedConsultationInfo();
            ProposedConsultationInfo.AppointmentStatus status = info.getAppointmentStatus();
            if (status != null) {
                // Android resource ids are positive, so a value of 0 or less keeps the label
                // chosen in onBind.
                if (info.getConsultationTypeResId() > 0)
                    tvConsultationType.setText(info.getConsultationTypeResId());
                tvAppointmentStatus.setText(status.getStatusResId());
                tvAppointmentStatus.setTextColor(mResource.getColor(status.getTextColorResId()));
                setStatusBackground(mContext, mResource.getColor(status.getBackgroundColorResId()));
                btnCancel.setVisibility(View.GONE);
                tvAppointment.setText(info.getAppointmentTypeResId());
            }
            ProposedConsultationInfo.ConsultButton consultButton = info.getConsultButton();
            btnConsult.setEnabled(consultButton.isEnabled());
            btnConsult.setVisibility(consultButton.isVisible() ? View.VISIBLE : View.GONE);
            // The click handler is attached only while the button is enabled. It passes the
            // reminder id, proposal type, preselected profile and benefit id to onConsultClick.
            if (consultButton.isEnabled()) {
                btnConsult.setOnClickListener(view -> {
                    listener.onConsultClick(item.getBookingReminderId(), item.getProposedConsultationType(),
                            item.getPreSelectProfileId(), item.getProfileBenefitId());
                });
            }
            // The consult container follows the button's visibility, so it disappears together
            // with the button.
            layoutConsult.setVisibility(btnConsult.getVisibility());

            Date startDate = DateTimeUtils.getDateFromString(
                    item.getRecommendedStartDate(), item.getTimezone(), "yyyy-MM-dd'T'HH:mm:ss");
            Date endDate = DateTimeUtils.getDateFromString(
                    item.getRecommendedEndDate(), item.getTimezone(), "yyyy-MM-dd'T'HH:mm:ss");
            // When the two dates are on different days, both the recommendation line and tvDate
            // show a range. For example, 3 Mar to 10 Mar fills recommended_consult_date_range with
            // "3 Mar" and "10 Mar", and tvDate with "· 3 Mar" and "10 Mar". With neither date, the
            // appointment time set in onBind stays in tvDate.
            if (startDate != null && endDate != null && !DateTimeUtils.isSameDate(startDate, endDate)) {
                String startDateStr = DateTimeUtils.getDateTimeString(startDate, "d MMM");
                String endDateStr = DateTimeUtils.getDateTimeString(endDate, "d MMM");
                String dateRange = mResource.getString(R.string.recommended_consult_date_range, startDateStr, endDateStr);
                tvRecommendConsultDate.setHtmlText(dateRange);
                startDateStr = DateTimeUtils.getDateTimeString(startDate, "\u00b7 d MMM");
                endDateStr = DateTimeUtils.getDateTimeString(endDate, "d MMM");
                tvDate.setText(mResource.getString(R.string.range, startDateStr, endDateStr));
            } else if (startDate != null || endDate != null) {
                // On the same day, or with only one date known, a single date with its year is
                // shown. The start date is preferred.
                Date date = startDate != null ? startDate : endDate;
                String dateStr = DateTimeUtils.getDateTimeString(date, "d MMM yyyy");
                tvRecommendConsultDate.setHtmlText(mResource.getString(R.string.recommended_consult_date, dateStr));
                dateStr = DateTimeUtils.getDateTimeString(date, "\u00b7 d MMM yyyy");
                tvDate.setText(dateStr);
            }

            if (item.hasMedications()) {
                // flatMap with Stream.of maps each medication one-to-one into the dotted_text
                // format. The results are then joined one per line.
                List<String> medications = item.getMedicationRefill()
                        .stream()
                        .flatMap(medication -> Stream.of(mResource.getString(R.string.dotted_text, medication)))
                        .collect(Collectors.toList());
                tvMedications.setText(String.join("\n", medications));
            }
            groupMedications.setVisibility(item.hasMedications() ? View.VISIBLE : View.GONE);

            // For a past appointment with a lab id, tapping the row opens the lab result instead
            // of any ART handling.
            if (item.isPassed() && item.hasLabId()) {
                viewContent.setOnClickListener(v -> {
                    listener.onGoToLabResultDetails(item.getLab_id());
                });
            }
        }

        /**
         * Draws the status badge as a pill with a 25dp corner radius. The 1px stroke uses the fill
         * color, so no separate border shows.
         */
        private void setStatusBackground(Context context, int color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setCornerRadius(Utility.convertDpToPixel(25F, context));
            drawable.setStroke(1, color);
            drawable.setColor(color);
            tvAppointmentStatus.setBackground(drawable);
        }
    }

    /**
     * Callbacks for the row actions. Each is called only from the click handlers set in
     * ViewHolder.
     */
    public interface OnAppointmentListener {
        void onCancel(AppointmentHistoryInfo item);

        void onCancelART(int position, AppointmentHistoryInfo item);

        void onClickART();

        void onCancelIndoSPAppointment(AppointmentHistoryInfo item);

        void onConsultClick(String bookingReminderId, ProposedConsultationType proposedConsultationType, String preSelectProfileId, String profileBenefitId);

        void onGoToLabResultDetails(String labID);
    }
}
