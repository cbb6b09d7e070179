/*
 * Lists consult profiles as radio-style check boxes, with an entry whose id is "-1" drawn as an
 * add-coverage row tinted in primaryColor. The constructor appends that entry to the list it
 * receives; setProfileList swaps in a new list, records the chosen position and redraws, and a row
 * can show as selected only after such a call. getView builds a new holder on every call, and the
 * label depends on expiry and promo-code state, with expired profiles passed through
 * getFormattedText.
 */
package com.project.WhiteCoat.presentation.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;
import com.project.WhiteCoat.remote.response.consult_profile.ConsultProfile;

import java.util.List;
import java.util.Objects;

public class CoverageListAdapter extends ArrayAdapter<ConsultProfile> {

    List<ConsultProfile> profileList;
    private int selectedPos;

    private LayoutInflater mInflater = null;
    boolean isItemClick = false;
    boolean isPromoCode = false;
    private Context activity;
    private int primaryColor;

    public CoverageListAdapter(Context activity, List<ConsultProfile> profileList, int primaryColor) {
        super(activity, 0, profileList);
        this.activity = activity;
        this.profileList = profileList;
        this.primaryColor = primaryColor;

        // Appends to the caller's own list, so the add row comes last and that list grows by one
        // entry.
        profileList.add(new ConsultProfile("-1"));
        mInflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A list passed here gets no "-1" entry added, so the caller must include it for the add row
     * to appear; isPromoCode keeps its current value.
     */
    public void setProfileList(List<ConsultProfile> profileList, int selectedPos) {
        this.profileList = profileList;
        this.selectedPos = selectedPos;
        isItemClick = true;
        notifyDataSetChanged();
    }

    /**
     * Same as the two-argument form, but also sets isPromoCode, which makes each non-expired row
     * show name instead of getDisplayName.
     */
    public void setProfileList(List<ConsultProfile> profileList, int selectedPos, boolean isPromoCode) {
        this.profileList = profileList;
        this.selectedPos = selectedPos;
        isItemClick = true;
        this.isPromoCode = isPromoCode;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return profileList.size();
    }

    // Rows come from profileList, which setProfileList may replace, not from the list the
    // constructor handed to ArrayAdapter.
    @Override
    public int getCount() {
        return profileList.size();
    }

    @Override
    public ConsultProfile getItem(int position) {
        return profileList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder is built on each call and the views are looked up again, since nothing is
        // kept on the row with setTag.
        CoverageListAdapter.ViewHolder holder = new CoverageListAdapter.ViewHolder();
        View rowView = convertView;
        if (rowView == null) {

            // Get a new instance of the row layout view
            rowView = mInflater.inflate(R.layout.coverage_list, parent, false);
        }
        holder.ckbProfile = rowView.findViewById(R.id.ckbProfile);
        holder.mLayoutAddCoverage = rowView.findViewById(R.id.ll_add_benefit_acc);
        holder.ll_coverage = rowView.findViewById(R.id.ll_coverage);
        holder.addBenefitText = rowView.findViewById(R.id.tv_add_acc);
        holder.iconAdd = rowView.findViewById(R.id.icon_add);

        // Objects.equals also handles a null id, which then counts as an ordinary profile row.
        if (Objects.equals(profileList.get(position).id, "-1")) {
            holder.mLayoutAddCoverage.setVisibility(View.VISIBLE);
            holder.ckbProfile.setVisibility(View.GONE);
            holder.addBenefitText.setTextColor(primaryColor);
            holder.iconAdd.setImageTintList(
                    ColorStateList.valueOf(primaryColor)
            );

        } else {
            holder.mLayoutAddCoverage.setVisibility(View.GONE);
            holder.ckbProfile.setVisibility(View.VISIBLE);
            // A profile that is expired but has isContinuePreferredConsultFee set is shown as a
            // normal row, without the expiry suffix.
            if (profileList.get(position).isExpired && !profileList.get(position).isContinuePreferredConsultFee) {
                holder.ckbProfile.setText(getFormattedText(profileList.get(position).getDisplayName(), " (Expired)", true));
            } else {
                holder.ckbProfile.setText(profileList.get(position).getDisplayName());
                // When isPromoCode is set or the profile carries upfront promo-code info, the
                // plain name replaces the display name.
                if (isPromoCode || profileList.get(position).getUpfront_promo_code_info() != null) {
                    holder.ckbProfile.setText(profileList.get(position).name);
                }
            }

            // isItemClick starts false, so no row is drawn as selected until setProfileList is
            // called; a selectedPos that matches no row selects nothing.
            if (position == selectedPos && isItemClick) {
                holder.ckbProfile.setButtonDrawable(R.drawable.icon_radio_selected);
                holder.ckbProfile.setButtonTintList(ColorStateList.valueOf(this.primaryColor));
            } else {
                holder.ckbProfile.setButtonDrawable(R.drawable.icon_radio_notselected);
                // A null tint removes the primaryColor tint that a recycled row may still carry
                // from being selected.
                holder.ckbProfile.setButtonTintList(null);
            }
        }
        return rowView;
    }
    /**
     * Spans are placed by searching the joined text. For example, "Basic" and " (Expired)" give a
     * 15 dip span over 0 to 5 and a red 15 dip span over 5 to 15.
     */
    private SpannableString getFormattedText(String str1, String str2, boolean isExpired) {
        SpannableString ss = new SpannableString(str1+str2);
        int firstWordEndIndex = ss.toString().indexOf(str1);
        ss.setSpan(new AbsoluteSizeSpan(15,true), firstWordEndIndex, firstWordEndIndex + str1.length(), 0);
        int secondWordEndIndex = ss.toString().indexOf(str2);
        ss.setSpan(new AbsoluteSizeSpan(15,true), secondWordEndIndex, secondWordEndIndex + str2.length(), 0);
        ss.setSpan(new ForegroundColorSpan(Color.RED), secondWordEndIndex, secondWordEndIndex + str2.length(), 0);
        return ss;
    }

  /**
   * Holds the row views found in getView; it is rebuilt on each call rather than stored with the
   * row.
   */
  public static class ViewHolder {
        public AppCompatCheckBox ckbProfile;
        public LinearLayout mLayoutAddCoverage,ll_coverage;
      public PrimaryText addBenefitText;
      public AppCompatImageView iconAdd;
    }
}
