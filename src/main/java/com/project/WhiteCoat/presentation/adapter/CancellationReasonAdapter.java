/*
 * Shows cancellation reasons and keeps the choice in each reason's own selected flag, not in the
 * adapter. A tap on a row selects its reason, clears the flag on every other one and redraws the
 * list. It then tells the listener, first through onSelect and then through onCancelUpdate. Typing
 * in the free-text box writes the trimmed text into the selected reason and calls onCancelUpdate
 * again, so the listener can re-check the form after either change.
 */
package com.project.WhiteCoat.presentation.adapter;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.base.WCTextWatcher;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;
import com.project.WhiteCoat.presentation.custom_view.RadioView;
import com.project.WhiteCoat.remote.response.cancellation_reason.CancellationReason;

import java.util.List;

/**
 * A single-choice list of appointment cancellation reasons. The selected free-text reason (option
 * type 2) shows a box for its text; an option type 1 reason offers to call the clinic.
 */
public class CancellationReasonAdapter extends RecyclerView.Adapter<CancellationReasonAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Used directly, not copied: selection flags and typed text are written into these objects.
     */
    private List<CancellationReason> items;
    private OnCancellationReasonListener listener;

    public CancellationReasonAdapter(Context context, List<CancellationReason> data) {
        this.mContext = context;
        this.items = data;
    }

    /**
     * notifyDataSetChanged rebinds every row because the new list may differ in both size and
     * content.
     */
    public void setItems(List<CancellationReason> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnCancellationReasonListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cancellation_reason_item, parent, false);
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
        @BindView(R.id.tv_call_clinic)
        PrimaryText tvCallClinic;
        CancellationReason item;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap anywhere on the row is passed on as a click on the radio view, so the row and
            // its radio respond the same way.
            itemView.setOnClickListener(v -> radio.performClick());
            radio.setListener(v -> onSelect());
            tvCallClinic.setOnClickListener(v -> listener.onCallClinic());
            // The watcher is added once per holder and stays through every rebind. For that reason
            // it checks the holder's current item at each change, and acts only while that reason
            // is selected and of type 2.
            edtOther.addTextChangedListener(new WCTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (item != null && item.isSelected() && item.getOptionType() == 2) {
                        item.setReasonCancel(s.toString().trim());
                        listener.onCancelUpdate();
                    }
                }
            });
        }

        void onBind(CancellationReason item) {
            // item is set before the box text changes below. The watcher that setText triggers
            // then writes into this reason, not the one the reused holder showed before.
            this.item = item;
            tvContent.setText(item.getReasonText());
            radio.select(item.isSelected());
            boolean isFreeText = item.isSelected() && item.getOptionType() == 2;
            edtOther.setVisibility(isFreeText ? View.VISIBLE : View.GONE);
            // The text is replaced only when its trimmed form differs, which keeps the cursor in
            // place and skips a needless round of watcher calls. For example, box "late " and
            // stored "late" match, so nothing is set.
            if (isFreeText && !edtOther.getText().toString().trim().equals(item.getReasonCancel())) {
                edtOther.setText(item.getReasonCancel());
            }
            // The call link depends only on the option type, so a type 1 reason shows it even when
            // not selected.
            tvCallClinic.setVisibility(item.getOptionType() == 1 ? View.VISIBLE : View.GONE);
        }

        private void onSelect() {
            for (CancellationReason reason : items) {
                // Compared by reference, so only this exact object ends up selected even if
                // another reason equals it.
                reason.setSelected(reason == item);
            }
            // All rows are rebound, so the old selection's radio clears and its free-text box
            // hides.
            notifyDataSetChanged();
            listener.onSelect(item);
            listener.onCancelUpdate();
        }
    }

    public interface OnCancellationReasonListener {
        void onSelect(CancellationReason cancellationReason);

        void onCallClinic();

        void onCancelUpdate();
    }
}
