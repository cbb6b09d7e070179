/*
 * Binds the views of VideoFragment1's layout to the fragment's fields and routes taps on the
 * lab-results icon to onLabResultClick, using ButterKnife. The constructor looks up each view by
 * id, checks its type, assigns it to the target and attaches the one click listener. unbind
 * reverses all of this: it nulls every bound field and detaches the listener. After unbind the
 * binding cannot be used again.
 */
package com.project.WhiteCoat.presentation.fragment.video_call;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.WhiteCoat.R;
import com.twilio.video.VideoView;

public class VideoFragment1_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. It is set in the constructor and cleared by unbind, and a
   * null value means the bindings have already been released.
   */
  private VideoFragment1 target;

  /**
   * Keeps the lab-results view so that unbind can detach its click listener after the fragment's
   * field has been nulled.
   */
  private View ivLabResultsView;

  public VideoFragment1_ViewBinding(final VideoFragment1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so every field below is non-null once construction succeeds.
    target.Ibtnconnect = Utils.findRequiredViewAsType(source, R.id.Ibtnconnect, "field 'Ibtnconnect'", ImageButton.class);
    target.IbtnMedicine = Utils.findRequiredViewAsType(source, R.id.IbtnMedicine, "field 'IbtnMedicine'", ImageView.class);
    target.IbtnCamera = Utils.findRequiredViewAsType(source, R.id.IbtnCamera, "field 'IbtnCamera'", ImageView.class);
    target.IbtnMute = Utils.findRequiredViewAsType(source, R.id.IbtnMute, "field 'IbtnMute'", ImageView.class);
    target.IbtnEnd = Utils.findRequiredViewAsType(source, R.id.IbtnEnd, "field 'IbtnEnd'", ImageView.class);
    // The field names do not match the ids: other_view fills primaryVideoView and ourself_view
    // fills thumbnailVideoView.
    target.primaryVideoView = Utils.findRequiredViewAsType(source, R.id.other_view, "field 'primaryVideoView'", VideoView.class);
    target.thumbnailVideoView = Utils.findRequiredViewAsType(source, R.id.ourself_view, "field 'thumbnailVideoView'", VideoView.class);
    target.RelPreview = Utils.findRequiredViewAsType(source, R.id.RelPreview, "field 'RelPreview'", RelativeLayout.class);
    target.RelVideo = Utils.findRequiredViewAsType(source, R.id.RelVideo, "field 'RelVideo'", RelativeLayout.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'buttonLayout'", ConstraintLayout.class);
    target.tvTimeDuration = Utils.findRequiredViewAsType(source, R.id.tvTimeDuration, "field 'tvTimeDuration'", TextView.class);
    target.tvWhomCall = Utils.findRequiredViewAsType(source, R.id.tvWhomCall, "field 'tvWhomCall'", TextView.class);
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.imgDoctor, "field 'imgDoctor'", ImageView.class);
    target.lblNumberOfMeds = Utils.findRequiredViewAsType(source, R.id.lblNumberOfMeds, "field 'lblNumberOfMeds'", TextView.class);
    target.lblCallingDr = Utils.findRequiredViewAsType(source, R.id.lblCallingDr, "field 'lblCallingDr'", TextView.class);
    // Fetched as a plain View first because it serves both as a field and as a click target, so
    // the error text names both.
    view = Utils.findRequiredView(source, R.id.ivLabResults, "field 'ivLabResults' and method 'onLabResultClick'");
    target.ivLabResults = Utils.castView(view, R.id.ivLabResults, "field 'ivLabResults'", ImageView.class);
    ivLabResultsView = view;
    // The debouncing listener drops repeated taps that arrive before the pending one is handled,
    // so onLabResultClick is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLabResultClick();
      }
    });
    target.lnNetworkUnstable = Utils.findRequiredViewAsType(source, R.id.ln_network_unstable, "field 'lnNetworkUnstable'", LinearLayout.class);
    // A second set of controls (buttonLayout1, IbtnMute1, IbtnCamera1) is bound to separate
    // fields, alongside the main buttonLayout, IbtnMute and IbtnCamera.
    target.mViewButtonForART = Utils.findRequiredViewAsType(source, R.id.buttonLayout1, "field 'mViewButtonForART'", ConstraintLayout.class);
    target.IbtnMuteForART = Utils.findRequiredViewAsType(source, R.id.IbtnMute1, "field 'IbtnMuteForART'", ImageView.class);
    target.IbtnCameraForART = Utils.findRequiredViewAsType(source, R.id.IbtnCamera1, "field 'IbtnCameraForART'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoFragment1 target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later call hits the check
    // above.
    this.target = null;

    target.Ibtnconnect = null;
    target.IbtnMedicine = null;
    target.IbtnCamera = null;
    target.IbtnMute = null;
    target.IbtnEnd = null;
    target.primaryVideoView = null;
    target.thumbnailVideoView = null;
    target.RelPreview = null;
    target.RelVideo = null;
    target.buttonLayout = null;
    target.tvTimeDuration = null;
    target.tvWhomCall = null;
    target.imgDoctor = null;
    target.lblNumberOfMeds = null;
    target.lblCallingDr = null;
    target.ivLabResults = null;
    target.lnNetworkUnstable = null;
    target.mViewButtonForART = null;
    target.IbtnMuteForART = null;
    target.IbtnCameraForART = null;

    // The listener captures the fragment, so it is removed here to drop that reference along with
    // the view.
    ivLabResultsView.setOnClickListener(null);
    ivLabResultsView = null;
  }
}
