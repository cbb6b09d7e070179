/*
 * Shows the dialog_think_well layout with a title, a message and one OK button on a transparent
 * window background. The constructor stores the texts, the callback and processId and sets whether
 * the dialog can be cancelled; onCreate fills in the views. The short constructor passes no
 * callback, so in that case OK only closes the dialog.
 */
package com.project.WhiteCoat.presentation.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.connection.PopupCallback;

/**
 * A title, a message and OK. OK closes it and calls back callBackPopup(message, processId, 0,
 * this): never with null.
 */
public class DialogOK extends WCDialog {
    private final String title;
    private final String content;
    private final PopupCallback callback;
    private final int processId;

    public DialogOK(Context context, String title, String content, PopupCallback callback, int processId, boolean cancelable) {
        super(context);
        this.title = title;
        this.content = content;
        this.callback = callback;
        this.processId = processId;
        setCancelable(cancelable);
    }

    public DialogOK(Context context, boolean cancelable, String title, String content) {
        this(context, title, content, null, 0, cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is added, so it comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // With a transparent window, only the layout's own background shows instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_think_well);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.content)).setText(content);
        Button ok = findViewById(R.id.btn_positive);
        ok.setText(R.string.ok);
        ok.setOnClickListener(view -> {
            dismiss();
            // Closes first and then calls back; a null content is sent as "" and the third
            // argument is always 0.
            if (callback != null) callback.callBackPopup(content == null ? "" : content, processId, 0, this);
        });
    }
}
