/*
 * Reuses the dialog_think_well layout. It sets the upload title, hides the single-button row and
 * shows the two-button group, relabelling its no and yes buttons as gallery and camera. Each
 * button dismisses the dialog and then calls the listener.
 */
package com.project.WhiteCoat.presentation.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.project.WhiteCoat.R;

/** Offers the gallery or the camera for a photo; either choice closes it. */
public class DialogUploadPhoto2 extends WCDialog {
    private final OnUploadPhotoListener listener;

    public interface OnUploadPhotoListener {
        void onLoadGallery();

        void onTakePicture();
    }

    public DialogUploadPhoto2(Context context, OnUploadPhotoListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before any content is set, as the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_think_well);
        ((TextView) findViewById(R.id.title)).setText(R.string.upload_photo);
        // The layout's single-button row is hidden so that only the pair of buttons shows.
        findViewById(R.id.btn_positive).setVisibility(View.GONE);
        findViewById(R.id.btn_group_2).setVisibility(View.VISIBLE);
        Button gallery = findViewById(R.id.btn_no);
        gallery.setText(R.string.gallery);
        gallery.setOnClickListener(v -> {
            dismiss();
            // The listener is not checked for null, so the constructor must be given one.
            listener.onLoadGallery();
        });
        Button camera = findViewById(R.id.btn_yes);
        camera.setText(R.string.camera);
        camera.setOnClickListener(v -> {
            dismiss();
            listener.onTakePicture();
        });
    }
}
