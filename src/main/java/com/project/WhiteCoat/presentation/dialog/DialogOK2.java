/*
 * DialogBuilder collects the title, content, button text, icon flag and listener. Its get and show
 * methods call the private constructor, which builds the whole view straight away. The title and
 * message rows hide when empty, and the icon shows only for a non-zero resource. A tap on the
 * button runs the listener, if one is set, and then dismisses. showError is a shortcut for an
 * alert titled with R.string.alert.
 */
package com.project.WhiteCoat.presentation.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.utils.Utility;

/**
 * A message with one button, built through DialogBuilder; the button tells the listener, then
 * dismisses.
 */
public class DialogOK2 extends WCDialog {

    public interface OnDialogListener {
        void onOkClick();
    }

    public static class DialogBuilder {
        private final Context mContext;
        private final int themeResId;
        /**
         * title and content start empty so that unset rows hide; positive is given the OK string
         * in the constructor.
         */
        private String title = "", content = "", positive;
        private boolean isShowIcon = true;
        private OnDialogListener listener;

        public DialogBuilder(Context context) {
            this(context, 0);
        }

        /** themeResId 0: the default dialog theme. */
        public DialogBuilder(Context context, int themeResId) {
            mContext = context;
            this.themeResId = themeResId;
            positive = context.getString(R.string.ok);
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public DialogBuilder setPositive(String positive) {
            this.positive = positive;
            return this;
        }

        public DialogBuilder setShowIcon(boolean isShowIcon) {
            this.isShowIcon = isShowIcon;
            return this;
        }

        public DialogBuilder setDialogListener(OnDialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * After setShowIcon(false) any icon passed here is replaced by 0, so the result matches
         * getDialogWithoutLogo.
         */
        public DialogOK2 getDialogWithImage(int icon) {
            return new DialogOK2(mContext, themeResId, this, isShowIcon ? icon : 0);
        }

        public DialogOK2 getDialogWithoutLogo() {
            return new DialogOK2(mContext, themeResId, this, 0);
        }

        /**
         * Shows the dialog without an icon.
         */
        public DialogOK2 show() {
            return showWithoutLogo();
        }

        public DialogOK2 showWithImage(int icon) {
            DialogOK2 dialog = getDialogWithImage(icon);
            dialog.show();
            return dialog;
        }

        public DialogOK2 showWithoutLogo() {
            DialogOK2 dialog = getDialogWithoutLogo();
            dialog.show();
            return dialog;
        }
    }

    public static void showError(Context context, String message) {
        new DialogBuilder(context).setTitle(context.getString(R.string.alert)).setContent(message).show();
    }

    /**
     * The views are built here in the constructor rather than in onCreate. The texts are copied
     * now, but the click handler reads builder.listener at tap time, so a listener set on the
     * builder later still runs.
     */
    private DialogOK2(Context context, int themeResId, DialogBuilder builder, int icon) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ok2);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width, with the height fitting the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView ivIcon = findViewById(R.id.iv_icon);
        TextView lblTitle = findViewById(R.id.lblTitle);
        TextView lblMessage = findViewById(R.id.lblMessage);
        TextView lblOK = findViewById(R.id.lblOK);
        // The icon view is only ever made visible here; with icon 0 it keeps whatever visibility
        // the layout gives it.
        if (icon != 0) {
            ivIcon.setImageResource(icon);
            ivIcon.setVisibility(View.VISIBLE);
        }
        lblTitle.setText(builder.title);
        // When Utility.isNotEmpty rejects the title, GONE removes the row so it takes no space.
        lblTitle.setVisibility(Utility.isNotEmpty(builder.title) ? View.VISIBLE : View.GONE);
        lblMessage.setText(builder.content);
        lblMessage.setVisibility(Utility.isNotEmpty(builder.content) ? View.VISIBLE : View.GONE);
        lblOK.setText(builder.positive);
        lblOK.setOnClickListener(v -> {
            if (builder.listener != null) builder.listener.onOkClick();
            dismiss();
        });
    }
}
