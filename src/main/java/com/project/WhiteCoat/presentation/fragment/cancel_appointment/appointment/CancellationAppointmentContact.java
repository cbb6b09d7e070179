/*
 * The view learns of success through its one callback, while refusals reach it through BaseView's
 * onShowDialogOK, which CancellationAppointmentPresenter calls.
 */
package com.project.WhiteCoat.presentation.fragment.cancel_appointment.appointment;

import com.project.WhiteCoat.base.BasePresenter;
import com.project.WhiteCoat.base.BaseView;
import com.project.WhiteCoat.remote.request.CancelAppointmentRequest;

/**
 * Contract between the appointment cancellation screen and its presenter.
 */
public interface CancellationAppointmentContact {
    interface View extends BaseView {
        void onCancelAppointmentSuccessfully();
    }

    interface Presenter extends BasePresenter {
        void onCancelAppointment(CancelAppointmentRequest request);
    }
}
