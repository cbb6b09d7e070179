/*
 * Subclasses name their layout through getLayoutId. onCreate sets that layout as the content
 * before binding, because ButterKnife.bind(this) looks its views up in the dialog's content.
 */
package com.project.WhiteCoat.presentation.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import butterknife.ButterKnife;

/**
 * A bottom sheet showing getLayoutId(); its @BindView fields are bound once super.onCreate returns.
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialog {

    public BaseBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    /**
     * Called from onCreate before binding, so it must not use the bound fields.
     */
    protected abstract int getLayoutId();
}
