package com.project.WhiteCoat.presentation.dialog.upload_file;

import com.project.WhiteCoat.base.BasePresenter;
import com.project.WhiteCoat.remote.response.UploadFileResponse;

import java.util.List;

/**
 * Contract between the upload dialog and its presenter, which uploads, deletes and sends the
 * booking's files through the server.
 */
public interface DialogUploadContact {
    interface View {
        void onDismissUploadDialog();

        void onUploadFileSuccess(UploadFileResponse response);

        void onDeleteFileSuccess(String fileId);
    }

    interface Presenter extends BasePresenter {
        void onUploadFile(String bookingId, UploadFileResponse file);

        void onShowUploadFile(String bookingId, List<String> fileIds);

        void onDeleteFile(String bookingId, String fileId);
    }
}
