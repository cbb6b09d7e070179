/*
 * Binds a SymptomModel to the tile. setSymptom shows the model's title and state, and puts a click
 * listener on the given frame rather than on the tile. That listener flips the model's selection,
 * redraws the tile and passes the same model to the listener. showState is the one place that
 * turns the model's selected flag into the view's selected state and its top icon.
 */
package com.project.WhiteCoat.presentation.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.project.WhiteCoat.model.SymptomModel;

/**
 * A service tile: the model's title and icon (its selected icon when selected). A tap on the
 * tile's frame switches the model and reports it.
 */
public class ServiceItemView extends AppCompatTextView {

    public interface OnSymptomListener {
        void onChangedState(SymptomModel symptomModel);
    }

    public ServiceItemView(Context context) {
        super(context);
    }

    public ServiceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ServiceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSymptom(SymptomModel model, RelativeLayout frame, OnSymptomListener listener) {
        setText(model.getTitle());
        showState(model);
        // Replaces any earlier click listener on the frame, so after rebinding to another model
        // only the latest model is switched.
        frame.setOnClickListener(v -> {
            model.switchSelected();
            showState(model);
            listener.onChangedState(model);
        });
    }

    private void showState(SymptomModel model) {
        setSelected(model.isSelected());
        // The icon goes in the top slot only; the zeros leave the start, end and bottom slots
        // without a drawable.
        setCompoundDrawablesWithIntrinsicBounds(0, model.isSelected() ? model.getSelectedIcon() : model.getIcon(), 0, 0);
    }
}
