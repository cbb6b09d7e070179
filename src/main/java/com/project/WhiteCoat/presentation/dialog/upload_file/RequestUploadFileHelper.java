/*
 * Opens the file-upload dialog for a booking when the object from AppServices.getSm() reports a
 * request, and acts as that dialog's listener. listen registers the callback for a page. show puts
 * up at most one dialog per fragment manager, keyed by TAG, and gives it a new helper that holds
 * the activity and the dialog. Adding a file checks permissions, offers gallery or camera, copies
 * the chosen picture into the cache directory and passes it to the dialog as an image.
 */
package com.project.WhiteCoat.presentation.dialog.upload_file;

import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.project.WhiteCoat.constant.CameraFacing;
import com.project.WhiteCoat.constant.FileType;
import com.project.WhiteCoat.constant.PermissionConstant;
import com.project.WhiteCoat.presentation.activities.BaseContainerActivity;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.dialog.DialogUploadPhoto2;
import com.project.WhiteCoat.presentation.services.AppServices;
import com.project.WhiteCoat.remote.response.UploadFileResponse;
import com.project.WhiteCoat.utils.PermissionUtils;

import java.io.File;
import java.io.InputStream;

import okio.BufferedSink;
import okio.Okio;
import rx.Subscription;

/**
 * Shows the booking's DialogUploadFile when its doctor asks for files (the socket's
 * requestUploadFile); "Upload more" adds a copy of a picture from the gallery or the camera.
 */
public class RequestUploadFileHelper implements DialogUploadFile.DialogUploadFileListener {
    private static final String TAG = DialogUploadFile.class.getName();

    private final BaseContainerActivity activity;
    private final DialogUploadFile dialog;

    private RequestUploadFileHelper(BaseContainerActivity activity, DialogUploadFile dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Listens on the page's behalf until the returned subscription ends.
     */
    public static Subscription listen(BaseFragmentNew page, String bookingId) {
        // The page's activity is read when a request arrives, not when listening starts, so the
        // dialog goes onto whatever activity the page has at that time.
        return AppServices.getSm().onRequestUploadFile(bookingId, bookingInfo -> show(page.getBaseActivity(), bookingId));
    }

    private static void show(BaseContainerActivity activity, String bookingId) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Any dialog already showing under TAG, for any booking, makes this request a no-op, so
        // requests never stack dialogs.
        if (fragmentManager.findFragmentByTag(TAG) != null) return;
        DialogUploadFile dialog = new DialogUploadFile(bookingId);
        dialog.setListener(new RequestUploadFileHelper(activity, dialog));
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public void onAddMoreFile() {
        // Both permissions are required. If either is missing, both are requested with code 1 and
        // no picker opens, so the picker appears only on a later call once both are granted.
        if (!PermissionUtils.hasPermissions(activity, PermissionConstant.STORAGE, PermissionConstant.CAMERA)) {
            PermissionUtils.grantPermissions(activity, 1, PermissionConstant.CAMERA, PermissionConstant.STORAGE);
            return;
        }
        new DialogUploadPhoto2(activity, new DialogUploadPhoto2.OnUploadPhotoListener() {
            @Override
            public void onLoadGallery() {
                activity.openGallery(uri -> onAddPicture(uri), true);
            }

            @Override
            public void onTakePicture() {
                activity.takePicture(CameraFacing.BACK, uri -> onAddPicture(uri), true);
            }
        }).show();
    }

    private void onAddPicture(Uri uri) {
        // The picker result can arrive after the dialog's view is gone; in that case the picture
        // is dropped and no file is written.
        if (dialog.getView() == null) return;
        // A local copy is made because UploadFileResponse takes a File, while the picker supplies
        // only a content Uri. The copy's name comes from the dialog's getImageName.
        File file = new File(activity.getCacheDir(), dialog.getImageName());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(Okio.source(in));
        } catch (Exception e) {
            Log.e(TAG, "picture not copied", e);
            return;
        }
        dialog.onAddNewFile(new UploadFileResponse(file, FileType.image));
    }

    /**
     * Cancelling needs no cleanup here, since the helper keeps no state beyond the activity and
     * the dialog.
     */
    @Override
    public void onCancelUpload() {
    }
}
