package com.project.WhiteCoat.presentation.fragment;

import android.view.View;

import com.project.WhiteCoat.connection.ConnectionAsyncTask;
import com.project.WhiteCoat.connection.PopupCallback;

/**
 * A payment gateway's page (Acme, ZaloPay) shown in a WebView: the subclass sets it up in initUI
 * and reads the gateway's result from the addresses it is redirected to.
 */
public abstract class PaymentWebViewFragment extends BaseFragment implements PopupCallback, ConnectionAsyncTask.Callback {

    public abstract void initUI();

    public void loadingDialog() {
        onToggleLoading(true);
    }

    public void dismissDialog() {
        onToggleLoading(false);
    }

    /** Leaves the gateway page for the one below it. */
    public void onBackPressed() {
        dismissDialog();
        popupFragment();
    }

    public void goToGenerateReceipt() {
    }

    public void goToSummaryPage() {
    }

    @Override
    public void callbackJson(Object data, int processID, int index, View view) {
    }

    @Override
    public void callBackPopup(Object object, int popupAction, int positionInSource, Object sourceAction) {
    }
}
