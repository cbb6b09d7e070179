/*
 * Fetches appointment history pages and cancellation reasons from NetworkService and hands them to
 * the view, toggling the view's loading state around each request. Each subscription is added to
 * RxDisposeManager.instance. Only onNext reaches the view, so the view hears about a request only
 * when a result arrives.
 */
package com.project.WhiteCoat.presentation.fragment.appointment;

import com.project.WhiteCoat.module.rx.RxDisposeManager;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.response.appointment_history.AppointmentHistoryInfo;
import com.project.WhiteCoat.remote.response.cancellation_reason.CancellationReason;

import java.util.List;

public class AppointmentPresenter implements AppointmentContact.Presenter {

    AppointmentContact.View mView;

    public AppointmentPresenter(AppointmentContact.View mView) {
        this.mView = mView;
    }

    @Override
    public void getAppointmentHistory(int page) {
        RxDisposeManager.instance.add(NetworkService.getAppointmentHistory(page)
                .doOnSubscribe(() -> mView.onToggleLoading(true))
                .doOnTerminate(() -> mView.onToggleLoading(false))
                .doOnUnsubscribe(() -> mView.onToggleLoading(false))
                .subscribe(new SubscriberImpl<List<AppointmentHistoryInfo>>() {
                    @Override
                    public void onNext(List<AppointmentHistoryInfo> histories) {
                        // The requested page is passed back with the rows, so the view can tell a
                        // page 1 reload from an appended page.
                        mView.onGetAppointmentHistory(page, histories);
                    }
                }));
    }

    @Override
    public void getCancellationReasons(AppointmentHistoryInfo item) {
        RxDisposeManager.instance.add(NetworkService.getAppointmentCancellationReasons()
                .doOnSubscribe(() -> mView.onToggleLoading(true))
                .doOnTerminate(() -> mView.onToggleLoading(false))
                .doOnUnsubscribe(() -> mView.onToggleLoading(false))
                .subscribe(new SubscriberImpl<List<CancellationReason>>() {
                    @Override
                    public void onNext(List<CancellationReason> reasons) {
                        // The item is carried through so the view knows which appointment the
                        // reasons belong to. The reasons request itself does not use the item.
                        mView.onGetCancellationReasons(item, reasons);
                    }
                }));
    }
}
