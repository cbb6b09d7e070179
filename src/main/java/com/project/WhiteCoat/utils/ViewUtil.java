package com.project.WhiteCoat.utils;

import android.content.res.ColorStateList;

public class ViewUtil {

    /** selectedColor for a selected (or activated) view, defaultColor otherwise. */
    public static ColorStateList getSelectedColorStateList(int selectedColor, int defaultColor) {
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {android.R.attr.state_activated}, {}},
                new int[]{selectedColor, selectedColor, defaultColor});
    }
}
