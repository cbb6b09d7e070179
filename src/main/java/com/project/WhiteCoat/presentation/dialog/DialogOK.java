package com.project.WhiteCoat.presentation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.utils.Utility;

/**
 * A message with an OK button that closes it; the title shows only when there is one.
 */
public class DialogOK extends WCDialog {
    private final String title;
    private final String message;

    public DialogOK(Context context, boolean cancelable, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ok);
        TextView lblTitle = findViewById(R.id.title);
        lblTitle.setText(title);
        lblTitle.setVisibility(Utility.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.content)).setText(message);
        findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
    }
}
