/*
 * Sends the dialog's file actions to the server and reports each success back to its view:
 * uploading a file, deleting one file, and sending the chosen file ids, after which the dialog is
 * dismissed. Each request's subscription is handed to RxDisposeManager.instance. Only onNext is
 * overridden, so a failed request makes no View call from this class.
 */
package com.project.WhiteCoat.presentation.dialog.upload_file;

import com.project.WhiteCoat.module.rx.RxDisposeManager;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.remote.response.UploadFileResponse;

import java.util.List;

public class DialogUploadPresenter implements DialogUploadContact.Presenter {
    DialogUploadContact.View mView;

    public DialogUploadPresenter(DialogUploadContact.View view) {
        mView = view;
    }

    /**
     * The server's answer carries the file's id; the local copy stays with it.
     */
    @Override
    public void onUploadFile(String bookingId, UploadFileResponse file) {
        RxDisposeManager.instance.add(NetworkService.uploadFile(bookingId, file)
                .subscribe(new SubscriberImpl<UploadFileResponse>() {
                    @Override
                    public void onNext(UploadFileResponse response) {
                        // The response the view receives is the server's object, with the File
                        // taken from the request object passed in.
                        response.setFile(file.getFile());
                        mView.onUploadFileSuccess(response);
                    }
                }));
    }

    @Override
    public void onShowUploadFile(String bookingId, List<String> fileIds) {
        RxDisposeManager.instance.add(NetworkService.showUploadFile(bookingId, fileIds)
                .subscribe(new SubscriberImpl<Boolean>() {
                    @Override
                    public void onNext(Boolean sent) {
                        // The Boolean is not checked, so any onNext dismisses the dialog, even one
                        // carrying false.
                        mView.onDismissUploadDialog();
                    }
                }));
    }

    @Override
    public void onDeleteFile(String bookingId, String fileId) {
        RxDisposeManager.instance.add(NetworkService.deleteFile(bookingId, fileId)
                .subscribe(new SubscriberImpl<Boolean>() {
                    @Override
                    public void onNext(Boolean deleted) {
                        // The id passed on is the one requested, not one read from the reply, so
                        // the view removes exactly the row it asked to delete.
                        mView.onDeleteFileSuccess(fileId);
                    }
                }));
    }
}
