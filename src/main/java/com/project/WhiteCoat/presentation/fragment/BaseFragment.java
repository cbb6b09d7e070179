/*
 * Routes a page's navigation and chrome requests to the activity that hosts it. host() prefers an
 * activity set through setFragmentActivity over getActivity(). When that host is a MainActivity,
 * calls go to its layer and back-stack methods, and toolbar, tab and menu-bar changes are made
 * only there. Other hosts get a reduced fallback: a BaseContainerActivity takes pushes and the
 * loading state, any host pops its own back stack, and the remaining calls do nothing. The class
 * also provides a padded message view and an OK alert.
 */
package com.project.WhiteCoat.presentation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.presentation.activities.BaseContainerActivity;
import com.project.WhiteCoat.presentation.activities.MainActivity;

/**
 * A page of MainActivity's layers: it moves between pages and shows the toolbar and tabs through its activity.
 */
public class BaseFragment extends Fragment {

    protected FragmentActivity mActivity;

    public void setFragmentActivity(FragmentActivity activity) {
        mActivity = activity;
    }

    protected FragmentActivity host() {
        // The activity set here wins, which lets a caller supply a host before the fragment is
        // attached, when getActivity() returns null.
        return mActivity != null ? mActivity : getActivity();
    }

    private MainActivity mainActivity() {
        return host() instanceof MainActivity ? (MainActivity) host() : null;
    }

    public void pushFragment(Fragment fragment, String tag, int animation, boolean addToBackStack, boolean isReplace) {
        // Outside MainActivity, the tag, animation, back-stack and replace arguments are not
        // passed on. A BaseContainerActivity receives only the fragment, and any other host
        // ignores the call.
        if (mainActivity() != null) {
            mainActivity().pushFragment(fragment, tag, animation, addToBackStack, isReplace);
        } else if (host() instanceof BaseContainerActivity) {
            ((BaseContainerActivity) host()).pushFragment(fragment);
        }
    }

    public void pushFragment(String layer, Fragment fragment, String tag, int animation, boolean addToBackStack, boolean isReplace) {
        // The layer is set before the push, so MainActivity handles the push with that layer
        // current. On other hosts the layer is ignored and only the push happens.
        setCurrentLayer(layer);
        pushFragment(fragment, tag, animation, addToBackStack, isReplace);
    }

    public void popupAllFragments() {
        if (mainActivity() != null) mainActivity().popupAllFragments();
    }

    public void popupFragment() {
        if (mainActivity() != null) {
            mainActivity().popupFragment();
        } else if (host() != null) {
            host().getSupportFragmentManager().popBackStack();
        }
    }

    public void setCurrentLayer(String layer) {
        if (mainActivity() != null) mainActivity().setCurrentLayer(layer);
    }

    public void setFragment(String layer) {
        if (mainActivity() != null) mainActivity().setFragment(layer);
    }

    public void setMenuVisibility(boolean isVisible, int menuType, String title, int badge) {
        if (mainActivity() != null) mainActivity().setMenuVisibility(isVisible, title);
    }

    public void setTabVisibility(boolean isVisible) {
        if (mainActivity() != null) mainActivity().setTabVisibility(isVisible);
    }

    public void setMenuBarBackground(boolean isWhite) {
        if (mainActivity() != null) mainActivity().setMenuBarBackground(isWhite);
    }

    /** MainActivity's toolbar shows no intro text, so there is nothing to hide. */
    public void setHideIntroText() {
    }

    /** A page that shows one message, padded. */
    protected View messageView(CharSequence text) {
        TextView message = new TextView(getContext());
        // The padding is the dp_15 dimension converted to pixels for the current density, applied
        // on all four sides.
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_15);
        message.setPadding(padding, padding, padding, padding);
        message.setText(text);
        return message;
    }

    public void showMessage(String title, String message) {
        // With no context the fragment is detached, so the message is dropped instead of reaching
        // AlertDialog.Builder.
        if (getContext() == null) return;
        // The OK button has no listener, so tapping it only dismisses the alert.
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public void onShowDialogOK(String title, String message) {
        showMessage(title, message);
    }

    public void onToggleLoading(boolean show) {
        // Only a BaseContainerActivity host can show the loading state; on any other host the call
        // does nothing.
        if (host() instanceof BaseContainerActivity) ((BaseContainerActivity) host()).toggleLoading(show);
    }
}
