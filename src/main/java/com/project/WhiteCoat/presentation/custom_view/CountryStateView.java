package com.project.WhiteCoat.presentation.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the country and state part of an address form. No caller uses any member of it yet.
 */
public class CountryStateView extends LinearLayout {

    public CountryStateView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CountryStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public CountryStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
