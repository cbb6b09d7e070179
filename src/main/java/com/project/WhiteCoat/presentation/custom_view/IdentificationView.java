package com.project.WhiteCoat.presentation.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the identification part of the personal-info form. No caller uses any member of it yet.
 */
public class IdentificationView extends LinearLayout {

    public IdentificationView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public IdentificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public IdentificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
