package com.project.WhiteCoat.presentation.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A radio circle. Its state is the view's selected state, set with select(); the listener given
 * to setListener is called on each click.
 */
public class RadioView extends AppCompatRadioButton {

    public RadioView(Context context) {
        super(context);
    }

    public RadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void select(boolean selected) {
        setSelected(selected);
        setChecked(selected);
    }
}
