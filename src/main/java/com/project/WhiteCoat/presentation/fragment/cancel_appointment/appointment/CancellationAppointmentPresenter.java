/*
 * Holds the view passed at construction. Each onCancelAppointment subscribes once to
 * NetworkService.cancelAppointment, registers the subscription with RxDisposeManager and turns the
 * loading indicator on and off around the call.
 */
package com.project.WhiteCoat.presentation.fragment.cancel_appointment.appointment;

import com.project.WhiteCoat.module.rx.RxDisposeManager;
import com.project.WhiteCoat.remote.ErrorCode;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.StatusInfo;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.request.CancelAppointmentRequest;

/**
 * Sends the cancellation; a refusal shows the server's message.
 */
public class CancellationAppointmentPresenter implements CancellationAppointmentContact.Presenter {

    CancellationAppointmentContact.View mView;

    public CancellationAppointmentPresenter(CancellationAppointmentContact.View mView) {
        this.mView = mView;
    }

    @Override
    public void onCancelAppointment(CancelAppointmentRequest request) {
        RxDisposeManager.instance.add(NetworkService.cancelAppointment(request)
                .doOnSubscribe(() -> mView.onToggleLoading(true))
                .doOnTerminate(() -> mView.onToggleLoading(false))
                .doOnUnsubscribe(() -> mView.onToggleLoading(false))
                .subscribe(new SubscriberImpl<StatusInfo>() {
                    @Override
                    public void onNext(StatusInfo statusInfo) {
                        // Only ErrorCode.SUCCESS counts as cancelled; any other code shows the
                        // server's message with no title.
                        if (statusInfo.getErrorCode() == ErrorCode.SUCCESS) {
                            mView.onCancelAppointmentSuccessfully();
                        } else {
                            mView.onShowDialogOK(null, statusInfo.getMessage());
                        }
                    }
                }));
    }
}
