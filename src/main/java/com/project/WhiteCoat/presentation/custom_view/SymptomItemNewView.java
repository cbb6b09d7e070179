package com.project.WhiteCoat.presentation.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A symptom tile: the name and icon (android:text, android:drawableTop) that the layout gives it.
 */
public class SymptomItemNewView extends AppCompatTextView {

    public SymptomItemNewView(Context context) {
        super(context);
    }

    public SymptomItemNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SymptomItemNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
