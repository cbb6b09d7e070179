/*
 * Shows one health plan. When the view is created, it asks the presenter for the app services and
 * the plan image. The image callback downloads the PDF at the returned URL on an I/O thread and
 * renders it. It also puts a save action on the base fragment's right button; that action decodes
 * the returned Base64 image and writes it to the gallery, through MediaStore on Android 10 and
 * later and as a file in the public DCIM folder before that. The services callback shows or hides
 * the set-health-goal link, which opens the eat-well pre-consult screen.
 */
package com.project.WhiteCoat.presentation.fragment.healthPlan;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fullstory.instrumentation.InstrumentInjector;
import com.github.barteksc.pdfviewer.PDFView;
import com.krishna.fileloader.FileLoader;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.constant.PermissionConstant;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.activities.Navigator;
import com.project.WhiteCoat.presentation.dialog.DialogOK;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.response.health_plan.HealthPlanImageResponse;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;
import com.project.WhiteCoat.utils.MasterDataUtils;
import com.project.WhiteCoat.utils.PermissionUtils;
import com.project.WhiteCoat.utils.SharedManager;
import com.project.WhiteCoat.utils.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;
import java.util.UUID;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HealthPlanDetailsFragment extends BaseFragmentNew implements HealthPlanDetailsContact.View {
    private final static String ARG_HEALTH_PLAN_ID = "health_plan_id";
    private final static String TAG = "HealthPlanDetailsFragment";

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.loadingView)
    View loadingView;

    @BindView(R.id.tv_set_health_goal)
    TextView tvSetHealthGoal;

    @BindView(R.id.btn_consult)
    TextView btnConsult;

    /**
     * Base64 image from the latest image response, read when the save button is tapped.
     */
    private String imageBase64;

    /**
     * Read from the arguments in onCreate; it stays 0 when the fragment has no arguments, and 0 is
     * then the id requested.
     */
    private int healthPlanId;

    private HealthPlanDetailsPresenter mPresenter;

    /**
     * Stores the id in the argument bundle so that onCreate can read it back, including after the
     * system recreates the fragment.
     */
    public static HealthPlanDetailsFragment newInstance(int healthPlanId) {
        Bundle args = new Bundle();
        args.putInt(ARG_HEALTH_PLAN_ID, healthPlanId);
        HealthPlanDetailsFragment fragment = new HealthPlanDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void isEatWellPresent(boolean present, String redirectUrl) {
        // Visibility and listener are set on every callback, and the listener is attached even
        // while the link is hidden.
        tvSetHealthGoal.setVisibility(present ? View.VISIBLE : View.GONE);
        tvSetHealthGoal.setOnClickListener(v -> {
            // With an empty URL, such as the one passed when the service is missing, a tap does
            // nothing.
            if (Utility.isEmpty(redirectUrl)) {
                return;
            }
            ProfileInfo profileInfo = MasterDataUtils.getInstance().getProfileInfo();
            // The flag is written before navigation, so it is already set when the next screen
            // starts.
            SharedManager.getInstance().putBoolean("key_is_from_health_plan", true);
            // 17 is the eat-well consult type
            Navigator.showNutritionistPreConsultNewScreen(requireActivity(), 17, profileInfo, redirectUrl);
        });
    }

    @Override
    public void onGetHealthPlanImage(HealthPlanImageResponse healthPlanImage) {
        // A null response adds no save button and starts no PDF load.
        if (healthPlanImage != null) {
            imageBase64 = healthPlanImage.base64String;
            setButtonRightDrawable(R.drawable.icon_upload_white);
            // Permission is checked on each tap; without it, the tap only requests permission and
            // saves nothing.
            setOnButtonRightClickListener(v -> {
                if (!checkPermission()) {
                    requestPermission();
                } else {
                    convertBase64StringToBitmap(imageBase64);
                }
            });
            // The PDF shown comes from the URL, while the Base64 image is used only for saving.
            loadPDF(healthPlanImage.url);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            healthPlanId = getArguments().getInt(ARG_HEALTH_PLAN_ID);
        }
        // Created here so it exists before onViewCreated starts the requests.
        mPresenter = new HealthPlanDetailsPresenter(this);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_health_plan_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both requests run each time the view is created, so coming back from the back stack
        // fetches them again.
        mPresenter.onGetAppServices();
        mPresenter.getHealthPlanImage(healthPlanId);
    }

    @Override
    public void onResume() {
        super.onResume();
        setMenuVisibility(true, 13, getString(R.string.moreTab_medicalReports), 0);
    }

    @Override
    public void onDestroyView() {
        // The right button's icon and listener were set by onGetHealthPlanImage; clearing them
        // stops the save action from carrying over after this view is gone.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        setButtonRightDrawable(0);
        setOnButtonRightClickListener(null);
        super.onDestroyView();
    }

    private boolean checkPermission() {
        return PermissionUtils.hasPermissions(getContext(), PermissionConstant.STORAGE);
    }

    private void requestPermission() {
        // Both branches request the same storage permissions; they differ in the activity
        // reference used and in the request code.
        if (PermissionUtils.checkShowRequestPermissionRationale((Activity) getContext(), PermissionConstant.STORAGE)) {
            PermissionUtils.grantPermissions((Activity) getContext(), 1028, PermissionConstant.STORAGE);
        } else {
            PermissionUtils.grantPermissions(getActivity(), 1, PermissionConstant.STORAGE);
        }
    }

    private void convertBase64StringToBitmap(String base64String) {
        // Base64.DEFAULT accepts line breaks in the input. decodeByteArray returns null when the
        // bytes are not a decodable image, and nothing is saved then.
        byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        if (decodedByte == null) return;
        saveImageCompat(decodedByte);
    }

    private void saveImageCompat(Bitmap bitmapImage) {
        // API 29 and above save through MediaStore and show the prompt as soon as the call
        // returns. Older versions show it from the media scan callback inside saveImage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImageApi30(bitmapImage);
            showSuccessPrompt();
        } else {
            saveImage(bitmapImage);
        }
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private Uri saveImageApi30(Bitmap bitmap) {
        Context applicationContext = requireContext().getApplicationContext();
        ContentResolver resolver = applicationContext.getContentResolver();
        Uri imageCollection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        ContentValues imageDetails = new ContentValues();
        imageDetails.put(MediaStore.Images.Media.DISPLAY_NAME, UUID.randomUUID().toString() + ".png");
        imageDetails.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        imageDetails.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        imageDetails.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        try {
            Uri imageUri = resolver.insert(imageCollection, imageDetails);
            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                // PNG is lossless, so compress ignores the quality value 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            return imageUri;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private void saveImage(Bitmap image) {
        // The name uses a random number from 0 to 9999, for example Image-42.jpg. A name already
        // taken is drawn again, so no existing file is overwritten.
        String imageFileName = "Image-" + new Random().nextInt(10000) + ".jpg";
        // Before Android 10 the file goes directly into the public DCIM folder, which is created
        // if it is missing.
        String storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        File dir = new File(storageDir);
        if (!dir.exists())
            dir.mkdirs();
        File imageFile = new File(dir, imageFileName);
        while (imageFile.exists()) {
            imageFile = new File(dir, "Image-" + new Random().nextInt(10000) + ".jpg");
        }
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            // JPEG at quality 90, unlike the PNG written on newer versions.
            image.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // After a write failure, no scan runs and no prompt is shown.
            return;
        }
        // The scan makes the new file visible to gallery apps. showSuccessPrompt posts to the UI
        // thread, so calling it from this callback works.
        MediaScannerConnection.scanFile(requireActivity(), new String[]{imageFile.toString()}, null,
                (path, uri) -> {
                    showSuccessPrompt();
                });
    }

    private void showSuccessPrompt() {
        // Skips the dialog once the fragment is detached, for example when the scan finishes after
        // the user has left the screen.
        if (getActivity() != null) {
            requireActivity().runOnUiThread(() -> {
                new DialogOK(getContext(), false, null, getContext().getString(R.string.lbl_success_saved_photo)).show();
            });
        }
    }

    private void loadPDF(String url) {
        // The download runs in map on the I/O thread. A failed download is logged and becomes
        // null, so it reaches onNext rather than onError. The loading view is hidden on every
        // path.
        Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(mUrl -> {
                    File response = null;
                    try {
                        response = FileLoader.with(getContext()).load(mUrl).asFile().getBody();
                    } catch (Exception e) {
                        InstrumentInjector.log_e(TAG, "Error", e);
                    }
                    return response;
                })
                .doOnSubscribe(() -> loadingView.setVisibility(View.VISIBLE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberImpl<File>() {
                    @Override
                    public void onNext(File file) {
                        if (file != null) {
                            // The loading view stays visible until the first render callback or a
                            // render error.
                            pdfView.fromFile(file)
                                    .onRender((nbPages, pageWidth, pageHeight) -> {
                                        // Hide loading here
                                        loadingView.setVisibility(View.GONE);
                                    })
                                    .onError(e -> {
                                        InstrumentInjector.log_e(TAG, "Error", e);
                                        loadingView.setVisibility(View.GONE);
                                    })
                                    .load();
                        } else {
                            loadingView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingView.setVisibility(View.GONE);
                    }
                });
    }

    @OnClick(R.id.btn_consult)
    public void onConsultClick() {
        // Makes the same navigation call as the consult button on the list screen.
        Navigator.showPreConsultNewScreen(requireActivity(), 1, MasterDataUtils.getInstance().getProfileInfo(), null, false);
    }
}
