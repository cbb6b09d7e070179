package com.project.WhiteCoat.interfaces;

import android.net.Uri;

import com.project.WhiteCoat.constant.CameraFacing;

/**
 * Picking an image through the host activity: from the gallery or a new picture of the camera.
 * The listener hears of the image only when one was picked.
 */
public interface OnBaseActivityImpl {

    void openGallery(OnImagePickedListener listener, boolean isCompress);

    void takePicture(CameraFacing cameraFacing, OnImagePickedListener listener, boolean isCompress);

    interface OnImagePickedListener {
        void onImagePicked(Uri uri);
    }
}
