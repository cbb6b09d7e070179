package com.project.WhiteCoat.presentation.fragment.confirm_art;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        setFragmentActivity(getActivity());
        TextView message = new TextView(getContext());
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_15);
        message.setPadding(padding, padding, padding, padding);
        message.setText(R.string.art_confirmed);
        return message;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTabVisibility(false);
        setMenuVisibility(true, 0, getString(R.string.supervised_art), 0);
    }
}
