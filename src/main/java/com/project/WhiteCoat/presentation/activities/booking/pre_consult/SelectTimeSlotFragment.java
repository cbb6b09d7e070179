/*
 * Lets the user pick a time slot on one of the next 14 days, online or walk-in, and hands it to
 * the host. Picking a date in the date picker calls onLoadTimeSlots, which fetches that day's
 * schedule for the host's service and doctor and caches the response. onShowTimeSlots then fills
 * TimeSlotAdapter from the cache, so switching between online and walk-in redraws without a new
 * request. The adapter keeps the tapped slot, which enables Confirm; every redraw clears it and
 * disables Confirm again.
 */
package com.project.WhiteCoat.presentation.activities.booking.pre_consult;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.custom_view.HorizontalDatePickerView;
import com.project.WhiteCoat.presentation.custom_view.PrimaryButtonNew;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.response.appointment_schedule.TimeBlock;
import com.project.WhiteCoat.remote.response.appointment_schedule.TimeSlotResponse;
import com.project.WhiteCoat.utils.DateTimeUtils;
import com.project.WhiteCoat.utils.Utility;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Pre-consult page: the server's time slots of the service for the picked date, online or walk-in;
 * Confirm hands the chosen slot to the host and moves on.
 */
public class SelectTimeSlotFragment extends BaseFragmentNew {

    /**
     * Number of days the date picker offers, counted from today.
     */
    private static final int DAYS = 14;

    @BindView(R.id.date_picker_view)
    HorizontalDatePickerView datePicker;
    @BindView(R.id.rcv_timeslot)
    RecyclerView rcvTimeSlot;
    @BindView(R.id.tv_hint_walk_in)
    PrimaryText tvHintWalkIn;
    @BindView(R.id.btn_confirm)
    PrimaryButtonNew btnConfirm;
    @BindView(R.id.radio_group_button)
    RadioGroup radioConsultType;
    @BindView(R.id.rd_online)
    RadioButton rdOnline;
    @BindView(R.id.rd_walk_in)
    RadioButton rdWalkin;
    @BindView(R.id.tv_unavailable_time_slots)
    PrimaryText tvUnavailableTimeSlots;
    @BindView(R.id.ln_time_slot_container)
    LinearLayout lnTimeSlotContainer;
    @BindView(R.id.ln_consult)
    LinearLayout consult_place_layout;
    @BindView(R.id.tv_booking_note)
    PrimaryText tvBookingNote;
    @BindView(R.id.tv_slot_left)
    TextView tvSlotLeft;

    PreConsultNewContact.SymptomListener symptomListener;
    /**
     * The last schedule received; null until the first request answers, and read again on each
     * online/walk-in switch.
     */
    private TimeSlotResponse timeSlotResponse;
    private final TimeSlotAdapter adapter = new TimeSlotAdapter();

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.frag_select_time_slot;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        symptomListener = (PreConsultNewContact.SymptomListener) context;
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rcvTimeSlot.setAdapter(adapter);
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        // Starts at midnight today, so the picker's first day and the first request use the same
        // date.
        datePicker.setDates(today, DAYS, ContextCompat.getColor(requireContext(), R.color.colorPrimary), this::onLoadTimeSlots);
        radioConsultType.setOnCheckedChangeListener((group, checkedId) -> onShowTimeSlots());
        btnConfirm.setEnable(false);
        // The slot is handed over before onGoNextPage, since in the reschedule flow the host reads
        // it there straight away.
        btnConfirm.setOnClickListener(v -> {
            symptomListener.setTimeSlot(adapter.selected);
            symptomListener.onGoNextPage();
        });
        onLoadTimeSlots(today);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.lbl_preConsult));
        setButtonRightDrawable(R.drawable.icon_close_white);
    }

    private void onLoadTimeSlots(DateTime date) {
        // The doctor id is sent as null when the host has no doctor, and the day as a yyyy-MM-dd
        // string; the request is kept in subscription with the fragment's other requests.
        subscription.add(NetworkService.getAppointmentSchedule(symptomListener.getServiceType(),
                        symptomListener.getDoctor() != null ? symptomListener.getDoctor().getDoctorId() : null, date.toString("yyyy-MM-dd"))
                .doOnSubscribe(() -> toggleLoading(true))
                .doOnTerminate(() -> toggleLoading(false))
                .subscribe(new SubscriberImpl<TimeSlotResponse>() {
                    @Override
                    public void onNext(TimeSlotResponse response) {
                        timeSlotResponse = response;
                        onShowTimeSlots();
                    }
                }));
    }

    private void onShowTimeSlots() {
        // Nothing is shown until a response arrives, for example when the radio changes first.
        if (timeSlotResponse == null) return;
        boolean walkIn = rdWalkin.isChecked();
        // The online/walk-in selector shows only when the day has walk-in slots.
        consult_place_layout.setVisibility(Utility.isNotEmpty(timeSlotResponse.getWalkin()) ? View.VISIBLE : View.GONE);
        tvHintWalkIn.setVisibility(walkIn ? View.VISIBLE : View.GONE);
        List<TimeBlock> blocks = walkIn ? timeSlotResponse.getWalkin() : timeSlotResponse.getOnline();
        // A null list is treated as no slots.
        adapter.setBlocks(blocks == null ? new ArrayList<>() : blocks);
        boolean empty = adapter.blocks.isEmpty();
        lnTimeSlotContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
        tvUnavailableTimeSlots.setVisibility(empty ? View.VISIBLE : View.GONE);
        tvSlotLeft.setText(getString(R.string.x_slots_left, timeSlotResponse.getNumberOfBookableSlot()));
        // The next-available note appears only when this day has no slots and the server named a
        // later date.
        boolean hasNext = empty && Utility.isNotEmpty(timeSlotResponse.getNextAvailableDate());
        tvBookingNote.setVisibility(hasNext ? View.VISIBLE : View.GONE);
        if (hasNext) {
            tvBookingNote.setText(getString(R.string.next_available_date_, timeSlotResponse.getNextAvailableDate()));
        }
        // setBlocks has just cleared the selection, so Confirm stays disabled until a new slot is
        // tapped.
        btnConfirm.setEnable(false);
    }

    /**
     * A single-choice list of the current blocks; selected is matched by reference and reset by
     * setBlocks, so a highlight never carries over to a new list.
     */
    private class TimeSlotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<TimeBlock> blocks = new ArrayList<>();
        TimeBlock selected;

        void setBlocks(List<TimeBlock> blocks) {
            this.blocks = blocks;
            selected = null;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_slot, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TimeBlock block = blocks.get(position);
            // The root of the item_time_slot layout must be a TextView for this cast to work.
            TextView textView = (TextView) holder.itemView;
            // Each start time is parsed in the block's own timezone before it is formatted.
            textView.setText(DateTimeUtils.getTimeString(textView.getContext(),
                    DateTimeUtils.getDateFromStringTimeZone(block.getStartTime(), block.getTimezone())));
            textView.setSelected(block == selected);
            textView.setOnClickListener(v -> {
                selected = block;
                btnConfirm.setEnable(true);
                // Redraws every row so the previous highlight clears.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return blocks.size();
        }
    }
}
