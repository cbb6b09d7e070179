package com.project.WhiteCoat.presentation.dialog;

import android.content.Context;

/** A dialog that offers a phone call. */
public class DialogPhoneCall extends WCDialog {

    public DialogPhoneCall(Context context) {
        super(context);
    }
}
