/*
 * Base page for screens hosted by a BaseContainerActivity. onCreateView inflates the subclass's
 * layout and binds its annotated views, onDestroyView releases those bindings, and onDestroy
 * disposes every Rx subscription the page added to its shared CompositeSubscription. The toolbar,
 * right-button, app-bar and loading helpers all forward to the host activity through
 * getBaseActivity, so they work only while the page is attached to such a host.
 */
package com.project.WhiteCoat.presentation.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.project.WhiteCoat.presentation.fragment.BaseFragment;
import com.project.WhiteCoat.remote.response.profile.ProfileInfo;
import com.project.WhiteCoat.utils.MasterDataUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.subscriptions.CompositeSubscription;

/**
 * A page that inflates {@link #getFragmentLayoutId()} and binds its views with ButterKnife.
 */
public abstract class BaseFragmentNew extends BaseFragment {

    /**
     * Subclasses add their network subscriptions here; once it is unsubscribed in onDestroy,
     * RxJava unsubscribes anything added later right away.
     */
    protected CompositeSubscription subscription = new CompositeSubscription();
    private Unbinder unbinder;

    protected abstract int getFragmentLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when a subclass overrides onCreateView without calling this one, as binding-based
        // pages do, so the guard skips unbinding.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }

    public BaseContainerActivity getBaseActivity() {
        // Throws ClassCastException when the host is another kind of activity.
        return (BaseContainerActivity) host();
    }

    /** @return true when the page handled Back itself. */
    public boolean onBackPressedIntercept() {
        return false;
    }

    public ProfileInfo getProfileInfo2() {
        return MasterDataUtils.getInstance().getProfileInfo();
    }

    public void setToolbarTitle(String title) {
        getBaseActivity().setToolbarTitle(title);
    }

    public void setButtonRightDrawable(int drawableRes) {
        getBaseActivity().setButtonRightDrawable(drawableRes);
    }

    public void setOnButtonRightClickListener(View.OnClickListener listener) {
        getBaseActivity().setOnButtonRightClickListener(listener);
    }

    public void onHideAppbar() {
        getBaseActivity().onHideAppBar();
    }

    public void onShowAppbar() {
        getBaseActivity().onShowAppBar();
    }

    public void toggleLoading(boolean show) {
        getBaseActivity().toggleLoading(show);
    }

    /**
     * Subclasses may override this to show their own indicator; by default it drives the
     * activity's loading state.
     */
    protected void onLoading(boolean show) {
        toggleLoading(show);
    }
}
