/*
 * Lists files by name and reports a delete tap to the listener with the file object itself. The
 * adapter never changes the list, so removing the file is left to the listener. Because the list
 * is shared rather than copied, changes the caller makes to it show here once the adapter is
 * notified.
 */
package com.project.WhiteCoat.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.remote.response.UploadFileResponse;

import java.util.List;

/**
 * The files to send to the doctor, each with a delete button; the list is the caller's own.
 */
public class FileDoctorRequestAdapter extends RecyclerView.Adapter<FileDoctorRequestAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The caller's own list, held without a copy, so the two always hold the same files.
     */
    private final List<UploadFileResponse> items;
    private OnDeleteFileListener listener;

    public interface OnDeleteFileListener {
        void onDeleteFile(UploadFileResponse file);
    }

    public FileDoctorRequestAdapter(Context context, List<UploadFileResponse> items) {
        this.mContext = context;
        this.items = items;
    }

    public void setListener(OnDeleteFileListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_file_doctor_request, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UploadFileResponse file = items.get(position);
        holder.tvFileName.setText(file.getFileName());
        // The click listener is replaced on each bind and captures the file, not the position. A
        // tap therefore reports the file this row shows now, even after rows move.
        holder.ivDelete.setOnClickListener(v -> {
            // With no listener set, taps on the icon do nothing.
            if (listener != null) listener.onDeleteFile(file);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
