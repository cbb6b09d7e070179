package com.project.WhiteCoat.presentation.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A field that picks one string from a list: a tap opens the list, and the picked item is shown
 * and reported to the listener with its index.
 */
public class DropdownInputView extends AppCompatAutoCompleteTextView {

    public interface DropdownInputListener {
        void onDropdownItemSelected(String value, int index);
    }

    private static final int ROW_HEIGHT_DP = 48;

    private List<String> items = new ArrayList<>();
    private DropdownInputListener listener;

    /**
     * -1 until an item is picked or set.
     */
    private int selectedItemIndex = -1;

    public DropdownInputView(Context context) {
        super(context);
        init();
    }

    public DropdownInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DropdownInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Not focusable, so a tap opens the list instead of the keyboard.
        setFocusable(false);
        setFocusableInTouchMode(false);
        setOnClickListener(v -> showDropDown());
        setOnItemClickListener((parent, view, position, id) -> {
            // position counts the shown (possibly filtered) rows; the index is the item's place
            // in the full list.
            String value = (String) parent.getItemAtPosition(position);
            selectedItemIndex = items.indexOf(value);
            updateIconColor(true);
            if (listener != null) {
                listener.onDropdownItemSelected(value, selectedItemIndex);
            }
        });
        updateIconColor(true);
    }

    /**
     * Replaces the list. The open list is sized for numberOfItemsInDropdown rows; editable lets
     * the user type into the field as well.
     */
    public void setData(List<String> data, int numberOfItemsInDropdown, boolean editable) {
        items = data == null ? new ArrayList<>() : data;
        selectedItemIndex = -1;
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        float density = getResources().getDisplayMetrics().density;
        setDropDownHeight(Math.round(ROW_HEIGHT_DP * density * Math.min(numberOfItemsInDropdown, Math.max(items.size(), 1))));
        setFocusable(editable);
        setFocusableInTouchMode(editable);
    }

    /**
     * Shows the given value and selects it when it is in the list.
     */
    public void setItemRelationship(String value) {
        setText(value, false);
        selectedItemIndex = items.indexOf(value);
    }

    /**
     * true shows the down arrow (list closed), false the up arrow.
     */
    public void updateIconColor(boolean showingMoreInfo) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0,
                showingMoreInfo ? android.R.drawable.arrow_down_float : android.R.drawable.arrow_up_float, 0);
    }

    public void setDropdownInputListener(DropdownInputListener listener) {
        this.listener = listener;
    }

    public int getSelectedItemIndex() {
        return selectedItemIndex;
    }
}
