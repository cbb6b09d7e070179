package com.project.WhiteCoat.presentation.dialog;

import android.app.Dialog;
import android.content.Context;

/** The app's dialogs: each sets its own window and content in onCreate. */
public class WCDialog extends Dialog {

    public WCDialog(Context context) {
        super(context);
    }

    public WCDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
