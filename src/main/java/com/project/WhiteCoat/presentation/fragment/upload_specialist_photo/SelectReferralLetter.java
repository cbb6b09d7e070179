/*
 * A pre-consult screen where the user attaches up to five referral-letter photos to a draft
 * booking, then continues. The host activity supplies the shared photo list, booking id, profiles
 * and navigation through SymptomListener, and gallery and camera access through
 * OnBaseActivityImpl. Adding a photo follows a fixed path: permission check, choice of source,
 * gallery or camera, a name dialog, then an upload whose server-confirmed name is used for the
 * local entry. A removal is deleted on the server first and then removed locally. The button label
 * and the state of the upload icon follow the number of photos.
 */
package com.project.WhiteCoat.presentation.fragment.upload_specialist_photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.constant.CameraFacing;
import com.project.WhiteCoat.constant.PermissionConstant;
import com.project.WhiteCoat.interfaces.OnBaseActivityImpl;
import com.project.WhiteCoat.model.PhotoModel;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.activities.pre_consult.PreConsultContact;
import com.project.WhiteCoat.presentation.adapter.PhotoItemAdapter;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;
import com.project.WhiteCoat.presentation.dialog.DialogFileName;
import com.project.WhiteCoat.presentation.dialog.DialogUploadPhoto2;
import com.project.WhiteCoat.presentation.dialog.DialogVertical2Button2;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.UploadReferralResponse;
import com.project.WhiteCoat.remote.response.consult_profile.ConsultProfile;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;
import com.project.WhiteCoat.utils.PermissionUtils;
import com.project.WhiteCoat.utils.Utility;

import java.util.List;

public class SelectReferralLetter extends BaseFragmentNew implements PhotoItemAdapter.OnFileListener {


    @BindView(R.id.rcv_file)
    RecyclerView rcvFile;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.imv_upfile)
    ImageView imvUpFile;
    @BindView(R.id.tv_text_hint)
    PrimaryText tvTextHint;
    @BindView(R.id.view_line)
    View viewLine;

    PhotoItemAdapter fileItemAdapter;
    /**
     * Comes from symptomListener.getPhotos() in onUISetup. Each insert and removal updates both
     * this list and fileItemAdapter.
     */
    List<PhotoModel> photoModels;

    PreConsultContact.SymptomListener symptomListener;

    public static SelectReferralLetter newInstance() {
        return new SelectReferralLetter();
    }

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the host activity does not implement
        // SymptomListener.
        symptomListener = (PreConsultContact.SymptomListener) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onUISetup must run first, because the click handlers from onEventSetup read photoModels
        // and fileItemAdapter, which it assigns.
        onUISetup();
        onEventSetup();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_upload_specialist;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title and close icon are set again each time the fragment
        // comes back to the foreground.
        setToolbarTitle(getString(R.string.specialist_refferal));
        setButtonRightDrawable(R.drawable.icon_close);
    }

    private void onUISetup() {
        photoModels = symptomListener.getPhotos();
        fileItemAdapter = new PhotoItemAdapter(getContext(), photoModels);
        fileItemAdapter.setListener(this);
        rcvFile.setAdapter(fileItemAdapter);

        // With any photo attached, the button reads Next. With none, it offers to continue without
        // a letter.
        if (photoModels.size() > 0) {
            viewLine.setVisibility(View.VISIBLE);
            btnNext.setText(getString(R.string.next));
        } else {
            btnNext.setText(getString(R.string.continue_without_referral_letter));
        }
        checkDisableUpload();

    }

    private void onEventSetup() {
        btnNext.setOnClickListener(v -> {
            ConsultProfile consultProfile = symptomListener.getConsultProfile();
            ProfileInfo profile = symptomListener.getProfile();
            // The warning appears only when all of these hold: no photos, profile type 1, a letter
            // is required, service type 3, and the profile's age check against the required year
            // and day passes. In every other case the button goes straight to the next page.
            if (Utility.isEmpty(photoModels)
                    && consultProfile != null
                    && consultProfile.profileTypeId == 1
                    && consultProfile.isRlRequired()
                    && symptomListener.getServiceType() == 3
                    && profile.showPromptAIAForChild(consultProfile.getRlRequiredFromYear(),consultProfile.getRlRequiredFromDay())) {
                String content = getString(R.string.please_ensure_that_you_upload_);
                // If the required age is given in years, the generic text is replaced by an
                // age-specific one. For example, 18 years and 0 days uses x_year with 18, while 2
                // years and 30 days uses x_year_x_day. A year value of 0 keeps the generic text.
                if (consultProfile.getRlRequiredFromYear() > 0) {
                    String age = consultProfile.getRlRequiredFromDay() > 0 ? getString(R.string.x_year_x_day, consultProfile.getRlRequiredFromYear(), consultProfile.getRlRequiredFromDay()) : getString(R.string.x_year, consultProfile.getRlRequiredFromYear());
                    content = getString(R.string.for_patient_ages_x_old_and_above_, age);
                }

                DialogVertical2Button2.DialogBuilder builder = new DialogVertical2Button2.DialogBuilder(getActivity());
                builder.setTitle(getString(R.string.your_corporate_entitlements));
                builder.setContent(content);
                builder.setRightButton(getString(R.string.upload_a_referral_letter));
                builder.setLeftButton(getString(R.string.preceed_withou_a_referral_letter));
                // Only the left-button callback is overridden here. Choosing to go on without a
                // letter moves to the next page.
                builder.setDialogListener(new DialogVertical2Button2.OnDialogListener() {
                    @Override
                    public void onLeftClick() {
                        symptomListener.onGoNextPage();
                    }
                });
                builder.show();
            } else {
                symptomListener.onGoNextPage();
            }
        });

        tvTextHint.setOnClickListener(v -> {
            onUploadReferralLetter();
        });

        imvUpFile.setOnClickListener(v -> {
            onUploadReferralLetter();
        });
    }

    private void onUploadReferralLetter() {
        // Captured so that the dialog callbacks can call the activity's gallery and camera
        // helpers. The host must implement OnBaseActivityImpl.
        OnBaseActivityImpl onBaseActivity = (OnBaseActivityImpl) getActivity();

        // When permissions are missing, this only requests them and returns. The user has to tap
        // again after granting them.
        if (!checkPermission()) {
            requestPermission();
            return;
        }
        // At five photos the tap does nothing and shows no message.
        if (photoModels.size() >= 5) return;

        DialogUploadPhoto2 dialogUploadPhoto = new DialogUploadPhoto2(getContext(),
                new DialogUploadPhoto2.OnUploadPhotoListener() {
                    @Override
                    public void onLoadGallery() {
                        // Gallery and camera both pass the chosen Uri to insertNewPhoto.
                        onBaseActivity.openGallery(uri -> insertNewPhoto(uri), true);
                    }

                    @Override
                    public void onTakePicture() {
                        onBaseActivity.takePicture(CameraFacing.BACK, uri -> insertNewPhoto(uri), true);
                    }
                });

        dialogUploadPhoto.show();
    }

    private void insertNewPhoto(Uri uri) {
        // The suggested name is the file string plus the next number. For example, with two photos
        // it is getString(R.string.file) + " 3".
        DialogFileName dialogFileName = DialogFileName
                .newInstance(getString(R.string.file) + " " + (photoModels.size() + 1));

        dialogFileName.setListener(name -> {
            // Every entry gets the fixed ".JPG" extension, whatever the source.
            PhotoModel photoModel = new PhotoModel(name, ".JPG", uri);

            // The loading indicator turns on at subscribe and off at either terminate or
            // unsubscribe.
            NetworkService
                    .uploadSpecialistReferralLetterPhoto(photoModel, symptomListener.getDraftBookingInfo().getBookingId(), false)
                    .doOnSubscribe(() -> toggleLoading(true))
                    .doOnTerminate(() -> toggleLoading(false))
                    .doOnUnsubscribe(() -> toggleLoading(false))
                    .subscribe(new SubscriberImpl<UploadReferralResponse>() {
                        @Override
                        public void onNext(UploadReferralResponse uploadReferralResponse) {
                            boolean isExisted = false;
                            if (uploadReferralResponse.photo != null) {
                                // The name returned by the server replaces the one the user typed.
                                // If an existing entry already has that name, the photo is not
                                // added a second time.
                                photoModel.setName(uploadReferralResponse.photo.getName());
                                for (int i = 0; i < photoModels.size(); i++) {
                                    if (photoModels.get(i).getName().equals(photoModel.getName())) {
                                        isExisted = true;
                                        break;
                                    }
                                }

                                if (!isExisted) {
                                    photoModels.add(photoModel);
                                    fileItemAdapter.insertPhoto(photoModel);

                                    viewLine.setVisibility(View.VISIBLE);
                                    btnNext.setText(getString(R.string.next));
                                }
                            }

                            // Runs even when the response has no photo, which keeps the upload
                            // icon in step with the list.
                            checkDisableUpload();
                        }
                    });
        });
        dialogFileName.show(getFragmentManager(), "123");
    }

    @Override
    public void onRemove(int position, PhotoModel photoModel) {

        // Deletes by booking id and photo name. The local list changes only when the server
        // returns true, so a false result leaves the entry in place.
        NetworkService
                .deleteSpecialistReferralLetterPhoto(symptomListener.getDraftBookingInfo().getBookingId(), photoModel.getName(), false)
                .doOnSubscribe(() -> toggleLoading(true))
                .doOnTerminate(() -> toggleLoading(false))
                .doOnUnsubscribe(() -> toggleLoading(false))
                .subscribe(new SubscriberImpl<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Uses the position given when remove was clicked to drop the same
                            // index from both the adapter and the list. This depends on both
                            // holding the same order.
                            fileItemAdapter.removePhoto(position);
                            photoModels.remove(position);
                            // Only the button label changes back. viewLine stays visible.
                            if (photoModels.size() == 0) {
                                btnNext.setText(getString(R.string.continue_without_referral_letter));
                            }
                            checkDisableUpload();
                        }
                    }
                });
    }

    private boolean checkPermission() {
        return PermissionUtils.hasPermissions(getContext(), PermissionConstant.STORAGE, PermissionConstant.CAMERA);
    }

    private void requestPermission() {
        Activity activity = getActivity();
        // If a rationale should be shown, the user gets a toast, and after 200 ms the app's system
        // settings page opens. Otherwise the system permission request runs with request code 1.
        if (PermissionUtils.checkShowRequestPermissionRationale(activity, PermissionConstant.STORAGE, PermissionConstant.CAMERA)) {
            Toast.makeText(activity, "Please allow camera and storage permission to proceed next. ", Toast.LENGTH_LONG).show();
            new Handler().postDelayed(() -> {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
            }, 200);
        } else {
            PermissionUtils.grantPermissions(activity, 1
                    , PermissionConstant.CAMERA, PermissionConstant.STORAGE);
        }

    }

    /**
     * The threshold of 5 must match the limit in onUploadReferralLetter.
     */
    private void checkDisableUpload() {
        // With five or more photos, the icon is grey and the hint is gray7. Below five, both are
        // restored to the active upload icon and blue.
        if (photoModels.size() >= 5) {
            imvUpFile.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_upload_gray));
            tvTextHint.setTextColor(getContext().getResources().getColor(R.color.gray7));
        } else {
            imvUpFile.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_upload));
            tvTextHint.setTextColor(getContext().getResources().getColor(R.color.blue));
        }
    }
}
