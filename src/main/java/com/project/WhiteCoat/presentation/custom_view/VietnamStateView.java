package com.project.WhiteCoat.presentation.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the state part of a Vietnamese address form. No caller uses any member of it yet.
 */
public class VietnamStateView extends LinearLayout {

    public VietnamStateView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public VietnamStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public VietnamStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
