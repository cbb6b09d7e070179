/*
 * Shows a top-aligned dialog with two stacked actions. It reuses the OK/Cancel layout, with lblOK
 * as the top button and lblCancel as the bottom button. A builder fills a private model, and each
 * show builds a new dialog that applies the icon, overlay colour, optional close icon, button
 * labels and text. The top button calls onRightClick and the bottom button calls onLeftClick; each
 * then dismisses the dialog.
 */
package com.project.WhiteCoat.presentation.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.utils.Utility;

public class DialogVertical2Button2 extends WCDialog {

    private static class DialogModel {
        String title, content, leftButton, rightButton;
        /**
         * -1 means unset for both fields. icon is a drawable resource id and backgroundOverlay is
         * a color resource id.
         */
        int icon = -1, backgroundOverlay = -1;
        boolean isLeftTitle = false, needCloseButton = false, isTopButtonRed = false;
        OnDialogListener onDialogListener;

        /**
         * The buttons start as empty strings, so the layout's own labels stay unless a caller sets
         * new ones.
         */
        DialogModel() {
            isTopButtonRed = false;
            isLeftTitle  = false;
            icon = -1;
            backgroundOverlay = -1;
            needCloseButton = false;
            title = "";
            content = "";
            rightButton = "";
            leftButton = "";
        }
    }

    public static class DialogBuilder {
        private DialogModel dialogModel;
        private Context mContext;

        public DialogBuilder(Activity context) {
            mContext = context;
            dialogModel = new DialogModel();
        }

        public DialogBuilder setDialogListener(OnDialogListener onDialogListener) {
            dialogModel.onDialogListener = onDialogListener;
            return this;
        }

        public DialogBuilder setTitle(String title) {
            dialogModel.title = title;
            return this;
        }

        public DialogBuilder setContent(String content) {
            dialogModel.content = content;
            return this;
        }

        public DialogBuilder setRightButton(String rightButton) {
            dialogModel.rightButton = rightButton;
            return this;
        }

        public DialogBuilder setLeftButton(String leftButton) {
            dialogModel.leftButton = leftButton;
            return this;
        }

        public DialogBuilder setTopButtonRed() {
            dialogModel.isTopButtonRed = true;
            return this;
        }

        public DialogBuilder setTitleLeft(boolean isLeftTitle) {
            dialogModel.isLeftTitle = isLeftTitle;
            return this;
        }

        public DialogBuilder setIcon(int icon) {
            dialogModel.icon = icon;
            return this;
        }

        public DialogBuilder setCloseButton() {
            dialogModel.needCloseButton = true;
            return this;
        }

        public DialogBuilder setBackgroundOverlay(int color) {
            dialogModel.backgroundOverlay = color;
            return this;
        }

        /**
         * No reference to the dialog is kept, so a caller cannot dismiss it through the builder;
         * each call shows a new dialog.
         */
        public void show() {
            DialogVertical2Button2 dialog = new DialogVertical2Button2(mContext, dialogModel);
            dialog.show();
        }
    }

    public DialogVertical2Button2(final Context context, DialogModel model) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // set dialog UI
        setContentView(R.layout.dialog_okcancel_new_layout);

        // This dialog can always be closed with the back key or a tap outside it, and neither
        // calls the listener.
        setCancelable(true);

        // make transparent background
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // set dialog size inner of display size
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Top gravity places the dialog at the top of the screen instead of the center.
        getWindow().getAttributes().gravity = Gravity.TOP;

        // get views from dialog view
        TextView lblTitle = findViewById(R.id.lblTitle);
        ImageView ivClose = findViewById(R.id.iv_close);
        ImageView ivIcon = findViewById(R.id.iv_SuccessError);
        TextView lblMessage = findViewById(R.id.lblMessage);
        TextView lblTop = findViewById(R.id.lblOK);
        TextView lblBottom = findViewById(R.id.lblCancel);

        // The icon is shown only when one was set; otherwise the view keeps the visibility the
        // layout gives it.
        if (model.icon != -1) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(model.icon);
        }

        // Replaces the transparent background set above with the resolved overlay colour, so the
        // value must be a color resource id.
        if (model.backgroundOverlay != -1) {
            getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, model.backgroundOverlay)));
        }

        // The close icon dismisses the dialog without calling either listener hook.
        if (model.needCloseButton) {
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(v -> dismiss());
        }

        // A label replaces the layout text, and all caps is turned off, only when the label is
        // non-empty; otherwise the button keeps its layout text and casing.
        if (Utility.isNotEmpty(model.rightButton)) {
            lblTop.setText(model.rightButton);
            lblTop.setAllCaps(false);
        }

        if (Utility.isNotEmpty(model.leftButton)) {
            lblBottom.setText(model.leftButton);
            lblBottom.setAllCaps(false);
        }

        // This flag left-aligns lblMessage; lblTitle keeps its layout gravity.
        if (model.isLeftTitle) {
            lblMessage.setGravity(Gravity.LEFT);
        }

        lblTitle.setText(model.title);
        lblMessage.setText(model.content);

        // The top button maps to onRightClick and the bottom button to onLeftClick, matching the
        // builder's right and left labels.
        lblTop.setOnClickListener(v -> {
            if (model.onDialogListener != null){
                model.onDialogListener.onRightClick();
            }
            dismiss();
        });

        lblBottom.setOnClickListener(v -> {
            if (model.onDialogListener != null){
                model.onDialogListener.onLeftClick();
            }
            dismiss();
        });

    }

    /**
     * Both hooks default to doing nothing, so a listener overrides only the clicks it needs.
     */
    public interface OnDialogListener {
        default void onLeftClick() {}
        default void onRightClick() {}
    }
}
