package com.project.WhiteCoat.presentation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.project.WhiteCoat.R;

/**
 * A message with an OK button and an optional icon. OK closes it and then runs the builder's
 * listener.
 */
public class DialogOK2 extends WCDialog {
    private final DialogBuilder builder;

    private DialogOK2(DialogBuilder builder) {
        super(builder.context, builder.themeResId);
        this.builder = builder;
    }

    public static void showError(Context context, String message) {
        DialogBuilder builder = new DialogBuilder(context, 0);
        builder.content = message;
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ok2);
        findViewById(R.id.icon).setVisibility(builder.showIcon ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.title)).setText(builder.title);
        ((TextView) findViewById(R.id.content)).setText(builder.content);
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) builder.listener.onOk();
        });
    }

    public interface OnDialogListener {
        void onOk();
    }

    public static class DialogBuilder {
        private final Context context;
        private final int themeResId;
        private String title;
        private String content;
        private boolean showIcon;
        private OnDialogListener listener;

        public DialogBuilder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setShowIcon(boolean showIcon) {
            this.showIcon = showIcon;
            return this;
        }

        public DialogBuilder setDialogListener(OnDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public DialogOK2 show() {
            DialogOK2 dialog = new DialogOK2(this);
            dialog.show();
            return dialog;
        }
    }
}
