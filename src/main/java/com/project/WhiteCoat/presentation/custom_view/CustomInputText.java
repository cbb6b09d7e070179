/*
 * Builds a vertical layout with a label text above an editable field, and forwards the usual
 * EditText calls to that field. Every constructor calls init, which makes both child views in
 * code, so no layout file is needed. The label shows only once setTextHint gets a non-empty text.
 * setHint, by contrast, puts a hint inside the field itself.
 */
package com.project.WhiteCoat.presentation.custom_view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input field with a label above it: setTextHint sets the label, the other members act on the
 * field.
 */
public class CustomInputText extends LinearLayout {

    private TextView tvLabel;
    private EditText editText;

    public CustomInputText(Context context) {
        super(context);
        init(context);
    }

    public CustomInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        tvLabel = new TextView(context);
        // Hidden until a label is set, so an unlabelled field takes no extra space.
        tvLabel.setVisibility(GONE);
        editText = new AppCompatEditText(context);
        // The label is added before the field, so in this vertical layout it sits above it.
        addView(tvLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Returns the field's live Editable, so reading it later sees the current text.
     */
    public Editable getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setTextHint(String hint) {
        tvLabel.setText(hint);
        // A null or empty hint hides the label again, so clearing a label also frees its space.
        tvLabel.setVisibility(hint == null || hint.isEmpty() ? GONE : VISIBLE);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setHintTextColor(int color) {
        editText.setHintTextColor(color);
    }

    public void setError(CharSequence error) {
        editText.setError(error);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling a layout does not disable its children, so the field is disabled as well to
        // stop input.
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
    }
}
