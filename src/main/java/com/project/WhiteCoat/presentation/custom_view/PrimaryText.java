package com.project.WhiteCoat.presentation.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

/**
 * The app's text view. Besides plain text it can show an HTML string.
 */
public class PrimaryText extends AppCompatTextView {

    public PrimaryText(Context context) {
        super(context);
    }

    public PrimaryText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrimaryText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the string with its HTML markup rendered. Null clears the text.
     */
    public void setHtmlText(String html) {
        if (html == null) {
            setText(null);
        } else {
            setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }
}
