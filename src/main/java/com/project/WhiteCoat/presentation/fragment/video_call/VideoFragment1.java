/*
 * Runs a video consultation for one booking through VideoCall, with this fragment as its listener.
 * onViewCreated reads the token and booking from the arguments, picks the button row for the
 * booking's service type, fills in the doctor, then connects; VideoCall reports back through
 * onConnected, onParticipantConnected or onConnectFailure. The control buttons act on the current
 * videoCall, which connect replaces each time it runs, and onDestroyView disconnects it. The call
 * timer and the upload-request listener live in the subscription field.
 */
package com.project.WhiteCoat.presentation.fragment.video_call;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.module.video.VideoCall;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.dialog.upload_file.RequestUploadFileHelper;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.request.UpdateBookingStatusRequest;
import com.twilio.video.VideoView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The video consultation: joins the booking's room with the token, shows the doctor and "calling"
 * until the doctor joins, then the videos and the call time. End leaves the call and marks the
 * consultation ended. The doctor's request for files opens the upload dialog.
 */
public class VideoFragment1 extends BaseFragmentNew implements VideoCall.Listener {
    private static final String TOKEN_KEY = "TOKEN_KEY";
    private static final String BOOKING_INFO_KEY = "BOOKING_INFO_KEY";
    /**
     * Service type value that switches the screen to the alternate button row, which has its own
     * mute and camera buttons.
     */
    private static final int SERVICE_TYPE_ART = 4;
    /**
     * Status sent in UpdateBookingStatusRequest when the user ends the call.
     */
    private static final String STATUS_CONSULT_ENDED = "4";

    @BindView(R.id.Ibtnconnect)
    ImageButton Ibtnconnect;
    @BindView(R.id.IbtnMedicine)
    ImageView IbtnMedicine;
    @BindView(R.id.IbtnCamera)
    ImageView IbtnCamera;
    @BindView(R.id.IbtnMute)
    ImageView IbtnMute;
    @BindView(R.id.IbtnEnd)
    ImageView IbtnEnd;
    @BindView(R.id.other_view)
    VideoView primaryVideoView;
    @BindView(R.id.ourself_view)
    VideoView thumbnailVideoView;
    @BindView(R.id.RelPreview)
    RelativeLayout RelPreview;
    @BindView(R.id.RelVideo)
    RelativeLayout RelVideo;
    @BindView(R.id.buttonLayout)
    ConstraintLayout buttonLayout;
    @BindView(R.id.tvTimeDuration)
    TextView tvTimeDuration;
    @BindView(R.id.tvWhomCall)
    TextView tvWhomCall;
    @BindView(R.id.imgDoctor)
    ImageView imgDoctor;
    @BindView(R.id.lblNumberOfMeds)
    TextView lblNumberOfMeds;
    @BindView(R.id.lblCallingDr)
    TextView lblCallingDr;
    @BindView(R.id.ivLabResults)
    ImageView ivLabResults;
    @BindView(R.id.ln_network_unstable)
    LinearLayout lnNetworkUnstable;
    @BindView(R.id.buttonLayout1)
    ConstraintLayout mViewButtonForART;
    @BindView(R.id.IbtnMute1)
    ImageView IbtnMuteForART;
    @BindView(R.id.IbtnCamera1)
    ImageView IbtnCameraForART;

    /**
     * Room token from the arguments, kept so the reconnect button can call connect again.
     */
    private String token;
    /**
     * Set by connect, which onViewCreated calls, so every toggle, the end button and onDestroyView
     * find it set.
     */
    private VideoCall videoCall;

    public static VideoFragment1 newInstance(String token, BookingInfo bookingInfo) {
        Bundle args = new Bundle();
        args.putString(TOKEN_KEY, token);
        args.putSerializable(BOOKING_INFO_KEY, bookingInfo);
        VideoFragment1 fragment = new VideoFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_video_call;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        token = requireArguments().getString(TOKEN_KEY);
        setTabVisibility(false);
        BookingInfo bookingInfo = (BookingInfo) requireArguments().getSerializable(BOOKING_INFO_KEY);
        // With the service type equal to SERVICE_TYPE_ART only mViewButtonForART shows, otherwise
        // only buttonLayout; both rows' mute and camera buttons call the same toggles.
        boolean isART = bookingInfo.getServiceType() == SERVICE_TYPE_ART;
        buttonLayout.setVisibility(isART ? View.GONE : View.VISIBLE);
        mViewButtonForART.setVisibility(isART ? View.VISIBLE : View.GONE);
        if (bookingInfo.getDoctorInfo() != null) {
            tvWhomCall.setText(bookingInfo.getDoctorInfo().getFullName());
            Glide.with(this).load(bookingInfo.getDoctorInfo().getImageUrl()).into(imgDoctor);
        }
        lblNumberOfMeds.setText(String.valueOf(bookingInfo.getNumberOfMeds()));
        // The medicine count label is hidden when the count is zero or less.
        lblNumberOfMeds.setVisibility(bookingInfo.getNumberOfMeds() > 0 ? View.VISIBLE : View.GONE);
        IbtnMute.setOnClickListener(v -> onToggleAudio());
        IbtnMuteForART.setOnClickListener(v -> onToggleAudio());
        IbtnCamera.setOnClickListener(v -> onToggleVideo());
        IbtnCameraForART.setOnClickListener(v -> onToggleVideo());
        IbtnEnd.setOnClickListener(v -> onEndCall());
        Ibtnconnect.setOnClickListener(v -> connect());
        // Connects right away; Ibtnconnect lets the user retry, and onConnected hides it again.
        connect();
        // Watches for the doctor's file requests on this booking for as long as the subscription
        // lives.
        subscription.add(RequestUploadFileHelper.listen(this, bookingInfo.getBookingId()));
    }

    @Override
    public void onDestroyView() {
        videoCall.disconnect();
        super.onDestroyView();
    }

    private void connect() {
        videoCall = VideoCall.connect(token, this);
    }

    @Override
    public void onConnected() {
        Ibtnconnect.setVisibility(View.GONE);
    }

    @Override
    public void onParticipantConnected(String identity) {
        RelPreview.setVisibility(View.GONE);
        RelVideo.setVisibility(View.VISIBLE);
        // The timer starts at 00:00; interval emits 0 after the first second, so tick + 1 is the
        // elapsed seconds: tick 0 shows 00:01, tick 74 gives 75 seconds, shown 01:15. observeOn
        // moves the update to the main thread, since interval emits on a background scheduler, and
        // %02d pads only to two digits, so 100 minutes or more shows three.
        tvTimeDuration.setText(String.format(Locale.US, "%02d:%02d", 0, 0));
        subscription.add(Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> tvTimeDuration.setText(String.format(Locale.US, "%02d:%02d", (tick + 1) / 60, (tick + 1) % 60))));
    }

    @Override
    public void onConnectFailure(String message) {
        Ibtnconnect.setVisibility(View.VISIBLE);
        // Shows the retry button again along with the failure message in an OK dialog.
        onShowDialogOK(null, message);
    }

    private void onToggleAudio() {
        // Flips audio, then marks both mute buttons selected when audio is now off: with audio on,
        // a tap disables it and selects them.
        videoCall.enableAudio(!videoCall.isAudioEnabled());
        IbtnMute.setSelected(!videoCall.isAudioEnabled());
        IbtnMuteForART.setSelected(!videoCall.isAudioEnabled());
    }

    private void onToggleVideo() {
        videoCall.enableVideo(!videoCall.isVideoEnabled());
        IbtnCamera.setSelected(!videoCall.isVideoEnabled());
        IbtnCameraForART.setSelected(!videoCall.isVideoEnabled());
        // The self-view is made INVISIBLE rather than GONE while the camera is off, so it keeps
        // its space in the layout.
        thumbnailVideoView.setVisibility(videoCall.isVideoEnabled() ? View.VISIBLE : View.INVISIBLE);
    }

    private void onEndCall() {
        // Leaves the room first, then reports STATUS_CONSULT_ENDED; only onNext, on a reply, pops
        // all fragments.
        videoCall.disconnect();
        subscription.add(NetworkService.updateBookingStatus(new UpdateBookingStatusRequest(STATUS_CONSULT_ENDED))
                .subscribe(new SubscriberImpl<BookingInfo>() {
                    @Override
                    public void onNext(BookingInfo bookingInfo) {
                        popupAllFragments();
                    }
                }));
    }

    @OnClick(R.id.ivLabResults)
    void onLabResultClick() {
        // The app has no lab-results screen to open.
    }
}
