package com.project.WhiteCoat.presentation.fragment.appointment;

import com.project.WhiteCoat.base.BasePresenter;
import com.project.WhiteCoat.base.BaseView;
import com.project.WhiteCoat.remote.response.appointment_history.AppointmentHistoryInfo;
import com.project.WhiteCoat.remote.response.cancellation_reason.CancellationReason;

import java.util.List;

/**
 * Contract between the appointment list and its presenter: pages of appointments, and the
 * cancellation reasons for the appointment about to be cancelled.
 */
public interface AppointmentContact {
    interface View extends BaseView {
        void onGetAppointmentHistory(int page, List<AppointmentHistoryInfo> histories);

        void onGetCancellationReasons(AppointmentHistoryInfo item, List<CancellationReason> reasons);
    }

    interface Presenter extends BasePresenter {
        void getAppointmentHistory(int page);

        void getCancellationReasons(AppointmentHistoryInfo item);
    }
}
