/*
 * Shows an editable delivery phone number with a tappable country-code label in a FlexibleAdapter
 * list, and hands user actions to an OnDeliPhoneListener. Leaving the phone field hides the
 * keyboard and reports the trimmed number. Tapping the country label asks the listener to pick a
 * country and passes it a ChangePhoneCountryCodeCallback, which rewrites that label and its flag
 * in place. The item's own phone and country fields only seed the views at bind time.
 */
package com.project.WhiteCoat.presentation.adapter.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.WhiteCoat.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class DeliveryPhoneFlexItem extends AbstractFlexibleItem<DeliveryPhoneFlexItem.ViewHolder> {

    OnDeliPhoneListener listener;
    String phoneCountryName;
    String phone;

    public DeliveryPhoneFlexItem(OnDeliPhoneListener listener, String phone, String phoneCountryName) {
        this.listener = listener;
        this.phone = phone;
        this.phoneCountryName = phoneCountryName;
    }

    /**
     * Always false, so the adapter never treats this item as equal to another, not even to itself.
     */
    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_delivery_phone;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        holder.tvUpdateCountryCode.setText(phoneCountryName);
        holder.etUpdatePhone.setText(phone);
        // Set again on every bind and captures this holder, replacing any listener from an earlier
        // binding.
        holder.etUpdatePhone.setOnFocusChangeListener((view, hasFocus) -> {
            // On losing focus the keyboard is hidden before the listener gets the text, trimmed:
            // input "  81234567 " arrives as "81234567".
            if (!view.isFocused()) {
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                listener.onLostFocusDeliPhone(holder.etUpdatePhone.getText().toString().trim());
            } else {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                // SHOW_FORCED opens the keyboard as soon as the field gains focus.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        });
        holder.tvUpdateCountryCode.setOnClickListener(v -> {
            // The callback writes straight to this holder's label; the item's phoneCountryName is
            // not changed, so a later bind shows the original name again.
            listener.onTvUpdateCountryCodeClick(new ChangePhoneCountryCodeCallback() {
                @Override
                public void onChange(String countryName, Drawable flag) {
                    holder.tvUpdateCountryCode.setText(countryName);
                    // The flag goes on the left; null for the other sides clears any drawable
                    // there.
                    holder.tvUpdateCountryCode.setCompoundDrawablesWithIntrinsicBounds(flag, null, null, null);
                }
            });
        });
    }

    static class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.tvUpdateCountryCode)
        TextView tvUpdateCountryCode;
        @BindView(R.id.etUpdatePhone)
        EditText etUpdatePhone;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Handed by the item to the listener on each country-label tap; the listener calls onChange
     * with the chosen country name and flag.
     */
    public interface ChangePhoneCountryCodeCallback {
        void onChange(String countryName, Drawable flag);
    }

    public interface OnDeliPhoneListener {
        void onTvUpdateCountryCodeClick(ChangePhoneCountryCodeCallback callback);

        void onLostFocusDeliPhone(String phone);
    }
}
