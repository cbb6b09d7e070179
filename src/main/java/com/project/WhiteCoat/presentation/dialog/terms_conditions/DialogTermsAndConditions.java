/*
 * Builds its view in code: a TextView holding the terms, padded on every side, inside a ScrollView
 * that forms the whole content, so long terms scroll.
 */
package com.project.WhiteCoat.presentation.dialog.terms_conditions;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import com.project.WhiteCoat.presentation.dialog.WCDialog;
import com.project.WhiteCoat.utils.Utility;

/**
 * Shows a package's terms and conditions, scrollable; closed with Back or a tap outside.
 */
public class DialogTermsAndConditions extends WCDialog {
    private final String terms;

    public DialogTermsAndConditions(Context context, String terms) {
        super(context);
        this.terms = terms;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        TextView text = new TextView(getContext());
        // The padding is 24 dp, converted to pixels by Utility.dpToPx.
        int padding = Utility.dpToPx(24);
        text.setPadding(padding, padding, padding, padding);
        text.setText(terms);
        ScrollView scrollView = new ScrollView(getContext());
        // A ScrollView takes a single child, so the TextView is its only one.
        scrollView.addView(text);
        setContentView(scrollView);
    }
}
