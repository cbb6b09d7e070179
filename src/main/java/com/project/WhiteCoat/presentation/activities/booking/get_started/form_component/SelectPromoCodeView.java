package com.project.WhiteCoat.presentation.activities.booking.get_started.form_component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.base.WCTextWatcher;
import com.project.WhiteCoat.presentation.custom_view.CustomEditView;
import com.project.WhiteCoat.presentation.custom_view.PrimaryText;
import com.project.WhiteCoat.remote.PromoCode;
import com.project.WhiteCoat.utils.MasterDataUtils;

public class SelectPromoCodeView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.layout_edit)
    LinearLayout layoutEdit;
    @BindView(R.id.tv_selected_promo_code)
    PrimaryText mTvSelectedPromoCode;
    @BindView(R.id.layout_details)
    RelativeLayout layoutDetails;
    @BindView(R.id.iv_edit)
    AppCompatImageView mEdit;
    onSelectPromoCodeViewListener listener;
    @BindView(R.id.rl_switch_layout)
    RelativeLayout mSwitchLayout;
    @BindView(R.id.sw_promo_code)
    SwitchCompat mSwitch;
    @BindView(R.id.iv_info)
    AppCompatImageView mInfoBenefit;
    @BindView(R.id.tv_selected_visit_balance)
    PrimaryText mTvSelectedVisitBalance;
    @BindView(R.id.iv_icon)
    ImageView icon;
    @BindView(R.id.txt_promo_code)
    CustomEditView txtPromoCode;
    @BindView(R.id.btn_apply_promo_code)
    PrimaryText btnApplyPromoCode;
    private int primaryColor;
    private int consultType = -1;
    private String promoCode = null;
    private Context context;
    private boolean isSkip = false;

    public SelectPromoCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);


    }

    private void init(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.layout_get_started_promo_view, this, false));

        ButterKnife.bind(this);

        primaryColor = ContextCompat.getColor(context, R.color.primary_color);
        setUpEvent();
    }


    public void setListener(onSelectPromoCodeViewListener listener) {
        this.listener = listener;
    }


    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = ContextCompat.getColor(getContext(), primaryColor);
        ColorStateList stateList = ColorStateList.valueOf(this.primaryColor);
        ImageViewCompat.setImageTintList(mInfoBenefit, stateList);
        ImageViewCompat.setImageTintList(icon, stateList);
        ImageViewCompat.setImageTintList(mEdit, stateList);
    }

    public void onSetupPromoCode(Context context, PromoCode promoCode, int consultType,
                                 boolean promoCodeRemoved) {
        this.context = context;
        this.consultType = consultType;
        onChangeActiveState(true);
        if (promoCode != null) {
            SpannableString spannableString = getFormattedText(promoCode.promoCode + "\n",
                    getContext().getString(R.string.applied_promo_code), true);

            mTvSelectedPromoCode.setText(spannableString);

            txtPromoCode.setText(promoCode.promoCode);
            setTextFieldEnabled(false);

            onChangeApplyButton(true);
            this.promoCode = promoCode.promoCode;
            if (MasterDataUtils.getInstance().isIndonesianUser()) {
                listener.onApplyPromoCode(this.promoCode);
            } else {
                listener.onNext();
            }
            layoutEdit.setVisibility(GONE);
            layoutDetails.setVisibility(VISIBLE);
            mInfoBenefit.setVisibility(VISIBLE);

        } else if (promoCodeRemoved) {
            mInfoBenefit.setVisibility(GONE);
            if (this.promoCode != null) {
                listener.onRemovePromoCode(this.promoCode);
            }
            this.promoCode = null;
            mTvSelectedPromoCode.setText(R.string.text_no_promo_code_added);
            txtPromoCode.setText("");
            setTextFieldEnabled(true);

            layoutEdit.setVisibility(GONE);
            layoutDetails.setVisibility(VISIBLE);
            if (MasterDataUtils.getInstance().isIndonesianUser()
                    && (consultType == 3 || consultType == 7)) {
                onEditHideView(true);
            } else {
                onEditHideView(false);
            }

            resetApplyButton();

            layoutEdit.setVisibility(GONE);
            layoutDetails.setVisibility(VISIBLE);
        } else {
            layoutEdit.setVisibility(VISIBLE);
            layoutDetails.setVisibility(GONE);
            mInfoBenefit.setVisibility(GONE);
        }

        if (MasterDataUtils.getInstance().isIndonesianUser()
                && (consultType == 3 || consultType == 7)) {
            onEditHideView(true);
        } else {
            onEditHideView(false);
        }
    }

    private void onEditHideView(boolean hide) {
        if (hide) {
            mEdit.setVisibility(GONE);
        } else {
            mEdit.setVisibility(View.VISIBLE);
        }
    }

    public void clearPromoCode() {
        promoCode = null;
        txtPromoCode.setText("");
        setTextFieldEnabled(true);
    }

    private void setUpEvent() {

        txtPromoCode.addTextChangedListener(new WCTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                btnApplyPromoCode.setEnabled(!(editable.toString()).isEmpty());

            }
        });

        mEdit.setOnClickListener(this);
        mSwitchLayout.setOnClickListener(this);
        mInfoBenefit.setOnClickListener(this);
        btnApplyPromoCode.setOnClickListener(view -> {
            if (promoCode == null) {
                listener.onApplyPromoCode(txtPromoCode.getText().toString());
                promoCode = txtPromoCode.getText().toString();
            } else {
                listener.onRemovePromoCode(txtPromoCode.getText().toString());
                promoCode = null;
            }

        });

        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {

                mInfoBenefit.setVisibility(GONE);
                if (this.promoCode != null) {
                    listener.onRemovePromoCode(this.promoCode);
                }
                this.promoCode = null;

                mTvSelectedPromoCode.setText(R.string.text_no_promo_code_added);
                txtPromoCode.setText("");
                setTextFieldEnabled(false);

                isSkip = true;

                layoutEdit.setVisibility(GONE);
                layoutDetails.setVisibility(VISIBLE);

                if (MasterDataUtils.getInstance().isIndonesianUser()) {
                    if (consultType == 3 || consultType == 7) {
                        onEditHideView(true);
                    } else {
                        onEditHideView(false);
                    }
                } else {
                    onEditHideView(false);
                }
                resetApplyButton();

            } else {
                setTextFieldEnabled(true);
                layoutEdit.setVisibility(VISIBLE);
                layoutDetails.setVisibility(GONE);
                isSkip = false;
            }
            listener.onNext();
        });
    }

    public void setAppliedPromoCodeSuccess(String selectedPromoCode) {
        SpannableString spannableString = getFormattedText(selectedPromoCode + "\n",
                getContext().getString(R.string.applied_promo_code), true);

        mTvSelectedPromoCode.setText(spannableString);

        layoutEdit.setVisibility(GONE);
        layoutDetails.setVisibility(View.VISIBLE);
        if (MasterDataUtils.getInstance().isIndonesianUser() && (consultType == 3 || consultType == 7)) {
            onEditHideView(true);
        } else {
            onEditHideView(false);
        }
    }

    private void setSwitchLayoutVisibility(boolean show) {

        if (show) {
            mSwitchLayout.setVisibility(VISIBLE);
        } else {
            mSwitchLayout.setVisibility(GONE);
        }
    }

    private SpannableString getFormattedText(String selectedValue, String appendValue, boolean append) {

        if (appendValue == null) {
            appendValue = "";
        }

        String valueText;
        if (append) {
            valueText = selectedValue + appendValue;
        } else {
            valueText = appendValue + selectedValue;
        }

        SpannableString spannableString = new SpannableString(valueText);
        int startSpan = spannableString.toString().indexOf(appendValue);
        spannableString.setSpan(new AbsoluteSizeSpan(11, true),
                startSpan,
                startSpan + appendValue.length(),
                0);
        return spannableString;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_next) {
            onNext();
        } else if (view.getId() == R.id.iv_edit) {
            layoutEdit.setVisibility(VISIBLE);
            layoutDetails.setVisibility(GONE);
            setSwitchLayoutVisibility(true);
        } else if (view.getId() == R.id.rl_switch_layout) {
            mSwitch.setChecked(!mSwitch.isChecked());
        } else if (view.getId() == R.id.iv_info) {
            listener.onBenefitProfileDetail();
        }

    }

    private void onNext() {
        onEditHideView(false);
        setSwitchLayoutVisibility(false);
        mTvSelectedPromoCode.setVisibility(VISIBLE);
        layoutDetails.setVisibility(View.VISIBLE);
    }

    public void onChangeActiveState(boolean isActive) {
        if (isActive) {
            setAlpha(1f);
            setClickable(true);
            setEnabled(true);
            mEdit.setClickable(true);
        } else {
            setAlpha(0.2f);
            setClickable(false);
            setEnabled(false);
            mEdit.setClickable(false);
        }
    }

    public void onChangeEditState(boolean isShow) {
        if (isShow) {
            layoutEdit.setVisibility(VISIBLE);
        } else {
            layoutEdit.setVisibility(GONE);
        }
    }

    public void onChangeDetailsState(boolean isShow) {
        if (isShow) {
            layoutDetails.setVisibility(VISIBLE);
        } else {
            layoutDetails.setVisibility(GONE);
        }
    }

    public void onChangeApplyButton(boolean isApplied) {
        if (isApplied) {
            btnApplyPromoCode.setBackgroundResource(R.drawable.rounded_corner_27dp_white_border_blue);
            btnApplyPromoCode.setText(R.string.remove);
            btnApplyPromoCode.setTextColor(getResources().getColor(R.color.blue));
        } else {
            btnApplyPromoCode.setBackgroundResource(R.drawable.rounded_corner_solid_blue);
            btnApplyPromoCode.setText(R.string.apply);
            btnApplyPromoCode.setTextColor(getResources().getColor(R.color.white));
        }
    }

    public void resetApplyButton() {
        btnApplyPromoCode.setBackgroundResource(R.drawable.selector_apply_button);
        btnApplyPromoCode.setEnabled(false);
        btnApplyPromoCode.setText(R.string.apply);
        btnApplyPromoCode.setTextColor(getResources().getColor(R.color.white));
    }

    public void clearView() {

        mSwitch.setChecked(false);
        txtPromoCode.setText("");
        setTextFieldEnabled(true);
        isSkip = false;
        resetApplyButton();
        promoCode = null;
        mInfoBenefit.setVisibility(GONE);
    }

    public void setPromoCodeNull(){
        promoCode = null;
    }

    public void setInfoVisible() {
        mInfoBenefit.setVisibility(VISIBLE);
    }

    public void setTextFieldEnabled(boolean isEnabled) {
        txtPromoCode.setEnabled(isEnabled);
        txtPromoCode.setFocusable(isEnabled);
        txtPromoCode.setFocusableInTouchMode(isEnabled);
    }

    public interface onSelectPromoCodeViewListener {
        void onNext();

        default void onApplyPromoCode(String promoCode) {

        }

        default void onRemovePromoCode(String promoCode) {

        }

        void onBenefitProfileDetail();
    }

    public boolean isPromoCodeExist() {
        return promoCode != null;
    }

    public boolean isSkippedPromoCodeLayout() {
        return isSkip;
    }
}
