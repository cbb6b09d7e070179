/*
 * Collects typed references to the views of the new-address screen, whose root is a
 * RelativeLayout, so callers reach each child without repeated id lookups. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks up each required child by id, in a
 * fixed order, and hands all of them to the private constructor. The fields are final and set
 * once, so one instance stays tied to the tree it was bound from. The country/state and Vietnam
 * variants, the two address containers and both action buttons must all be present in the layout.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.CountryStateView;
import com.project.WhiteCoat.presentation.custom_view.CustomEditView;
import com.project.WhiteCoat.presentation.custom_view.PrimaryButtonNew;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;
import com.project.WhiteCoat.presentation.custom_view.VietnamStateView;

public final class NewAddressBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view passed to bind, cast to RelativeLayout, not a child
     * found by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout addressLayout;

    @NonNull
    public final RelativeLayout backLayout;

    @NonNull
    public final PrimaryButtonNew btnAddAddress;

    @NonNull
    public final PrimaryButtonNew btnUpdate;

    @NonNull
    public final RelativeLayout buttonLayout;

    @NonNull
    public final RelativeLayout countDownlayout;

    @NonNull
    public final CountryStateView countryStateView;

    @NonNull
    public final ImageView imgTrash;

    @NonNull
    public final ImageView imvBack;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * Declared as CustomEditView, the class of txtCity and the other txt fields, rather than
     * TextView like the other lbl fields, so code that treats it as a TextView will not compile.
     */
    @NonNull
    public final CustomEditView lblAddress;

    @NonNull
    public final TextView lblCity;

    @NonNull
    public final TextView lblCountDownTime;

    @NonNull
    public final TextView lblNote;

    @NonNull
    public final TextView lblNotesToDriver;

    @NonNull
    public final TextView lblTextAddress;

    @NonNull
    public final TextView lblTextStreetBuilding;

    @NonNull
    public final TextView lblTextUnitNo;

    @NonNull
    public final PrimaryText lblTitle;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final LinearLayout llAddressLayout;

    @NonNull
    public final LinearLayout llVietnamAddressLayout;

    @NonNull
    public final RelativeLayout menuBarlayout;

    @NonNull
    public final TextView postalCodeLabel;

    @NonNull
    public final RelativeLayout rlCity;

    @NonNull
    public final RelativeLayout rlNoteDriver;

    @NonNull
    public final RelativeLayout trashLayout;

    @NonNull
    public final TextView tvEmailRequired;

    /**
     * Also a CustomEditView, unlike tvEmailRequired and the other tv fields, which are plain
     * TextViews.
     */
    @NonNull
    public final CustomEditView tvPostalCode;

    @NonNull
    public final TextView tvPostalRequired;

    @NonNull
    public final TextView tvSearchAddress;

    @NonNull
    public final TextView tvStreetRequired;

    @NonNull
    public final CustomEditView txtCity;

    @NonNull
    public final CustomEditView txtNotesToDriver;

    @NonNull
    public final CustomEditView txtStreetBuilding;

    @NonNull
    public final CustomEditView txtUnitNo;

    /**
     * Required together with countryStateView: bind fails if either one is absent, whichever of
     * the two the screen shows.
     */
    @NonNull
    public final VietnamStateView vietnamSateView;

    /**
     * Typed as plain View, like viewCity and viewNotes, so only View methods are reachable on it
     * without a cast.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View viewCity;

    @NonNull
    public final View viewNotes;

    /**
     * Only bind calls this, after every lookup has succeeded. Arguments are matched by position,
     * and many share a type, such as the TextView and CustomEditView parameters. A swapped pair
     * would still compile but leave two fields pointing at each other's views.
     */
    private NewAddressBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addressLayout,
        @NonNull RelativeLayout backLayout, @NonNull PrimaryButtonNew btnAddAddress,
        @NonNull PrimaryButtonNew btnUpdate, @NonNull RelativeLayout buttonLayout,
        @NonNull RelativeLayout countDownlayout, @NonNull CountryStateView countryStateView,
        @NonNull ImageView imgTrash, @NonNull ImageView imvBack,
        @NonNull LinearLayout layoutContent, @NonNull CustomEditView lblAddress,
        @NonNull TextView lblCity, @NonNull TextView lblCountDownTime, @NonNull TextView lblNote,
        @NonNull TextView lblNotesToDriver, @NonNull TextView lblTextAddress,
        @NonNull TextView lblTextStreetBuilding, @NonNull TextView lblTextUnitNo,
        @NonNull PrimaryText lblTitle, @NonNull RelativeLayout leftLayout,
        @NonNull LinearLayout llAddressLayout, @NonNull LinearLayout llVietnamAddressLayout,
        @NonNull RelativeLayout menuBarlayout, @NonNull TextView postalCodeLabel,
        @NonNull RelativeLayout rlCity, @NonNull RelativeLayout rlNoteDriver,
        @NonNull RelativeLayout trashLayout, @NonNull TextView tvEmailRequired,
        @NonNull CustomEditView tvPostalCode, @NonNull TextView tvPostalRequired,
        @NonNull TextView tvSearchAddress, @NonNull TextView tvStreetRequired,
        @NonNull CustomEditView txtCity, @NonNull CustomEditView txtNotesToDriver,
        @NonNull CustomEditView txtStreetBuilding, @NonNull CustomEditView txtUnitNo,
        @NonNull VietnamStateView vietnamSateView, @NonNull View view, @NonNull View viewCity,
        @NonNull View viewNotes) {
        this.rootView = rootView;
        this.addressLayout = addressLayout;
        this.backLayout = backLayout;
        this.btnAddAddress = btnAddAddress;
        this.btnUpdate = btnUpdate;
        this.buttonLayout = buttonLayout;
        this.countDownlayout = countDownlayout;
        this.countryStateView = countryStateView;
        this.imgTrash = imgTrash;
        this.imvBack = imvBack;
        this.layoutContent = layoutContent;
        this.lblAddress = lblAddress;
        this.lblCity = lblCity;
        this.lblCountDownTime = lblCountDownTime;
        this.lblNote = lblNote;
        this.lblNotesToDriver = lblNotesToDriver;
        this.lblTextAddress = lblTextAddress;
        this.lblTextStreetBuilding = lblTextStreetBuilding;
        this.lblTextUnitNo = lblTextUnitNo;
        this.lblTitle = lblTitle;
        this.leftLayout = leftLayout;
        this.llAddressLayout = llAddressLayout;
        this.llVietnamAddressLayout = llVietnamAddressLayout;
        this.menuBarlayout = menuBarlayout;
        this.postalCodeLabel = postalCodeLabel;
        this.rlCity = rlCity;
        this.rlNoteDriver = rlNoteDriver;
        this.trashLayout = trashLayout;
        this.tvEmailRequired = tvEmailRequired;
        this.tvPostalCode = tvPostalCode;
        this.tvPostalRequired = tvPostalRequired;
        this.tvSearchAddress = tvSearchAddress;
        this.tvStreetRequired = tvStreetRequired;
        this.txtCity = txtCity;
        this.txtNotesToDriver = txtNotesToDriver;
        this.txtStreetBuilding = txtStreetBuilding;
        this.txtUnitNo = txtUnitNo;
        this.vietnamSateView = vietnamSateView;
        this.view = view;
        this.viewCity = viewCity;
        this.viewNotes = viewNotes;
    }

    /**
     * Declared to return RelativeLayout, so callers can use it as one without casting.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent layout params are applied and nothing is
     * attached, so the caller must place getRoot() itself.
     */
    @NonNull
    public static NewAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Attaching is left to the addView below, so
        // attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.new_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. If a required view is missing, the exception comes here, and
        // the root has already been added to the parent when attachToParent was true.
        return bind(root);
    }

    @NonNull
    public static NewAddressBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first miss. When several ids are absent,
            // only the earliest is reported: with both backLayout and imgTrash missing, the
            // message names backLayout.
            id = R.id.addressLayout;
            // The result is cast to the local's type on assignment. An id that belongs to a view
            // of another class throws ClassCastException rather than reaching the missing-id path.
            RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.backLayout;
            RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.btn_add_address;
            PrimaryButtonNew btnAddAddress = ViewBindings.findChildViewById(rootView, id);
            if (btnAddAddress == null) {
                break missingId;
            }

            id = R.id.btn_update;
            PrimaryButtonNew btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.countDownlayout;
            RelativeLayout countDownlayout = ViewBindings.findChildViewById(rootView, id);
            if (countDownlayout == null) {
                break missingId;
            }

            // One of two state views this screen requires; vietnamSateView is looked up further
            // down, and both must exist.
            id = R.id.countryStateView;
            CountryStateView countryStateView = ViewBindings.findChildViewById(rootView, id);
            if (countryStateView == null) {
                break missingId;
            }

            id = R.id.imgTrash;
            ImageView imgTrash = ViewBindings.findChildViewById(rootView, id);
            if (imgTrash == null) {
                break missingId;
            }

            id = R.id.imv_back;
            ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
            if (imvBack == null) {
                break missingId;
            }

            // The lookup starts at the root, so a child is found however deeply it is nested
            // inside containers such as layoutContent.
            id = R.id.layoutContent;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.lblAddress;
            CustomEditView lblAddress = ViewBindings.findChildViewById(rootView, id);
            if (lblAddress == null) {
                break missingId;
            }

            id = R.id.lblCity;
            TextView lblCity = ViewBindings.findChildViewById(rootView, id);
            if (lblCity == null) {
                break missingId;
            }

            id = R.id.lblCountDownTime;
            TextView lblCountDownTime = ViewBindings.findChildViewById(rootView, id);
            if (lblCountDownTime == null) {
                break missingId;
            }

            id = R.id.lblNote;
            TextView lblNote = ViewBindings.findChildViewById(rootView, id);
            if (lblNote == null) {
                break missingId;
            }

            id = R.id.lblNotesToDriver;
            TextView lblNotesToDriver = ViewBindings.findChildViewById(rootView, id);
            if (lblNotesToDriver == null) {
                break missingId;
            }

            id = R.id.lblTextAddress;
            TextView lblTextAddress = ViewBindings.findChildViewById(rootView, id);
            if (lblTextAddress == null) {
                break missingId;
            }

            id = R.id.lblTextStreetBuilding;
            TextView lblTextStreetBuilding = ViewBindings.findChildViewById(rootView, id);
            if (lblTextStreetBuilding == null) {
                break missingId;
            }

            id = R.id.lblTextUnitNo;
            TextView lblTextUnitNo = ViewBindings.findChildViewById(rootView, id);
            if (lblTextUnitNo == null) {
                break missingId;
            }

            id = R.id.lblTitle;
            PrimaryText lblTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblTitle == null) {
                break missingId;
            }

            id = R.id.leftLayout;
            RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            // Both address containers are required. A view set to GONE in the layout still passes,
            // because lookup by id ignores visibility.
            id = R.id.ll_address_layout;
            LinearLayout llAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (llAddressLayout == null) {
                break missingId;
            }

            id = R.id.ll_vietnam_address_layout;
            LinearLayout llVietnamAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (llVietnamAddressLayout == null) {
                break missingId;
            }

            id = R.id.menuBarlayout;
            RelativeLayout menuBarlayout = ViewBindings.findChildViewById(rootView, id);
            if (menuBarlayout == null) {
                break missingId;
            }

            id = R.id.postal_code_label;
            TextView postalCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (postalCodeLabel == null) {
                break missingId;
            }

            id = R.id.rl_city;
            RelativeLayout rlCity = ViewBindings.findChildViewById(rootView, id);
            if (rlCity == null) {
                break missingId;
            }

            id = R.id.rl_noteDriver;
            RelativeLayout rlNoteDriver = ViewBindings.findChildViewById(rootView, id);
            if (rlNoteDriver == null) {
                break missingId;
            }

            id = R.id.trashLayout;
            RelativeLayout trashLayout = ViewBindings.findChildViewById(rootView, id);
            if (trashLayout == null) {
                break missingId;
            }

            // Each required-marker TextView is needed here even if the screen never shows it.
            id = R.id.tv_email_required;
            TextView tvEmailRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailRequired == null) {
                break missingId;
            }

            id = R.id.tv_postal_code;
            CustomEditView tvPostalCode = ViewBindings.findChildViewById(rootView, id);
            if (tvPostalCode == null) {
                break missingId;
            }

            id = R.id.tv_postal_required;
            TextView tvPostalRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvPostalRequired == null) {
                break missingId;
            }

            id = R.id.tv_search_address;
            TextView tvSearchAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchAddress == null) {
                break missingId;
            }

            id = R.id.tv_street_required;
            TextView tvStreetRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvStreetRequired == null) {
                break missingId;
            }

            id = R.id.txtCity;
            CustomEditView txtCity = ViewBindings.findChildViewById(rootView, id);
            if (txtCity == null) {
                break missingId;
            }

            id = R.id.txtNotesToDriver;
            CustomEditView txtNotesToDriver = ViewBindings.findChildViewById(rootView, id);
            if (txtNotesToDriver == null) {
                break missingId;
            }

            id = R.id.txtStreetBuilding;
            CustomEditView txtStreetBuilding = ViewBindings.findChildViewById(rootView, id);
            if (txtStreetBuilding == null) {
                break missingId;
            }

            id = R.id.txtUnitNo;
            CustomEditView txtUnitNo = ViewBindings.findChildViewById(rootView, id);
            if (txtUnitNo == null) {
                break missingId;
            }

            // Without this view, bind throws even when the layout also has countryStateView.
            id = R.id.vietnamSateView;
            VietnamStateView vietnamSateView = ViewBindings.findChildViewById(rootView, id);
            if (vietnamSateView == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.viewCity;
            View viewCity = ViewBindings.findChildViewById(rootView, id);
            if (viewCity == null) {
                break missingId;
            }

            id = R.id.viewNotes;
            View viewNotes = ViewBindings.findChildViewById(rootView, id);
            if (viewNotes == null) {
                break missingId;
            }

            // The root is cast only here, after every child was found. A root that is not a
            // RelativeLayout throws ClassCastException only once all lookups have succeeded, not
            // at the start as a missing id would.
            return new NewAddressBinding((RelativeLayout) rootView, addressLayout, backLayout,
                btnAddAddress, btnUpdate, buttonLayout, countDownlayout, countryStateView, imgTrash,
                imvBack, layoutContent, lblAddress, lblCity, lblCountDownTime, lblNote,
                lblNotesToDriver, lblTextAddress, lblTextStreetBuilding, lblTextUnitNo, lblTitle,
                leftLayout, llAddressLayout, llVietnamAddressLayout, menuBarlayout, postalCodeLabel,
                rlCity, rlNoteDriver, trashLayout, tvEmailRequired, tvPostalCode, tvPostalRequired,
                tvSearchAddress, tvStreetRequired, txtCity, txtNotesToDriver, txtStreetBuilding,
                txtUnitNo, vietnamSateView, view, viewCity, viewNotes);
        }
        // Worked case: if addressLayout through imv_back are all found but layoutContent is not,
        // id holds R.id.layoutContent at the break. getResourceName then expands it to its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends in this exception rather than a null return, so callers always get
        // either a binding whose fields are all set or a thrown error naming one missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
