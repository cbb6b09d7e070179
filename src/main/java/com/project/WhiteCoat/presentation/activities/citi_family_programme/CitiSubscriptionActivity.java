/*
 * Shows the subscription screen by fetching the user's consult profiles, then pushing one of two
 * fragments. If at least one profile comes back, a ManageProfileFragment gets the list. If none
 * come back, a SelectProfileTypeFragment is shown instead. Both fragments are kept in fields and
 * reused each time the check runs again. A ReloadProfileEvent only sets a reload flag on the
 * manage fragment. EventBus registration and the request subscription last from onCreate to
 * onDestroy.
 */
package com.project.WhiteCoat.presentation.activities.citi_family_programme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.constant.TransitionType;
import com.project.WhiteCoat.eventbus.event.ReloadProfileEvent;
import com.project.WhiteCoat.presentation.activities.BaseContainerActivity;
import com.project.WhiteCoat.presentation.fragment.ManageProfileFragment;
import com.project.WhiteCoat.presentation.fragment.SelectProfileTypeFragment;
import com.project.WhiteCoat.remote.ConsultProfileWrapper;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

public class CitiSubscriptionActivity extends BaseContainerActivity implements CitiSubscriptionContact {
    private SelectProfileTypeFragment selectProfileTypeFragment;
    private ManageProfileFragment selectProfileFragment;
    private CompositeSubscription subscription;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, CitiSubscriptionActivity.class);
    }

    @Override
    protected void receivedDataFromIntent(Intent intent, Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and released in onDestroy, so reload events still arrive while the
        // activity is stopped.
        EventBus.getDefault().register(this);
        // Must exist before onCheckSubscriptionProfile below adds its request to it.
        subscription = new CompositeSubscription();
        setToolbarTitle(getString(R.string.subscriptions));
        setButtonLeftDrawableOnly(R.drawable.ic_back_arrow_white);
        onCheckSubscriptionProfile();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadProfile(ReloadProfileEvent event) {
        // Before the first non-empty result the fragment is null, and the event is dropped.
        if (selectProfileFragment != null) selectProfileFragment.setReloadProfile(true);
    }

    @Override
    public void onCheckSubscriptionProfile() {
        // The loading indicator hides on termination and also on unsubscribe. A request cancelled
        // by onDestroy therefore still clears it.
        subscription.add(
                NetworkService.getConsultProfile(this, null, 1, 2, false)
                        .doOnSubscribe(() -> toggleLoading(true))
                        .doOnTerminate(() -> toggleLoading(false))
                        .doOnUnsubscribe(() -> toggleLoading(false))
                        .subscribe(new SubscriberImpl<ConsultProfileWrapper>() {
                            @Override
                            public void onNext(ConsultProfileWrapper consultProfileWrapper) {
                                setButtonLeftDrawableOnly(R.drawable.ic_back_arrow_white);
                                if (consultProfileWrapper.profiles.size() > 0) {
                                    // On a repeated check the same instance is reused, and only
                                    // its profile list is replaced.
                                    if (selectProfileFragment == null)
                                        selectProfileFragment = ManageProfileFragment.newInstanceSubs(true);
                                    selectProfileFragment.setConsultProfileList(consultProfileWrapper.profiles);
                                    // Each successful check pushes a fragment again, even when it
                                    // is the same instance.
                                    pushFragment(selectProfileFragment, TransitionType.NONE);
                                } else {
                                    if (selectProfileTypeFragment == null) {
                                        selectProfileTypeFragment = SelectProfileTypeFragment.newInstanceSubs(1);
                                    }
                                    pushFragment(selectProfileTypeFragment, TransitionType.NONE);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Error display is left entirely to SubscriberImpl, and no
                                // fragment is pushed.
                                super.onError(e);
                            }
                        })
        );
    }

    @Override
    protected void onDestroy() {
        // Cancels any running profile request before the activity tears down.
        subscription.unsubscribe();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // With 2 back-stack entries this pops to the earlier fragment. With 1 it finishes the
        // activity instead of leaving an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }
}
