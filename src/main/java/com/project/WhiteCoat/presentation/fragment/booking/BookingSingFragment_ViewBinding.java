/*
 * Binds the views of the booking fragment: the constructor first lets the base binding fill the
 * parent's fields, then finds each view in source by id and stores it in a field of target. unbind
 * reverses this by nulling the fields this class set before super.unbind clears the parent's. A
 * second unbind throws because target has already been cleared.
 */
package com.project.WhiteCoat.presentation.fragment.booking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.project.WhiteCoat.R;

public class BookingSingFragment_ViewBinding extends BookingFragment_ViewBinding {
    /**
     * This holds the fragment between binding and unbind; null means the bindings were cleared.
     */
    private BookingSingFragment target;

    public BookingSingFragment_ViewBinding(BookingSingFragment target, View source) {
        // The parent binds first, so its fields are already set when the views below are looked
        // up.
        super(target, source);

        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is not of
        // the given class; the quoted field name is used in that error message.
        target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
        target.imvTooltip = Utils.findRequiredViewAsType(source, R.id.imv_tooltip, "field 'imvTooltip'", AppCompatImageView.class);
        target.imvGuide = Utils.findRequiredViewAsType(source, R.id.imv_guide, "field 'imvGuide'", AppCompatImageView.class);
        target.lnCdmpBanner = Utils.findRequiredViewAsType(source, R.id.ln_cdmp_banner, "field 'lnCdmpBanner'", LinearLayout.class);
        target.tvCdmpDesc = Utils.findRequiredViewAsType(source, R.id.tv_cdmp_desc, "field 'tvCdmpDesc'", TextView.class);

        target.mLayoutLoginAction = Utils.findRequiredViewAsType(source, R.id.ln_loginBenefit, "field 'mLayoutLoginAction'", LinearLayout.class);
        target.mLayoutItemView = Utils.findRequiredViewAsType(source, R.id.ll_itemView, "field 'mLayoutItemView'", LinearLayout.class);
        target.mLayoutHorizontalView = Utils.findRequiredViewAsType(source, R.id.ll_horizontalView, "field 'mLayoutHorizontalView'", LinearLayout.class);
        target.imvBanner = Utils.findRequiredViewAsType(source, R.id.imv_banner, "field 'imvBanner'", AppCompatImageView.class);
        target.gridViewAllService = Utils.findRequiredViewAsType(source, R.id.gridview_all_service, "field 'gridViewAllService'", HorizontalGridView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);

        target.ourService = Utils.findRequiredViewAsType(source, R.id.ll_ourService, "field 'ourService'", LinearLayout.class);
        target.bannerSP = Utils.findRequiredViewAsType(source, R.id.ll_bannerSP, "field 'bannerSP'", LinearLayout.class);
        target.allServices = Utils.findRequiredViewAsType(source, R.id.ll_all_services, "field 'allServices'", LinearLayout.class);
        target.ivBannerSP = Utils.findRequiredViewAsType(source, R.id.iv_bannerSP, "field 'ivBannerSP'", AppCompatImageView.class);
        target.tvPopularService = Utils.findRequiredViewAsType(source, R.id.tv_popular_service, "field 'tvPopularService'", TextView.class);
    }

    @Override
    public void unbind() {
        final BookingSingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields are nulled, so any later unbind call fails the check
        // above.
        this.target = null;

        target.rlGuide = null;
        target.imvTooltip = null;
        target.imvGuide = null;
        target.lnCdmpBanner = null;
        target.tvCdmpDesc = null;
        target.mLayoutLoginAction = null;
        target.mLayoutItemView = null;
        target.mLayoutHorizontalView = null;
        target.imvBanner = null;
        target.gridViewAllService = null;
        target.gridView = null;

        target.ourService = null;
        target.bannerSP = null;
        target.allServices = null;
        target.ivBannerSP = null;
        target.tvPopularService = null;
        // This runs last, so the parent clears its own fields after this class's, in reverse of
        // the constructor's order.
        super.unbind();
    }
}
