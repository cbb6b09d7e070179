package com.project.WhiteCoat.presentation.custom_view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.project.WhiteCoat.R;

/**
 * Button drawn with a border, showing the text the layout gives it. The positive theme uses the
 * primary colour (otherwise grey); the colour theme fills the button with that colour (otherwise
 * only the border and the text take it). setEnable(false) dims it and stops its clicks.
 */
public class PrimaryBorderButton extends PrimaryButtonNew {

    private boolean positiveTheme = true;
    private boolean colorTheme = false;

    public PrimaryBorderButton(Context context) {
        super(context);
        updateTheme();
    }

    public PrimaryBorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateTheme();
    }

    public PrimaryBorderButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateTheme();
    }
    public void setPositiveTheme(boolean positiveTheme) {
        this.positiveTheme = positiveTheme;
        updateTheme();
    }

    public void setColorTheme(boolean colorTheme) {
        this.colorTheme = colorTheme;
        updateTheme();
    }

    private void updateTheme() {
        int color = ContextCompat.getColor(getContext(),
                positiveTheme ? R.color.colorPrimary : android.R.color.darker_gray);
        int white = ContextCompat.getColor(getContext(), android.R.color.white);
        GradientDrawable background = new GradientDrawable();
        background.setColor(colorTheme ? color : white);
        background.setStroke(Math.round(getResources().getDisplayMetrics().density), color);
        setBackground(background);
        setTextColor(colorTheme ? white : color);
    }
}
