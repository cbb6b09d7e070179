package com.project.WhiteCoat.remote;

import android.util.Log;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.WCApp;
import com.project.WhiteCoat.eventbus.event.CommonNetworkErrorEvent;
import com.project.WhiteCoat.remote.model.NetworkException;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * The subscriber of every request. onNext and onCompleted do nothing unless overridden; onError
 * reports the failure as a CommonNetworkErrorEvent: the server's message for a NetworkException,
 * a generic message for anything else (no connection, a malformed answer).
 */
public class SubscriberImpl<T> extends Subscriber<T> {

    private static final String TAG = "SubscriberImpl";

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        String message;
        if (e instanceof NetworkException && e.getMessage() != null) {
            message = e.getMessage();
        } else {
            message = WCApp.getContext().getString(R.string.something_went_wrong);
        }
        EventBus.getDefault().post(new CommonNetworkErrorEvent(null, message));
    }
}
