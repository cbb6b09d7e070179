/*
 * Lists booking cancellation reasons as single-choice radio rows, and a reason flagged other, or
 * one with a null or empty value, also gets a free-text box. Selection and the box are tracked in
 * static fields shared by every instance of the adapter. lastChecked holds the last tapped
 * RadioView so that it can be deselected when another row is tapped. otherEditTextLayout and
 * otherEditText hold the most recently bound other row. Typing stores the trimmed text as the
 * reason's value and calls onUpdateReason, and tapping a row calls onSelect.
 */
package com.project.WhiteCoat.presentation.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;
import com.project.WhiteCoat.presentation.custom_view.RadioView;
import com.project.WhiteCoat.remote.response.cancellation_reason.BookingCancellationReason;

import java.util.List;

public class BookingCancellationReasonAdapter extends RecyclerView.Adapter<BookingCancellationReasonAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Replaced wholesale by setItems without copying. getItemCount needs it to be non-null.
     */
    private List<BookingCancellationReason> items;

    private static final int lastCheckedPos = 0;
    /**
     * Static, so it keeps the last selected RadioView across adapter instances and across
     * setItems.
     */
    private static RadioView lastChecked;
    private OnBookingCancellationReasonListener listener;
    /**
     * Backup the EditText state layout of other reason
     **/
    private static LinearLayout otherEditTextLayout;
    private static EditText otherEditText;
    private static BookingCancellationReason other = null;

    public BookingCancellationReasonAdapter(Context context, List<BookingCancellationReason> data) {
        this.mContext = context;
        this.items = data;
    }

    public void setItems(List<BookingCancellationReason> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnBookingCancellationReasonListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.booking_cancellation_reason_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.onBind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rd_item)
        RadioView radio;
        @BindView(R.id.tv_content)
        PrimaryText tvContent;
        @BindView(R.id.edt_other)
        EditText edtOther;
        @BindView(R.id.ln_edt_other)
        LinearLayout lnEdtOther;
        Resources mResource;
        TextWatcher otherWatcher;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mResource = itemView.getContext().getResources();
        }

        public void onBind(BookingCancellationReason item) {
            // A tap anywhere on the row is forwarded to the radio, so row taps and radio taps run
            // the same listener.
            itemView.setOnClickListener(v -> radio.performClick());
            tvContent.setText(item.getText());
            // After text is typed, the value is no longer empty, so a later bind of the same item
            // knows it by its other flag.
            if (item.getOther() || item.getValue() == null || item.getValue().isEmpty()) {
                item.setOther(true);
                lnEdtOther.setVisibility(View.VISIBLE);
                // Records this row's box as the one the radio listener below shows or hides.
                otherEditTextLayout = lnEdtOther;
                otherEditText = edtOther;
                // The watcher of this row's earlier item is removed first.
                edtOther.removeTextChangedListener(otherWatcher);
                // The new watcher captures the item now bound, so typed text goes to that reason.
                otherWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Surrounding spaces are dropped, so "  moved  " is stored as "moved".
                        item.setValue(s.toString().trim());
                        listener.onUpdateReason();
                    }
                };
                edtOther.addTextChangedListener(otherWatcher);

            } else {
                lnEdtOther.setVisibility(View.GONE);
            }
            // Runs in this order: reset the other text if the row was not selected, set the box's
            // visibility, switch the selection, remember this radio, then notify.
            radio.setListener(view -> {
                if (item.getOther() && !radio.isSelected() && !radio.isSelected()) {
                    // Clearing the text fires the watcher, which also sets the value to "" and
                    // calls onUpdateReason. The box below then stays visible.
                    edtOther.setText("");
                    item.setValue("");
                }

                // The free-text box stays visible only while the tapped reason has an empty value.
                // A list without an "other" reason has no box.
                if (otherEditTextLayout != null) {
                    if (!item.getValue().isEmpty()) {
                        otherEditTextLayout.setVisibility(View.GONE);
                    } else {
                        otherEditTextLayout.setVisibility(View.VISIBLE);
                    }
                }

                // Tapping a radio that is already selected leaves the selection as it is, but
                // onSelect is still called.
                if (!radio.isSelected()) {
                    if (lastChecked != null)
                        lastChecked.select(false);
                    radio.select(true);
                }

                lastChecked = radio;
                listener.onSelect(item);
            });
        }

    }

    public interface OnBookingCancellationReasonListener {
        void onSelect(BookingCancellationReason reason);

        void onUpdateReason();
    }
}
