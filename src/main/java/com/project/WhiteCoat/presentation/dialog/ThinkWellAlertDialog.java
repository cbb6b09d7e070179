/*
 * Shows a themed alert with a title, text, an optional icon and either one confirm button or a
 * yes/no pair, all set up through the nested Builder. The Builder stores strings, an icon resource
 * and Runnable callbacks, and build() hands it to the dialog, which reads it in onCreate once the
 * layout is inflated. Each button runs its callback, marks the dialog as clicked and dismisses it.
 * dismiss() runs the dismiss callback only when no button caused the close.
 */
package com.project.WhiteCoat.presentation.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.utils.Utility;

public class ThinkWellAlertDialog extends WCDialog {
    private Builder builder;
    /**
     * Set by a button press before dismiss() so that button-driven closes skip the dismiss
     * callback; nothing resets it afterwards.
     */
    boolean isClicked = false;

    public ThinkWellAlertDialog(Context context) {
        super(context);
    }

    public ThinkWellAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * onCreate reads builder, and only this constructor sets it.
     */
    public ThinkWellAlertDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.btn_group_2)
    ViewGroup buttonGroup2;
    @BindView(R.id.btn_positive)
    Button btnPositive;
    @BindView(R.id.btn_yes)
    Button buttonYes;
    @BindView(R.id.btn_no)
    Button buttonNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.dialog_think_well);
        // Binding must follow setContentView, because the bound views come from that layout.
        ButterKnife.bind(this);


        // Eat-well mode recolours the yes, no and single positive buttons with the eatwell theme
        // colour; otherwise the layout's colours stay.
        if (this.builder.isEatWell) {
            buttonNo.setTextColor(getContext().getResources().getColor(R.color.eatwell_theme_color));

            buttonNo.setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.eatwell_theme_color)));

            buttonYes.setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.eatwell_theme_color)));

            btnPositive.setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.eatwell_theme_color)));
        }
        title.setText(builder.title);
        content.setText(builder.content);
        btnPositive.setOnClickListener(view -> onButtonClick(true));
        btnPositive.setText(builder.positive);
        // A non-empty negative label switches from the single button to the two-button group,
        // where yes reuses the positive label and callback.
        if (Utility.isNotEmpty(builder.negative)) {
            buttonGroup2.setVisibility(View.VISIBLE);
            btnPositive.setVisibility(View.GONE);
            buttonYes.setOnClickListener(view -> onButtonClick(true));
            buttonYes.setText(builder.positive);
            buttonNo.setOnClickListener(view -> onButtonClick(false));
            buttonNo.setText(builder.negative);
        }
        // Zero means no icon was set, so the icon keeps its layout visibility.
        if (builder.icon != 0) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(builder.icon);
        }
    }

    /**
     * Runs the matching Builder callback before dismissing; true comes from the single positive
     * button or from yes, false only from no.
     */
    private void onButtonClick(boolean isPositive) {
        if (isPositive)
            this.builder.onPositiveClickListener.run();
        else
            this.builder.onNegativeClickListener.run();
        isClicked = true;
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (!isClicked)
            this.builder.onDismissClickListener.run();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String positive;
        private String negative;
        private String content;
        private Runnable onPositiveClickListener;
        private Runnable onNegativeClickListener;
        private Runnable onDismissClickListener;
        /**
         * Defaults to false, so onCreate applies no theme colours unless setEatWell is called.
         */
        private Boolean isEatWell = false;

        /**
         * Zero is the no-icon value checked in onCreate.
         */
        private int icon = 0;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * The label and callback also serve the yes button whenever a negative label is set.
         */
        public Builder setPositive(String positive, Runnable listener) {
            this.positive = positive;
            this.onPositiveClickListener = listener;
            return this;
        }

        public Builder setNegative(String negative, Runnable listener) {
            this.negative = negative;
            this.onNegativeClickListener = listener;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setEatWell(Boolean isEatWell) {
            this.isEatWell = isEatWell;
            return this;
        }

        public Builder setOnDismiss(Runnable listener) {
            this.onDismissClickListener = listener;
            return this;
        }

        public ThinkWellAlertDialog build() {
            return new ThinkWellAlertDialog(this.context, this);
        }

        /**
         * Same as build() followed by show(); keeping the returned dialog lets the caller dismiss
         * it later.
         */
        public ThinkWellAlertDialog show() {
            ThinkWellAlertDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
