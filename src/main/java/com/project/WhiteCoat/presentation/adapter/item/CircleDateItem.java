/*
 * Represents one day in a date list shown through FlexibleAdapter. The item holds a Joda DateTime,
 * a picker color and a pending-dot flag. bindViewHolder writes the localized short weekday, the
 * day of month and the dot's visibility into a CircleDateVH. The holder tints the date circle
 * once, when it is created, using the color of the item that created it.
 */
package com.project.WhiteCoat.presentation.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.utils.MasterDataUtils;
import com.project.WhiteCoat.utils.ViewUtil;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class CircleDateItem extends AbstractFlexibleItem<CircleDateItem.CircleDateVH> {

    private DateTime date;
    private int pickerColor;
    private boolean isDailyPending;

    /**
     * Leaves isDailyPending false, so the dot stays hidden.
     */
    public CircleDateItem(DateTime date, int pickerColor) {
        this.date = date;
        this.pickerColor = pickerColor;
    }

    public CircleDateItem(DateTime date, int pickerColor, boolean isDailyPending) {
        this.date = date;
        this.pickerColor = pickerColor;
        this.isDailyPending = isDailyPending;
    }

    /**
     * Equality depends only on the DateTime; color and pending flag are ignored. Joda's
     * DateTime.equals also compares chronology and time zone, so the same instant in two zones
     * counts as two different days here.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CircleDateItem) {
            CircleDateItem inItem = (CircleDateItem) o;
            return inItem.date.equals(date);
        }
        return false;
    }

    public DateTime getDate() {
        return date;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_circle_date;
    }

    public boolean isDailyPending() {
        return isDailyPending;
    }

    @Override
    public CircleDateVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CircleDateVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CircleDateVH holder, int position, List<Object> payloads) {
        // English is the fallback. Vietnamese or Indonesian weekday names are used only when
        // MasterDataUtils marks the user as that nationality and the device language agrees;
        // Chinese needs only the device language. Java reports Indonesian with its legacy code
        // "in". Example: device language "vi" for a user not marked Vietnamese gives English
        // names.
        Locale locale = Locale.ENGLISH;
        String lang = holder.itemView.getContext().getResources().getConfiguration().locale.getLanguage();
        if (MasterDataUtils.getInstance().isVietnameseUser() && lang.equals("vi")) {
            locale = new Locale("vi", "VN");
        } else if (MasterDataUtils.getInstance().isIndonesianUser() && lang.equals("in")) {
            locale = new Locale("in", "ID");
        } else if (lang.equals("zh")){
            locale = new Locale("zh");
        }
        // EEE gives the short weekday name in the chosen locale; the day of month is written
        // without padding, e.g. 5 rather than 05.
        holder.textWeekDay.setText(date.toString("EEE", locale));
        holder.textDate.setText(String.valueOf(date.getDayOfMonth()));
        // INVISIBLE rather than GONE keeps the dot's space, so cells with and without a dot keep
        // the same layout.
        if (isDailyPending) {
            holder.imvDailyPending.setVisibility(View.VISIBLE);
        } else {
            holder.imvDailyPending.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Inner rather than static, so its constructor can read the creating item's pickerColor.
     */
    class CircleDateVH extends FlexibleViewHolder {
        @BindView(R.id.text_date)
        TextView textDate;
        @BindView(R.id.text_weekDay)
        TextView textWeekDay;
        @BindView(R.id.imv_circle)
        ImageView imvDailyPending;

        public CircleDateVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
            // The tint is built here once per holder, from pickerColor and gray10 through
            // ViewUtil, not in bindViewHolder; a recycled holder keeps the color of the item that
            // created it.
            textDate.setBackgroundTintList(ViewUtil.getSelectedColorStateList(pickerColor, ContextCompat.getColor(view.getContext(), R.color.gray10)));
        }
    }
}
