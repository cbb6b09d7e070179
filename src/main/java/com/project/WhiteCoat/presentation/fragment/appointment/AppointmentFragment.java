/*
 * Shows the user's appointment history in a RecyclerView, paging through AppointmentPresenter.
 * onLoadPage marks a request as in flight and asks for a page. onGetAppointmentHistory records the
 * page, replaces the list for page 1 or appends otherwise, and decides whether more pages exist. A
 * scroll listener asks for page + 1 at the bottom, while onResume and a finished cancellation
 * reload from page 1. Cancel actions first fetch cancellation reasons and then push the
 * cancellation page; other actions open screens through Navigator.
 */
package com.project.WhiteCoat.presentation.fragment.appointment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.activities.Navigator;
import com.project.WhiteCoat.presentation.adapter.AppointmentAdapter;
import com.project.WhiteCoat.presentation.fragment.cancel_appointment.appointment.CancellationAppointmentFragment;
import com.project.WhiteCoat.remote.response.appointment_history.AppointmentHistoryInfo;
import com.project.WhiteCoat.remote.response.appointment_history.ProposedConsultationType;
import com.project.WhiteCoat.remote.response.cancellation_reason.CancellationReason;
import com.project.WhiteCoat.utils.MasterDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's appointments, a page at a time: the next page is asked for when the list is scrolled
 * to its end, until a page comes back empty.
 */
public class AppointmentFragment extends BaseFragmentNew implements AppointmentContact.View, AppointmentAdapter.OnAppointmentListener {
    @BindView(R.id.rcv_appointment)
    RecyclerView rcvAppointment;

    private AppointmentPresenter mPresenter;
    private AppointmentAdapter mAdapter;
    private final List<AppointmentHistoryInfo> histories = new ArrayList<>();
    /**
     * page is the last page received, not the next one to request. It starts at 1 and takes each
     * page number the presenter reports back.
     */
    private int page = 1;
    /**
     * isLoading blocks a second request while one is in flight. onLoadPage sets it, and it is
     * cleared when a page arrives.
     */
    private boolean isLoading;
    private boolean hasMore = true;

    public static AppointmentFragment newInstance() {
        return new AppointmentFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setMenuVisibility(true, 0, getString(R.string.appointments), 0);
        mPresenter = new AppointmentPresenter(this);
        mAdapter = new AppointmentAdapter(getContext(), histories);
        mAdapter.setListener(this);
        rcvAppointment.setAdapter(mAdapter);
        rcvAppointment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // All four checks are needed: no request in flight, the last page was not empty,
                // the list has rows, and it cannot scroll further down. An empty list cannot
                // scroll, so without the row count it would ask for page 2 at once. Example: page
                // 2 arrives with rows, and reaching the end asks for page 3. If page 3 is empty,
                // hasMore turns false and further scrolling asks for nothing.
                if (!isLoading && hasMore && mAdapter.getItemCount() > 0 && !recyclerView.canScrollVertically(1)) {
                    onLoadPage(page + 1);
                }
            }
        });
        onLoadPage(1);
    }

    /** Back from another screen (a reschedule), the list is asked for again. */
    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the initial load has already set isLoading, so this reload is
        // skipped. Later resumes reload page 1 only when histories is not empty.
        if (!isLoading && !histories.isEmpty()) onLoadPage(1);
    }

    private void onLoadPage(int page) {
        isLoading = true;
        mPresenter.getAppointmentHistory(page);
    }

    @Override
    public void onGetAppointmentHistory(int page, List<AppointmentHistoryInfo> histories) {
        isLoading = false;
        this.page = page;
        // A null or empty page marks the end. No further page is requested on scroll until a page
        // 1 reload brings rows back.
        hasMore = histories != null && !histories.isEmpty();
        // Page 1 replaces what the adapter shows, so a reload after a cancellation or a resume
        // does not duplicate rows. Later pages are added after the existing rows.
        if (page == 1) {
            mAdapter.setHistory(histories);
        } else {
            mAdapter.insertHistory(histories);
        }
    }

    @Override
    public void onGetCancellationReasons(AppointmentHistoryInfo item, List<CancellationReason> reasons) {
        // The callback given to the cancellation page reloads from page 1, so the list is fetched
        // again after the callback runs.
        pushFragment(CancellationAppointmentFragment.newInstance(item, reasons, () -> onLoadPage(1)),
                CancellationAppointmentFragment.class.getName(), 0, true, false);
    }

    @Override
    public void onCancel(AppointmentHistoryInfo item) {
        mPresenter.getCancellationReasons(item);
    }

    @Override
    public void onCancelART(int position, AppointmentHistoryInfo item) {
        mPresenter.getCancellationReasons(item);
    }

    @Override
    public void onClickART() {
    }

    @Override
    public void onCancelIndoSPAppointment(AppointmentHistoryInfo item) {
        // Opens the reschedule screen for the item's appointment type, booking and doctor, using
        // the profile stored in MasterDataUtils.
        Navigator.showRescheduleAppointmentNewScreen(requireActivity(), MasterDataUtils.getInstance().getProfileInfo(), item.getAppointmentType(), item.getBookingId(), item.getDoctorId());
    }

    @Override
    public void onConsultClick(String bookingReminderId, ProposedConsultationType proposedConsultationType, String preSelectProfileId, String profileBenefitId) {
        // The item is matched by booking reminder id within histories. A null id or no match opens
        // nothing, and only the first match is used.
        for (AppointmentHistoryInfo item : histories) {
            if (bookingReminderId != null && bookingReminderId.equals(item.getBookingReminderId())) {
                Navigator.showPreConsultNewScreen(requireActivity(), item.getServiceType(), MasterDataUtils.getInstance().getProfileInfo(), null, false);
                return;
            }
        }
    }

    @Override
    public void onGoToLabResultDetails(String labID) {
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_appointment;
    }
}
