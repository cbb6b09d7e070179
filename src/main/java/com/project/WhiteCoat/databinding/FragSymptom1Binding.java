/*
 * Gives typed access to the views of the frag_symptom1 layout, so callers can reach each child
 * through a final field instead of calling findViewById again. The inflate overloads read the
 * layout through a LayoutInflater, optionally add it to a parent, and hand the root to bind. bind
 * looks up every required child by its ID, in a fixed order, and either builds the binding or
 * throws on the first ID it cannot find. An instance keeps no state beyond the view references set
 * once by its private constructor, and the root view must be a LinearLayout.
 */
package com.project.WhiteCoat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.custom_view.SymptomItemNewView;

/**
 * Holds one view reference per required ID in the layout; the fields are final and are only set by
 * the private constructor that bind calls, so a binding never changes its views after creation.
 */
public final class FragSymptom1Binding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * incoming root to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * A LinearLayout found by R.id.contentView inside the root; it is a separate child and not the
   * same object as rootView.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText edtOther;

  @NonNull
  public final AppCompatImageView icSingLogo;

  @NonNull
  public final TextView lblMax;

  @NonNull
  public final TextView lblSkip;

  @NonNull
  public final TextView lblTextSubTitle;

  @NonNull
  public final TextView lblUploadR;

  @NonNull
  public final TextView lblUploadRInfo;

  @NonNull
  public final LinearLayout llSymptomLayout2;

  @NonNull
  public final LinearLayout llSymptomLayout3;

  @NonNull
  public final LinearLayout llSymptomLayout4;

  @NonNull
  public final LinearLayout llSymptomLayoutBorder4;

  @NonNull
  public final RelativeLayout rlFrame1;

  @NonNull
  public final RelativeLayout rlFrame2;

  @NonNull
  public final RelativeLayout rlFrame3;

  @NonNull
  public final RelativeLayout rlFrame4;

  @NonNull
  public final RelativeLayout rlFrame5;

  @NonNull
  public final RelativeLayout rlFrame6;

  @NonNull
  public final RelativeLayout rlFrame7;

  @NonNull
  public final RelativeLayout rlFrame8;

  @NonNull
  public final RelativeLayout rlLayoutForUploadSymptoms;

  @NonNull
  public final RelativeLayout rlOthers;

  /**
   * Typed as LinearLayout even though a sibling with the same prefix, rlUploadLayout, is a
   * RelativeLayout; the element for rl_toggle in the layout must stay a LinearLayout, or bind
   * fails when assigning it.
   */
  @NonNull
  public final LinearLayout rlToggle;

  @NonNull
  public final LinearLayout rlToggle2;

  @NonNull
  public final RelativeLayout rlUploadLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * First of eight SymptomItemNewView fields, svSymptom1 to svSymptom8, each filled from the
   * matching sv_symptom ID in bind.
   */
  @NonNull
  public final SymptomItemNewView svSymptom1;

  @NonNull
  public final SymptomItemNewView svSymptom2;

  @NonNull
  public final SymptomItemNewView svSymptom3;

  @NonNull
  public final SymptomItemNewView svSymptom4;

  @NonNull
  public final SymptomItemNewView svSymptom5;

  @NonNull
  public final SymptomItemNewView svSymptom6;

  @NonNull
  public final SymptomItemNewView svSymptom7;

  @NonNull
  public final SymptomItemNewView svSymptom8;

  @NonNull
  public final LinearLayout symptomLayout1;

  @NonNull
  public final LinearLayout symptomListLayout;

  /**
   * First of four SwitchCompat fields; the TextView fields tvToggle1 to tvToggle4 and
   * tvDescToggle1 to tvDescToggle2 are bound on their own, and nothing here links any text view to
   * a switch.
   */
  @NonNull
  public final SwitchCompat toggle1;

  @NonNull
  public final SwitchCompat toggle2;

  @NonNull
  public final SwitchCompat toggle3;

  @NonNull
  public final SwitchCompat toggle4;

  @NonNull
  public final TextView tvDescToggle1;

  @NonNull
  public final TextView tvDescToggle2;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final TextView tvToggle1;

  @NonNull
  public final TextView tvToggle2;

  @NonNull
  public final TextView tvToggle3;

  @NonNull
  public final TextView tvToggle4;

  @NonNull
  public final TextView txtLabel;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has returned
   * non-null; it stores the arguments as given and checks none of them itself.
   */
  private FragSymptom1Binding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnNext, @NonNull ChipGroup chipGroup, @NonNull LinearLayout contentView,
      @NonNull EditText edtOther, @NonNull AppCompatImageView icSingLogo, @NonNull TextView lblMax,
      @NonNull TextView lblSkip, @NonNull TextView lblTextSubTitle, @NonNull TextView lblUploadR,
      @NonNull TextView lblUploadRInfo, @NonNull LinearLayout llSymptomLayout2,
      @NonNull LinearLayout llSymptomLayout3, @NonNull LinearLayout llSymptomLayout4,
      @NonNull LinearLayout llSymptomLayoutBorder4, @NonNull RelativeLayout rlFrame1,
      @NonNull RelativeLayout rlFrame2, @NonNull RelativeLayout rlFrame3,
      @NonNull RelativeLayout rlFrame4, @NonNull RelativeLayout rlFrame5,
      @NonNull RelativeLayout rlFrame6, @NonNull RelativeLayout rlFrame7,
      @NonNull RelativeLayout rlFrame8, @NonNull RelativeLayout rlLayoutForUploadSymptoms,
      @NonNull RelativeLayout rlOthers, @NonNull LinearLayout rlToggle,
      @NonNull LinearLayout rlToggle2, @NonNull RelativeLayout rlUploadLayout,
      @NonNull NestedScrollView scrollView, @NonNull SymptomItemNewView svSymptom1,
      @NonNull SymptomItemNewView svSymptom2, @NonNull SymptomItemNewView svSymptom3,
      @NonNull SymptomItemNewView svSymptom4, @NonNull SymptomItemNewView svSymptom5,
      @NonNull SymptomItemNewView svSymptom6, @NonNull SymptomItemNewView svSymptom7,
      @NonNull SymptomItemNewView svSymptom8, @NonNull LinearLayout symptomLayout1,
      @NonNull LinearLayout symptomListLayout, @NonNull SwitchCompat toggle1,
      @NonNull SwitchCompat toggle2, @NonNull SwitchCompat toggle3, @NonNull SwitchCompat toggle4,
      @NonNull TextView tvDescToggle1, @NonNull TextView tvDescToggle2, @NonNull TextView tvOthers,
      @NonNull TextView tvToggle1, @NonNull TextView tvToggle2, @NonNull TextView tvToggle3,
      @NonNull TextView tvToggle4, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.chipGroup = chipGroup;
    this.contentView = contentView;
    this.edtOther = edtOther;
    this.icSingLogo = icSingLogo;
    this.lblMax = lblMax;
    this.lblSkip = lblSkip;
    this.lblTextSubTitle = lblTextSubTitle;
    this.lblUploadR = lblUploadR;
    this.lblUploadRInfo = lblUploadRInfo;
    this.llSymptomLayout2 = llSymptomLayout2;
    this.llSymptomLayout3 = llSymptomLayout3;
    this.llSymptomLayout4 = llSymptomLayout4;
    this.llSymptomLayoutBorder4 = llSymptomLayoutBorder4;
    this.rlFrame1 = rlFrame1;
    this.rlFrame2 = rlFrame2;
    this.rlFrame3 = rlFrame3;
    this.rlFrame4 = rlFrame4;
    this.rlFrame5 = rlFrame5;
    this.rlFrame6 = rlFrame6;
    this.rlFrame7 = rlFrame7;
    this.rlFrame8 = rlFrame8;
    this.rlLayoutForUploadSymptoms = rlLayoutForUploadSymptoms;
    this.rlOthers = rlOthers;
    this.rlToggle = rlToggle;
    this.rlToggle2 = rlToggle2;
    this.rlUploadLayout = rlUploadLayout;
    this.scrollView = scrollView;
    this.svSymptom1 = svSymptom1;
    this.svSymptom2 = svSymptom2;
    this.svSymptom3 = svSymptom3;
    this.svSymptom4 = svSymptom4;
    this.svSymptom5 = svSymptom5;
    this.svSymptom6 = svSymptom6;
    this.svSymptom7 = svSymptom7;
    this.svSymptom8 = svSymptom8;
    this.symptomLayout1 = symptomLayout1;
    this.symptomListLayout = symptomListLayout;
    this.toggle1 = toggle1;
    this.toggle2 = toggle2;
    this.toggle3 = toggle3;
    this.toggle4 = toggle4;
    this.tvDescToggle1 = tvDescToggle1;
    this.tvDescToggle2 = tvDescToggle2;
    this.tvOthers = tvOthers;
    this.tvToggle1 = tvToggle1;
    this.tvToggle2 = tvToggle2;
    this.tvToggle3 = tvToggle3;
    this.tvToggle4 = tvToggle4;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout to match the cast done
    // there.
    return rootView;
  }

  @NonNull
  public static FragSymptom1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a parent
    // and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSymptom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching so that inflate returns the inflated layout itself rather
    // than the parent, which LayoutInflater returns when attaching; passing the parent still lets
    // the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.frag_symptom1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing a required ID fails the same way whether
    // it was inflated here or elsewhere.
    return bind(root);
  }

  /**
   * Works on any view whose children carry the required IDs, including a view that was already
   * inflated without this class, but the view must be a LinearLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static FragSymptom1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup leaves this labeled block early and falls through to the throw below it;
    // a full success returns from inside the block, so the code after it only runs on failure.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById returns a generic type that Java casts on assignment, so a view that has
      // this ID but is not a TextView raises ClassCastException here instead of the missing-view
      // error.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Worked example: if the layout had btn_back and btn_next but no chipGroup, id would hold
      // R.id.chipGroup when the break runs, and the exception message would name chipGroup, not
      // any later ID that might also be missing.
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edt_other;
      EditText edtOther = ViewBindings.findChildViewById(rootView, id);
      if (edtOther == null) {
        break missingId;
      }

      // Checks run in the same order as the fields, so when several IDs are missing, the one
      // reported is always the first in this sequence; reordering these blocks changes which ID
      // the message names.
      id = R.id.ic_singLogo;
      AppCompatImageView icSingLogo = ViewBindings.findChildViewById(rootView, id);
      if (icSingLogo == null) {
        break missingId;
      }

      id = R.id.lblMax;
      TextView lblMax = ViewBindings.findChildViewById(rootView, id);
      if (lblMax == null) {
        break missingId;
      }

      id = R.id.lblSkip;
      TextView lblSkip = ViewBindings.findChildViewById(rootView, id);
      if (lblSkip == null) {
        break missingId;
      }

      id = R.id.lblTextSubTitle;
      TextView lblTextSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTextSubTitle == null) {
        break missingId;
      }

      id = R.id.lblUploadR;
      TextView lblUploadR = ViewBindings.findChildViewById(rootView, id);
      if (lblUploadR == null) {
        break missingId;
      }

      id = R.id.lblUploadRInfo;
      TextView lblUploadRInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblUploadRInfo == null) {
        break missingId;
      }

      id = R.id.ll_symptomLayout2;
      LinearLayout llSymptomLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (llSymptomLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_symptomLayout3;
      LinearLayout llSymptomLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (llSymptomLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_symptomLayout4;
      LinearLayout llSymptomLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (llSymptomLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_symptomLayoutBorder4;
      LinearLayout llSymptomLayoutBorder4 = ViewBindings.findChildViewById(rootView, id);
      if (llSymptomLayoutBorder4 == null) {
        break missingId;
      }

      // The eight rl_frame lookups all expect RelativeLayout; changing one of those elements to
      // another type in the layout breaks binding at that lookup.
      id = R.id.rl_frame1;
      RelativeLayout rlFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (rlFrame1 == null) {
        break missingId;
      }

      id = R.id.rl_frame2;
      RelativeLayout rlFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (rlFrame2 == null) {
        break missingId;
      }

      id = R.id.rl_frame3;
      RelativeLayout rlFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (rlFrame3 == null) {
        break missingId;
      }

      id = R.id.rl_frame4;
      RelativeLayout rlFrame4 = ViewBindings.findChildViewById(rootView, id);
      if (rlFrame4 == null) {
        break missingId;
      }

      id = R.id.rl_frame5;
      RelativeLayout rlFrame5 = ViewBindings.findChildViewById(rootView, id);
      if (rlFrame5 == null) {
        break missingId;
      }

      id = R.id.rl_frame6;
      RelativeLayout rlFrame6 = ViewBindings.findChildViewById(rootView, id);
      if (rlFrame6 == null) {
        break missingId;
      }

      id = R.id.rl_frame7;
      RelativeLayout rlFrame7 = ViewBindings.findChildViewById(rootView, id);
      if (rlFrame7 == null) {
        break missingId;
      }

      id = R.id.rl_frame8;
      RelativeLayout rlFrame8 = ViewBindings.findChildViewById(rootView, id);
      if (rlFrame8 == null) {
        break missingId;
      }

      id = R.id.rl_layoutForUploadSymptoms;
      RelativeLayout rlLayoutForUploadSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutForUploadSymptoms == null) {
        break missingId;
      }

      id = R.id.rl_others;
      RelativeLayout rlOthers = ViewBindings.findChildViewById(rootView, id);
      if (rlOthers == null) {
        break missingId;
      }

      // Assigned to a LinearLayout local, matching the field type; this lookup is where a type
      // change of rl_toggle in the layout would surface as a ClassCastException.
      id = R.id.rl_toggle;
      LinearLayout rlToggle = ViewBindings.findChildViewById(rootView, id);
      if (rlToggle == null) {
        break missingId;
      }

      id = R.id.rl_toggle2;
      LinearLayout rlToggle2 = ViewBindings.findChildViewById(rootView, id);
      if (rlToggle2 == null) {
        break missingId;
      }

      id = R.id.rl_uploadLayout;
      RelativeLayout rlUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadLayout == null) {
        break missingId;
      }

      // Expected to be a NestedScrollView; a plain ScrollView with this ID would not satisfy the
      // cast.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Each sv_symptom lookup needs the custom SymptomItemNewView class, so that view has to be
      // built as part of inflation for these to succeed.
      id = R.id.sv_symptom1;
      SymptomItemNewView svSymptom1 = ViewBindings.findChildViewById(rootView, id);
      if (svSymptom1 == null) {
        break missingId;
      }

      id = R.id.sv_symptom2;
      SymptomItemNewView svSymptom2 = ViewBindings.findChildViewById(rootView, id);
      if (svSymptom2 == null) {
        break missingId;
      }

      id = R.id.sv_symptom3;
      SymptomItemNewView svSymptom3 = ViewBindings.findChildViewById(rootView, id);
      if (svSymptom3 == null) {
        break missingId;
      }

      id = R.id.sv_symptom4;
      SymptomItemNewView svSymptom4 = ViewBindings.findChildViewById(rootView, id);
      if (svSymptom4 == null) {
        break missingId;
      }

      id = R.id.sv_symptom5;
      SymptomItemNewView svSymptom5 = ViewBindings.findChildViewById(rootView, id);
      if (svSymptom5 == null) {
        break missingId;
      }

      id = R.id.sv_symptom6;
      SymptomItemNewView svSymptom6 = ViewBindings.findChildViewById(rootView, id);
      if (svSymptom6 == null) {
        break missingId;
      }

      id = R.id.sv_symptom7;
      SymptomItemNewView svSymptom7 = ViewBindings.findChildViewById(rootView, id);
      if (svSymptom7 == null) {
        break missingId;
      }

      id = R.id.sv_symptom8;
      SymptomItemNewView svSymptom8 = ViewBindings.findChildViewById(rootView, id);
      if (svSymptom8 == null) {
        break missingId;
      }

      id = R.id.symptomLayout1;
      LinearLayout symptomLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (symptomLayout1 == null) {
        break missingId;
      }

      id = R.id.symptomListLayout;
      LinearLayout symptomListLayout = ViewBindings.findChildViewById(rootView, id);
      if (symptomListLayout == null) {
        break missingId;
      }

      // Same pattern for the four switches: each must exist and be a SwitchCompat, or binding
      // stops at that ID.
      id = R.id.toggle1;
      SwitchCompat toggle1 = ViewBindings.findChildViewById(rootView, id);
      if (toggle1 == null) {
        break missingId;
      }

      id = R.id.toggle2;
      SwitchCompat toggle2 = ViewBindings.findChildViewById(rootView, id);
      if (toggle2 == null) {
        break missingId;
      }

      id = R.id.toggle3;
      SwitchCompat toggle3 = ViewBindings.findChildViewById(rootView, id);
      if (toggle3 == null) {
        break missingId;
      }

      id = R.id.toggle4;
      SwitchCompat toggle4 = ViewBindings.findChildViewById(rootView, id);
      if (toggle4 == null) {
        break missingId;
      }

      id = R.id.tv_desc_toggle1;
      TextView tvDescToggle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescToggle1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_toggle2;
      TextView tvDescToggle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescToggle2 == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      TextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tv_toggle1;
      TextView tvToggle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle1 == null) {
        break missingId;
      }

      id = R.id.tv_toggle2;
      TextView tvToggle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle2 == null) {
        break missingId;
      }

      id = R.id.tv_toggle3;
      TextView tvToggle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle3 == null) {
        break missingId;
      }

      id = R.id.tv_toggle4;
      TextView tvToggle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle4 == null) {
        break missingId;
      }

      // Last required lookup; passing it means every field argument below is non-null, which is
      // what the constructor relies on.
      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a root that is not a
      // LinearLayout throws ClassCastException even when every child ID is present.
      return new FragSymptom1Binding((LinearLayout) rootView, btnBack, btnNext, chipGroup,
          contentView, edtOther, icSingLogo, lblMax, lblSkip, lblTextSubTitle, lblUploadR,
          lblUploadRInfo, llSymptomLayout2, llSymptomLayout3, llSymptomLayout4,
          llSymptomLayoutBorder4, rlFrame1, rlFrame2, rlFrame3, rlFrame4, rlFrame5, rlFrame6,
          rlFrame7, rlFrame8, rlLayoutForUploadSymptoms, rlOthers, rlToggle, rlToggle2,
          rlUploadLayout, scrollView, svSymptom1, svSymptom2, svSymptom3, svSymptom4, svSymptom5,
          svSymptom6, svSymptom7, svSymptom8, symptomLayout1, symptomListLayout, toggle1, toggle2,
          toggle3, toggle4, tvDescToggle1, tvDescToggle2, tvOthers, tvToggle1, tvToggle2, tvToggle3,
          tvToggle4, txtLabel);
    }
    // getResourceName turns the integer ID into a readable name of the form package:type/entry, so
    // the message shows the layout name of the view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with some views unset; a layout missing
    // any one of these IDs cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
