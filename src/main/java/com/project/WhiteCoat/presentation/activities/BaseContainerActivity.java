/*
 * Subclasses supply receivedDataFromIntent, which runs at the end of onCreate after the toolbar,
 * buttons and loading view are looked up, so it can use them. Pages are swapped in one container
 * with one back-stack entry per push, and removeAllFragment pops them all. Image picking goes
 * through two activity-result launchers registered at construction. Both deliver to onImagePicked,
 * which forwards only a non-null Uri to the last listener given. Permission results are cut down
 * to the granted ones and passed to onPermissionsGranted.
 */
package com.project.WhiteCoat.presentation.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.constant.CameraFacing;
import com.project.WhiteCoat.constant.TransitionType;
import com.project.WhiteCoat.interfaces.OnBaseActivityImpl;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity with a toolbar (back button, title, right button), one fragment container with a back stack, and a
 * loading overlay; its pages pick images through it (the gallery, or the camera into a cache file), handed on as
 * picked.
 */
public abstract class BaseContainerActivity extends AppCompatActivity implements OnBaseActivityImpl {

    protected ImageView btnBack;
    protected ImageView btnRight;
    protected TextView lblTitle;
    protected View toolbar;
    protected View loadingView;
    /**
     * The listener of the latest openGallery or takePicture call; each call replaces it, so only
     * the most recent request is answered.
     */
    private OnImagePickedListener imagePickedListener;
    /**
     * Where the camera was asked to write; it is read back when TakePicture reports success.
     */
    private Uri pictureUri;
    /**
     * Registered as field initialisers because launchers must be registered before the activity is
     * started. GetContent returns null when the user backs out without choosing.
     */
    private final ActivityResultLauncher<String> galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);
    /**
     * TakePicture only reports a boolean, so the Uri handed to the camera is used on success and
     * null otherwise.
     */
    private final ActivityResultLauncher<Uri> cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), taken -> onImagePicked(taken ? pictureUri : null));

    protected abstract void receivedDataFromIntent(Intent intent, Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_container);
        toolbar = findViewById(R.id.toolbar);
        btnBack = findViewById(R.id.btnBack);
        btnRight = findViewById(R.id.btnRight);
        lblTitle = findViewById(R.id.lblTitle);
        loadingView = findViewById(R.id.loading_view);
        btnBack.setOnClickListener(view -> onBackPressed());
        receivedDataFromIntent(getIntent(), savedInstanceState);
    }

    /** A page already shown stays as it is: pushed again, it would take a second back-stack entry. */
    public void pushFragment(Fragment fragment, TransitionType transitionType) {
        if (fragment == getSupportFragmentManager().findFragmentById(R.id.container)) return;
        // commitAllowingStateLoss lets a push made after onSaveInstanceState go through instead of
        // throwing. The cost is that the change can be lost if the state is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void pushFragment(Fragment fragment) {
        pushFragment(fragment, TransitionType.NONE);
    }

    public void removeAllFragment() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once, undoing all pushes
        // made through pushFragment.
        getSupportFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void toggleLoading(boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showMessageOnUIThread(String title, String message) {
        // Posted to the UI thread so callers on background threads can use it; the OK button only
        // dismisses the dialog.
        runOnUiThread(() -> new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show());
    }

    public void setToolbarTitle(String title) {
        toolbar.setVisibility(View.VISIBLE);
        lblTitle.setText(title);
    }

    public void setButtonLeftDrawable(int drawableRes) {
        btnBack.setImageResource(drawableRes);
        // 0 stands for no image: the button is then hidden but still takes its space in the
        // layout.
        btnBack.setVisibility(drawableRes == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    public void setButtonLeftDrawableOnly(int drawableRes) {
        setButtonLeftDrawable(drawableRes);
        setButtonRightDrawable(0);
    }

    public void setButtonRightDrawable(int drawableRes) {
        btnRight.setImageResource(drawableRes);
        btnRight.setVisibility(drawableRes == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    public void setOnButtonRightClickListener(View.OnClickListener listener) {
        btnRight.setOnClickListener(listener);
    }

    public void onHideAppBar() {
        toolbar.setVisibility(View.GONE);
    }

    public void onShowAppBar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void openGallery(OnImagePickedListener listener, boolean isCompress) {
        imagePickedListener = listener;
        galleryLauncher.launch("image/*");
    }

    @Override
    public void takePicture(CameraFacing cameraFacing, OnImagePickedListener listener, boolean isCompress) {
        imagePickedListener = listener;
        // Each picture goes to a new cache-directory file named by the current time in
        // milliseconds. The file is exposed through the FileProvider authority so that the camera
        // app can write to it.
        pictureUri = FileProvider.getUriForFile(this, "com.project.WhiteCoat.android.provider",
                new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg"));
        cameraLauncher.launch(pictureUri);
    }

    private void onImagePicked(Uri uri) {
        if (uri != null && imagePickedListener != null) imagePickedListener.onImagePicked(uri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<>();
        // Example: permissions [CAMERA, STORAGE] with results [granted, denied] pass only CAMERA
        // on. If none was granted, onPermissionsGranted is not called.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) granted.add(permissions[i]);
        }
        if (!granted.isEmpty()) onPermissionsGranted(requestCode, granted);
    }

    /** The permissions of the request that were granted. */
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }
}
