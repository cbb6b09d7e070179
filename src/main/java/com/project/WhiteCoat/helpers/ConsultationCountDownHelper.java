/*
 * Runs second-by-second countdowns for a booking's payment window, an ART window and a pharmacy
 * pickup deadline, and reports each tick to an OnCountDownListener as formatted text. Each public
 * start method stores the context and listener in fields and works out the whole seconds left from
 * a parsed date and the current time. It then either starts a one-second Rx interval limited to
 * that many ticks, or goes straight to the end handling. Every interval joins one
 * CompositeSubscription and delivers on the Android main thread. The end handling either shows a
 * DialogOK2 whose listener calls back, or calls the listener directly, and onDispose stops all
 * running timers.
 */
package com.project.WhiteCoat.helpers;

import android.content.Context;

import com.fullstory.instrumentation.InstrumentInjector;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.dialog.DialogOK2;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.response.address.PharmacyPickup;
import com.project.WhiteCoat.utils.MasterDataUtils;
import com.project.WhiteCoat.utils.Utility;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ConsultationCountDownHelper {
    /**
     * Holds every interval started by this helper so onDispose can stop them together.
     */
    protected CompositeSubscription subscription;
    /**
     * Seconds left for the payment and pickup timers. Their tick handlers read this field on every
     * tick, so a later start call that reassigns it shifts the time shown by a timer that is
     * already running.
     */
    private int timeCountDown = 0;
    private OnCountDownListener mListener;
    private Context mContext;
    /**
     * Set only when an end dialog is shown, and replaced by each later one.
     */
    public DialogOK2 dialogOK2;
    private String bookingId;

    /**
     * Seconds left for the ART and IndoSP timers, kept apart from timeCountDown so those timers
     * read their own values.
     */
    private int timeCountDownArt = 0;
    private int timeCountDownIndSP = 0;

    public ConsultationCountDownHelper() {
        this.subscription = new CompositeSubscription();
    }

    /**
     * Status value 4 counts down to 15 minutes after the consultation end date. Any other status
     * takes the remaining time from Utility's startup count-down helpers. If the end date does not
     * parse, nothing starts and no dialog is shown.
     */
    public void onStartCountDown(Context context, BookingInfo bookingInfo,
                                 OnCountDownListener onPaymentCountDownListener) {
        bookingId = bookingInfo.getBookingId();
        mContext = context;
        mListener = onPaymentCountDownListener;

        if(bookingInfo.getStatusValue() == 4) {
            Date currentDate;
            Date dateTmp = Utility.getDateFromRaw("yyyy-MM-dd'T'HH:mm:ss", bookingInfo.getConsultEndDate());
            Date dateWillBeEnd;

            if (dateTmp != null){
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateTmp);

                // +15 phut
                calendar.add(Calendar.MINUTE, 15);
                dateWillBeEnd = calendar.getTime();

                currentDate = Utility.getCurrentDateSG();

                // Both times are cut to whole seconds before subtracting. For example, an end date
                // of 10:00:00 plus 15 minutes gives 10:15:00, and a current time of 10:14:30
                // leaves 30 ticks. Zero or a negative value shows the end dialog at once.
                timeCountDown = (int) ((dateWillBeEnd.getTime() / 1000) - (currentDate.getTime()/1000));

                if (timeCountDown > 0) {
                    onStartCountDown();
                } else {
                    showEndtimeDialog();
                }
            }
        } else {
            // The value from getCountDownMin is used directly as the number of one-second ticks.
            timeCountDown = (int) Utility.getCountDownMin(Utility.getStartupCountDownDate(bookingInfo));
            if (timeCountDown > 0) {
                onStartCountDown();
            } else {
                showEndtimeDialog();
            }
        }
    }

    /**
     * Same as the three-argument version, except that status 4 adds the given minute count instead
     * of 15. The branch for other statuses ignores minute.
     */
    public void onStartCountDown(Context context, BookingInfo bookingInfo,
                                 OnCountDownListener onPaymentCountDownListener, int minute) {
        bookingId = bookingInfo.getBookingId();
        mContext = context;
        mListener = onPaymentCountDownListener;

        if(bookingInfo.getStatusValue() == 4) {
            Date currentDate;
            Date dateTmp = Utility.getDateFromRaw("yyyy-MM-dd'T'HH:mm:ss", bookingInfo.getConsultEndDate());
            Date dateWillBeEnd;

            if (dateTmp != null){
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateTmp);

                // +X minutes
                calendar.add(Calendar.MINUTE, minute);
                dateWillBeEnd = calendar.getTime();

                currentDate = Utility.getCurrentDateSG();

                timeCountDown = (int) ((dateWillBeEnd.getTime() / 1000) - (currentDate.getTime()/1000));

                if (timeCountDown > 0) {
                    onStartCountDown();
                } else {
                    showEndtimeDialog();
                }
            }
        } else {
            timeCountDown = (int) Utility.getCountDownMin(Utility.getStartupCountDownDate(bookingInfo));
            if (timeCountDown > 0) {
                onStartCountDown();
            } else {
                showEndtimeDialog();
            }
        }
    }

    /**
     * Leaves bookingId unchanged, and on expiry calls onCountEnded directly rather than through a
     * dialog.
     */
    public void onStartPickupCountDown(Context context, PharmacyPickup pharmacyPickup, OnCountDownListener onPaymentCountDownListener) {
        mContext = context;
        mListener = onPaymentCountDownListener;

        // If the collection date does not parse, the deadline keeps the time that
        // Calendar.getInstance gave it.
        Calendar pickupDeadline = Calendar.getInstance();
        DateTime pickupDeadlineDT = Utility.parseDate(pharmacyPickup.getCollectionDateTimeUtc(),
                "yyyy-MM-dd'T'HH:mm:ss.SS ZZ", true);

        if (pickupDeadlineDT != null && pickupDeadline != null) {
            pickupDeadline.setTime(pickupDeadlineDT.toDate());
        }

        Date currentDate = Utility.getCurrentDateSG();

        timeCountDown = (int) ((pickupDeadline.getTime().getTime() / 1000) - (currentDate.getTime() / 1000));

        if (timeCountDown > 0) {
            onStartPickupDeadlineCountDown();
        } else {
            mListener.onCountEnded();
        }
    }

    /**
     * Counts from the booking's creation date rather than its consultation end date and fills
     * timeCountDownArt. On expiry it calls onCountEndedART with no dialog, and nothing happens if
     * the date does not parse.
     */
    public void onStartCountDownART(Context context, BookingInfo bookingInfo,
                                 OnCountDownListener onPaymentCountDownListener) {
        bookingId = bookingInfo.getBookingId();
        mContext = context;
        mListener = onPaymentCountDownListener;

        Date currentDate;
        Date dateTmp = Utility.getDateFromRaw("yyyy-MM-dd'T'HH:mm:ss", bookingInfo.getCreateOn());
        Date dateWillBeEnd;
        InstrumentInjector.log_d("WhiteCoat CreateOn: ", String.valueOf(dateTmp));
        if (dateTmp != null){
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateTmp);

            // +15 phut
            calendar.add(Calendar.MINUTE, 15);
            dateWillBeEnd = calendar.getTime();

            currentDate = Utility.getCurrentDateSG2();

            timeCountDownArt = (int) ((dateWillBeEnd.getTime() / 1000) - (currentDate.getTime()/1000));

            if (timeCountDownArt > 0) {
                onStartCountDownART();
            } else {
                mListener.onCountEndedART();
            }

        }
    }

    /**
     * Counts from the consultation end date plus the given minutes whatever the booking status,
     * and uses timeCountDownIndSP with its own end dialog.
     */
    public void onStartCountDownIndoSP(Context context, BookingInfo bookingInfo,
                                        OnCountDownListener onPaymentCountDownListener, int minute) {
        bookingId = bookingInfo.getBookingId();
        mContext = context;
        mListener = onPaymentCountDownListener;

        Date currentDate;
        Date dateTmp = Utility.getDateFromRaw("yyyy-MM-dd'T'HH:mm:ss", bookingInfo.getConsultEndDate());
        Date dateWillBeEnd;

        if (dateTmp != null){
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateTmp);

            // +X minutes
            calendar.add(Calendar.MINUTE, minute);
            dateWillBeEnd = calendar.getTime();

            currentDate = Utility.getCurrentDateSG();

            timeCountDownIndSP = (int) ((dateWillBeEnd.getTime() / 1000) - (currentDate.getTime()/1000));

            if (timeCountDownIndSP > 0) {
                onStartCountDownIndoSP();
            } else {
                showEndtimeDialogIndoSP();
            }
        }
    }

    private void onStartCountDown() {
        // interval(0, 1) emits 0 at once and then once a second, and take(n) completes right after
        // the nth value. With n = 30 the ticks show 0:30 down to 0:01, and onCompleted runs about
        // 29 seconds after the start. onBackpressureLatest drops stale ticks if the main thread
        // lags, so the shown time comes from the latest tick.
        subscription.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureLatest()
                .take(timeCountDown)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberImpl<Long>() {
                    @Override
                    public void onNext(Long num) {
                        InstrumentInjector.log_d("WhiteCoat", num + "");
                        // num counts ticks from 0, so timeLeft runs from timeCountDown down to 1.
                        // The > 0 check only matters if timeCountDown is lowered while this timer
                        // runs.
                        long timeLeft = timeCountDown - num;
                        if (timeLeft > 0) {
                            // For example, 125 seconds becomes 2 and 5; each part goes through
                            // Utility.getTimeFormat, the parts are joined with a colon, and the
                            // result is wrapped in <b> tags for the listener.
                            long minute = timeLeft / 60;
                            long second = timeLeft % 60;
                            String time = String.format("%s:%s", Utility.getTimeFormat("ss", String.valueOf(minute)),
                                    Utility.getTimeFormat("ss", String.valueOf(second)));
                            mListener.onTick(mContext.getString(R.string.please_complete_your_transaction_in) + " <b>" + time + "</b>");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        showEndtimeDialog();
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    private void onStartPickupDeadlineCountDown() {
        subscription.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureLatest()
                .take(timeCountDown)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberImpl<Long>() {
                    @Override
                    public void onNext(Long num) {
                        InstrumentInjector.log_d("WhiteCoat", num + "");
                        long timeLeft = timeCountDown - num;
                        if (timeLeft > 0) {
                            // Splits the seconds into days, hours and minutes and drops the
                            // leftover seconds. For example, 90061 seconds gives 1 day, 1 hour and
                            // 1 minute, which fill the pickup_countdown_timer string.
                            long days = timeLeft / 86400;
                            long hours = timeLeft % 86400 / 3600;
                            long minutes = timeLeft % 3600 / 60;

                            String countdownTimeMessage = String.format(mContext.getString(R.string.pickup_countdown_timer),
                                    days, hours, minutes);

                            mListener.onTick(countdownTimeMessage);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mListener.onCountEnded();
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    private void onStartCountDownART() {
        subscription.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureLatest()
                .take(timeCountDownArt)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberImpl<Long>() {
                    @Override
                    public void onNext(Long num) {
                        InstrumentInjector.log_d("WhiteCoat", num + "");
                        long timeLeft = timeCountDownArt - num;
                        if (timeLeft > 0) {
                            long minute = timeLeft / 60;
                            long second = timeLeft % 60;
                            String time = String.format("%s:%s", Utility.getTimeFormat("ss", String.valueOf(minute)),
                                    Utility.getTimeFormat("ss", String.valueOf(second)));
                            // Unlike the other payment timers, this one appends the time without
                            // bold tags.
                            mListener.onTick(mContext.getString(R.string.please_complete_your_transaction_in) + " " + time);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mListener.onCountEndedART();
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    /**
     * Picks the prompt text by whether MasterDataUtils reports a Vietnamese user. The listener's
     * onCountEnded runs only when the dialog listener fires, not when the dialog is shown.
     */
    private void showEndtimeDialog() {
        DialogOK2.DialogBuilder dialogBuilder = new DialogOK2.DialogBuilder(mContext);
        dialogBuilder.setTitle(mContext.getString(R.string.buy_medicine_timeup_title));
        String content = MasterDataUtils.getInstance().isVietnameseUser()
                ? mContext.getString(R.string.confirm_medication_timeup_prompt_vn)
                : mContext.getString(R.string.confirm_medication_timeup_prompt);
        dialogBuilder.setContent(content);
        dialogBuilder.setShowIcon(false);
        dialogBuilder.setDialogListener(() -> mListener.onCountEnded());

        dialogOK2 = dialogBuilder.getDialogWithoutLogo();
        dialogOK2.show();
    }

    private void onStartCountDownIndoSP() {
        subscription.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureLatest()
                .take(timeCountDownIndSP)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberImpl<Long>() {
                    @Override
                    public void onNext(Long num) {
                        InstrumentInjector.log_d("WhiteCoat", num + "");
                        long timeLeft = timeCountDownIndSP - num;
                        if (timeLeft > 0) {
                            long minute = timeLeft / 60;
                            long second = timeLeft % 60;
                            String time = String.format("%s:%s", Utility.getTimeFormat("ss", String.valueOf(minute)),
                                    Utility.getTimeFormat("ss", String.valueOf(second)));
                            mListener.onTick(mContext.getString(R.string.please_complete_your_transaction_in) + " <b>" + time + "</b>");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        showEndtimeDialogIndoSP();
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    /**
     * Shown when the IndoSP timer expires. It uses fixed payment-closed texts and an error image,
     * and still reports through onCountEnded.
     */
    private void showEndtimeDialogIndoSP() {
        DialogOK2.DialogBuilder dialogBuilder = new DialogOK2.DialogBuilder(mContext);
        dialogBuilder.setTitle(mContext.getString(R.string.lbl_payment_window_closed));
        dialogBuilder.setContent(mContext.getString(R.string.lbl_payment_close_info));
        dialogBuilder.setDialogListener(() -> mListener.onCountEnded());
        dialogOK2 = dialogBuilder.getDialogWithImage(R.drawable.icon_error);
        dialogOK2.show();
    }

    /**
     * clear stops and removes every timer, and unsubscribe then marks the composite as finished.
     * After that, RxJava stops any timer added to it as soon as it is added.
     */
    public void onDispose() {
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.clear();
                subscription.unsubscribe();
            }
        }
    }

    /**
     * Both end callbacks default to doing nothing, so a listener need only implement onTick and
     * the end events it uses. onCountEnded serves the payment, pickup and IndoSP timers, and
     * onCountEndedART serves only the ART timer.
     */
    public interface OnCountDownListener {
        void onTick(String time);

        default void onCountEndedART() {
            //Do nothing
        }

        default void onCountEnded() {
            //Do nothing
        }
    }
}
