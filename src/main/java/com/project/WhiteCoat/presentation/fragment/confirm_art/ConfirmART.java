/*
 * Shows a fixed message that the supervised ART test is confirmed, with no inputs of its own.
 */
package com.project.WhiteCoat.presentation.fragment.confirm_art;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.fragment.BaseFragment;

/**
 * The supervised ART test, confirmed once it is paid.
 */
public class ConfirmART extends BaseFragment {

    public static ConfirmART newInstance(boolean isPaid) {
        return new ConfirmART();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return messageView(getString(R.string.art_confirmed));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the tabs are hidden and the supervised ART title is set again
        // whenever this page comes back to the front.
        setTabVisibility(false);
        setMenuVisibility(true, 0, getString(R.string.supervised_art), 0);
    }
}
