package com.project.WhiteCoat.presentation.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.utils.Utility;

/**
 * A message with one OK button, optionally under an image; built through DialogBuilder. OK closes
 * it and calls the builder's listener.
 */
public class DialogOK2 extends WCDialog {
    private final DialogBuilder builder;

    private DialogOK2(DialogBuilder builder) {
        super(builder.context, builder.themeResId);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_think_well);
        ((TextView) findViewById(R.id.title)).setText(builder.title);
        ((TextView) findViewById(R.id.content)).setText(builder.content);
        if (builder.image != 0 && builder.showIcon) {
            ImageView icon = findViewById(R.id.icon);
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(builder.image);
        }
        Button ok = findViewById(R.id.btn_positive);
        ok.setText(Utility.isNotEmpty(builder.positive) ? builder.positive : getContext().getString(R.string.ok));
        ok.setOnClickListener(view -> {
            dismiss();
            if (builder.listener != null) builder.listener.onOk();
        });
    }

    public interface DialogListener {
        void onOk();
    }

    public static class DialogBuilder {
        private final Context context;
        private final int themeResId;
        private String title;
        private String content;
        private String positive;
        private boolean showIcon = true;
        private int image;
        private DialogListener listener;

        public DialogBuilder(Context context) {
            this(context, 0);
        }

        /** themeResId 0: the default dialog theme. */
        public DialogBuilder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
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

        public DialogBuilder setShowIcon(boolean showIcon) {
            this.showIcon = showIcon;
            return this;
        }

        public DialogBuilder setDialogListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        public DialogOK2 getDialogWithoutLogo() {
            image = 0;
            return new DialogOK2(this);
        }

        public DialogOK2 getDialogWithImage(int drawableRes) {
            image = drawableRes;
            return new DialogOK2(this);
        }

        public DialogOK2 showWithoutLogo() {
            DialogOK2 dialog = getDialogWithoutLogo();
            dialog.show();
            return dialog;
        }

        public DialogOK2 showWithImage(int drawableRes) {
            DialogOK2 dialog = getDialogWithImage(drawableRes);
            dialog.show();
            return dialog;
        }
    }
}
