/*
 * Lists the files attached to a booking in a non-cancelable full-screen dialog and lets the user
 * add, remove, confirm or discard up to five of them. Uploads, deletions and the final confirm go
 * through DialogUploadPresenter, which reports back through the DialogUploadContact.View
 * callbacks. Those callbacks update the shared files list and refresh the adapter. The presenter
 * and adapter are created in onCreateView, so onAddNewFile needs the view to exist first. A host
 * listener is told when the user asks for another file or cancels, and isShowing tracks whether an
 * upload session is open.
 */
package com.project.WhiteCoat.presentation.dialog.upload_file;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.base.FullDialogFragment;
import com.project.WhiteCoat.constant.FileType;
import com.project.WhiteCoat.presentation.adapter.FileDoctorRequestAdapter;
import com.project.WhiteCoat.remote.response.UploadFileResponse;
import com.project.WhiteCoat.utils.ConvertUtils;
import com.project.WhiteCoat.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class DialogUploadFile extends FullDialogFragment implements DialogUploadContact.View {
    @BindView(R.id.rcv_files)
    RecyclerView rcvFiles;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_upload_more)
    TextView tvUploadMore;
    private String bookingId;
    private FileDoctorRequestAdapter mAdapter;
    /**
     * The adapter receives this same list, so changes made here appear after notifyDataSetChanged.
     */
    private final List<UploadFileResponse> files = new ArrayList<>();
    private DialogUploadPresenter mPresenter;
    /**
     * Name of the last image uploaded; getImageName continues the numbering from it.
     */
    private String latestFileName;
    private DialogUploadFileListener listener;
    private boolean isShowing = false;

    public interface DialogUploadFileListener {
        void onAddMoreFile();

        void onCancelUpload();
    }

    public DialogUploadFile(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setListener(DialogUploadFileListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the session as open and passes the file to the presenter; the list grows only when
     * onUploadFileSuccess is called.
     */
    public void onAddNewFile(UploadFileResponse file) {
        isShowing = true;
        mPresenter.onUploadFile(bookingId, file);
    }

    public List<UploadFileResponse> getFiles() {
        return files;
    }

    public void setLatestFileName(String fileName) {
        this.latestFileName = fileName;
    }

    /**
     * Builds the next image name from latestFileName by converting the characters between index 4
     * and the first dot and adding them to 1. For example, after img_3.jpg the text 3 gives
     * img_4.jpg. With no earlier image the result is img_1.jpg.
     */
    public String getImageName() {
        int imageNumber = 1;
        if (Utility.isNotEmpty(latestFileName)) {
            int indexOfDot = latestFileName.indexOf('.');
            String rawName = latestFileName.substring(4, indexOfDot);
            imageNumber += ConvertUtils.getInstance().convertStringToInt(rawName);
        }
        return "img_" + imageNumber + ".jpg";
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_upload_files, container, false);
        mAdapter = new FileDoctorRequestAdapter(requireContext(), files);
        mPresenter = new DialogUploadPresenter(this);
        ButterKnife.bind(this, rootView);
        // Because the dialog is not cancelable, it closes only through its own buttons or the
        // presenter.
        setCancelable(false);

        onUISetup();
        onEventSetup();
        // Runs after onEventSetup because setOnClickListener makes a view clickable again; this
        // call restores the disabled OK state when the list is empty.
        checkAllowUploadMore();
        return rootView;
    }

    private void onUISetup() {
        rcvFiles.setAdapter(mAdapter);
    }

    private void onEventSetup() {
        // The host is notified before the files are deleted and the list is cleared, and then the
        // dialog closes.
        tvCancel.setOnClickListener(v -> {
            listener.onCancelUpload();
            onDeleteAllFiles();
            files.clear();
            dismiss();
        });
        tvOk.setOnClickListener(v -> {
            // Sends the ids of the whole batch in list order.
            List<String> fileIds = new ArrayList<>();
            for (UploadFileResponse file : files) {
                fileIds.add(file.getFileId());
            }
            mPresenter.onShowUploadFile(bookingId, fileIds);
        });
        tvUploadMore.setOnClickListener(v -> {
            listener.onAddMoreFile();
        });
        // An entry with a file id is deleted through the presenter and leaves the list only in
        // onDeleteFileSuccess; an entry without an id is removed locally at once.
        mAdapter.setListener(file -> {
            if (Utility.isNotEmpty(file.getFileId())) {
                mPresenter.onDeleteFile(bookingId, file.getFileId());
            } else {
                files.remove(file);
                checkAllowUploadMore();
                if (files.isEmpty()) {
                    disableOkButton();
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the session flag on every dismissal, including those from cancel and
        // onDismissUploadDialog.
        isShowing = false;
    }

    @Override
    public void onDismissUploadDialog() {
        onDeleteAllFiles();
        files.clear();
        dismiss();
    }

    @Override
    public void onUploadFileSuccess(UploadFileResponse response) {
        // The file joins the list even before the view exists; in that case the UI refresh and the
        // image-name update are skipped.
        files.add(response);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            checkAllowUploadMore();
            // Only images advance latestFileName, so other file types do not affect image
            // numbering.
            if (response.getFileType() == FileType.image) {
                latestFileName = response.getFileName();
            }
        }
    }

    @Override
    public void onDeleteFileSuccess(String fileId) {
        // Scans from the end and stops at the first match, so at most one entry with that id is
        // removed and has its file deleted.
        for (int i = files.size() - 1; i >= 0; i--) {
            if (files.get(i).getFileId().equals(fileId)) {
                files.get(i).getFile().delete();
                files.remove(i);
                checkAllowUploadMore();
                break;
            }
        }
        if (files.isEmpty()) {
            disableOkButton();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void checkAllowUploadMore() {
        // Five is the cap: with four files Upload More stays visible, and with five it is hidden.
        if (files.size() < 5) {
            tvUploadMore.setVisibility(View.VISIBLE);
        } else {
            tvUploadMore.setVisibility(View.GONE);
        }

        if (files.isEmpty()) {
            disableOkButton();
        } else {
            enableOkButton();
        }
    }

    /**
     * Calls delete() on each entry's file but leaves the list to the caller, which clears it
     * afterwards.
     */
    private void onDeleteAllFiles() {
        for (UploadFileResponse response : files) {
            response.getFile().delete();
        }
        disableOkButton();
    }

    private void disableOkButton() {
        // Making the button unclickable, not just grey, stops the OK handler from sending an empty
        // id list.
        tvOk.setClickable(false);
        tvOk.setTextColor(getResources().getColor(R.color.grey2));
    }

    private void enableOkButton() {
        tvOk.setClickable(true);
        tvOk.setTextColor(getResources().getColor(R.color.blue));
    }
}
