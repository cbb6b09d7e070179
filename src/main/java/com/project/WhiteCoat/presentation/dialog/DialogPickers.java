/*
 * Shows a bottom sheet with one scrolling picker for each list of strings, placed side by side,
 * and reports the chosen index and text for each column. The constructor stores the column data,
 * the start indexes and optional change listeners for each column. onCreate builds one
 * NumberPicker per column, and the positive button reads the pickers back and passes the results
 * to DialogPickersListener, whose return value decides whether the sheet stays open. Picker values
 * run from 1 to the column size, so each conversion adds or subtracts one.
 */
package com.project.WhiteCoat.presentation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.WhiteCoat.R;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.List;

public class DialogPickers extends BaseBottomSheetDialog {

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.view_content)
    LinearLayout contentView;

    @BindView(R.id.button_negative)
    TextView buttonNegative;

    @BindView(R.id.button_positive)
    TextView buttonPositive;

    @BindView(R.id.iv_close)
    ImageView buttonClose;

    private DialogPickersListener listener;
    private String title;
    private List<List<String>> data;
    /**
     * Holds zero-based start indexes, one per column; onCreate reads one entry for each column, so
     * the array needs at least data.size() entries.
     */
    private int[] startPositions;
    /**
     * These listeners are used only when their count equals the column count; otherwise no picker
     * gets a change listener.
     */
    private List<NumberPicker.OnValueChangeListener> pickersListeners;

    public DialogPickers(@NonNull Context context, String title, List<List<String>> data, int[] startPositions, @Nullable List<NumberPicker.OnValueChangeListener> pickersListeners) {
        super(context, R.style.BottomSheetDialogTheme_Fullscreen_Reminder);
        this.title = title;
        this.data = data;
        this.startPositions = startPositions;
        this.pickersListeners = pickersListeners;
    }

    /**
     * Because create runs onCreate only once, a later show does not rebuild the pickers.
     */
    public void setPositiveButton(String positiveButton) {
        // The views are bound in onCreate, so a dialog not shown yet is created first.
        create();
        buttonPositive.setText(positiveButton);
    }

    public void setListener(DialogPickersListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        textTitle.setText(title);

        // With null or empty data, the sheet shows only the title and builds no pickers.
        if (data == null || data.size() <= 0) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            List<String> currentData = data.get(i);

            NumberPicker currentPicker = getPickerView(contentView, getContext(), currentData, startPositions[i],
                    (pickersListeners != null && pickersListeners.size() == data.size()) ? pickersListeners.get(i) : null);
            // A width of 0 with weight 1 splits the row equally, so three columns each take a
            // third.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1f;
            contentView.addView(currentPicker, params);
        }
    }

    private NumberPicker getPickerView(@Nullable ViewGroup container, Context context, List<String> data, int startPosition, @Nullable NumberPicker.OnValueChangeListener pickerListener) {
        NumberPicker currentPicker = (NumberPicker) LayoutInflater.from(context).inflate(R.layout.layout_picker, container, false);
        currentPicker.setShowDividers(NumberPicker.SHOW_DIVIDER_NONE);
        currentPicker.setOnValueChangedListener(pickerListener);
        // The picker range is 1 to the column size, and the start index is shifted up by one. For
        // example, a start of 0 in ["Jan", "Feb"] shows "Jan" as value 1.
        currentPicker.setMinValue(1);
        currentPicker.setMaxValue(data.size());
        String[] displayedValues = data.toArray(new String[data.size()]);
        currentPicker.setDisplayedValues(displayedValues);
        currentPicker.setValue(startPosition + 1);

        return currentPicker;
    }

    /**
     * The negative button and the close icon share this handler. The sheet is dismissed before the
     * listener is told.
     */
    @OnClick({R.id.button_negative, R.id.iv_close})
    public void onNegativeButtonClick() {
        dismiss();

        if (listener != null) {
            listener.onNegativeButtonClick();
        }
    }

    @OnClick(R.id.button_positive)
    public void onPositiveButtonClick() {
        if (listener != null) {
            // With null or empty data and a listener set, the positive button does nothing and the
            // sheet stays open.
            if (data == null || data.size() <= 0) {
                return;
            }

            int[] positions = new int[data.size()];
            String[] values = new String[data.size()];
            // The child index is used as the column index, which matches because onCreate adds
            // only pickers to contentView, in column order. For example, a picker at value 3 gives
            // position 2 and the displayed string at index 2.
            for (int i = 0; i < contentView.getChildCount(); i++) {
                View currentView = contentView.getChildAt(i);
                if (currentView instanceof NumberPicker) {
                    NumberPicker currentPicker = (NumberPicker) currentView;
                    positions[i] = currentPicker.getValue() - 1;
                    values[i] = currentPicker.getDisplayedValues()[positions[i]];
                }
            }

            // If the listener returns true, the sheet stays open; if it returns false, the sheet
            // is dismissed. Without a listener, the sheet closes at once.
            boolean isConsume = listener.onPositiveButtonClick(positions, values);
            if (!isConsume) {
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pickers;
    }

    /**
     * Callers must implement the positive callback; the negative one is optional and runs after
     * the sheet is dismissed.
     */
    public interface DialogPickersListener {
        boolean onPositiveButtonClick(@NonNull int[] selectedPositionIndexes, @NonNull String[] selectedValues);

        default void onNegativeButtonClick() {
        }
    }
}
