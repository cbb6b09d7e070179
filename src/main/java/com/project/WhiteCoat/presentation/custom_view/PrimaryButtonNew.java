/*
 * Styles a text view as a centred, clickable button with white text on the primary colour, and
 * keeps its enabled flag in primaryEnable. Each constructor runs init after the superclass has
 * applied the layout attributes, so the gravity, background and text colour set in init replace
 * any the layout gave.
 */
package com.project.WhiteCoat.presentation.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.project.WhiteCoat.R;

/**
 * Filled button in the primary colour, showing the text the layout gives it. setEnable(false)
 * dims it and stops its clicks.
 */
public class PrimaryButtonNew extends AppCompatTextView {

    private boolean primaryEnable = true;

    public PrimaryButtonNew(Context context) {
        super(context);
        init();
    }

    public PrimaryButtonNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PrimaryButtonNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        setClickable(true);
        // Sets the starting state through the same method callers use, so primaryEnable, the
        // enabled flag and the alpha agree from the start.
        setEnable(true);
    }

    public void setEnable(boolean enable) {
        primaryEnable = enable;
        setEnabled(enable);
        // Half opacity only marks the disabled look; setEnabled(false) is what stops the clicks.
        setAlpha(enable ? 1f : 0.5f);
    }

    public boolean getPrimaryEnable() {
        return primaryEnable;
    }
}
