/*
 * Shows photo names in rows with a remove icon, reusing the file-row layout and its ids. A remove
 * tap only calls the listener with the row's position and photo; the row leaves the list when
 * removePhoto is called with that position. insertPhoto and removePhoto change the adapter's list
 * and notify just the affected row, not the whole list.
 */
package com.project.WhiteCoat.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The uploaded photos by name, each with a remove button. The adapter keeps its own copy of the
 * list, so the caller changes its list and this one alike.
 */
public class PhotoItemAdapter extends RecyclerView.Adapter<PhotoItemAdapter.ViewHolder> {

    private final Context mContext;
    private final List<PhotoModel> photos;
    private OnFileListener listener;

    public interface OnFileListener {
        void onRemove(int position, PhotoModel photoModel);
    }

    public PhotoItemAdapter(Context context, List<PhotoModel> photos) {
        this.mContext = context;
        // Copied here, so later changes to the caller's list are not seen unless they are also
        // made through insertPhoto and removePhoto.
        this.photos = new ArrayList<>(photos);
    }

    public void setListener(OnFileListener listener) {
        this.listener = listener;
    }

    public void insertPhoto(PhotoModel photo) {
        photos.add(photo);
        // After the add, the new photo is last. With two photos before, the size becomes 3 and row
        // 2 is announced.
        notifyItemInserted(photos.size() - 1);
    }

    public void removePhoto(int position) {
        // position must be within 0 to size minus one, or the ArrayList throws
        // IndexOutOfBoundsException.
        photos.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_file_doctor_request, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhotoModel photo = photos.get(position);
        holder.tvName.setText(photo.getName());
        holder.ivRemove.setOnClickListener(v -> {
            // getAdapterPosition is read at tap time, not bind time, so rows shifted by earlier
            // removals report where they are now. For example, a row bound at 3 reports 2 after
            // row 0 is removed.
            if (listener != null) listener.onRemove(holder.getAdapterPosition(), photo);
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final View ivRemove;

        ViewHolder(View itemView) {
            super(itemView);
            // findViewById is used here, so a missing id leaves the field null rather than failing
            // at once.
            tvName = itemView.findViewById(R.id.tv_file_name);
            ivRemove = itemView.findViewById(R.id.iv_delete);
        }
    }
}
