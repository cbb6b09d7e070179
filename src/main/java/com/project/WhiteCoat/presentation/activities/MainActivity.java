/*
 * Hosts the app's main pages as named layers, each a list used as a back stack whose last element
 * is the visible page. Only one fragment is shown at a time; the others are hidden but stay added.
 * Every push, pop and tab switch goes through layer(), which creates a layer lazily, and through
 * show() and remove(), which keep shownFragment in step with the fragment manager. EventBus events
 * drive the loading indicator and the network error dialogs. An incoming intent with a booking id
 * opens that booking's status page on a cleared booking layer.
 */
package com.project.WhiteCoat.presentation.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.constant.TransitionType;
import com.project.WhiteCoat.eventbus.event.CommonNetworkErrorEvent;
import com.project.WhiteCoat.eventbus.event.LoadingEvent;
import com.project.WhiteCoat.presentation.fragment.MoreFragment;
import com.project.WhiteCoat.presentation.fragment.booking.BookingSingFragment;
import com.project.WhiteCoat.presentation.fragment.booking_status.BookingStatusFragment;
import com.project.WhiteCoat.presentation.fragment.tbtc.ThinkWellFragment;
import com.project.WhiteCoat.presentation.services.AppServices;
import com.project.WhiteCoat.utils.MasterDataUtils;
import com.project.WhiteCoat.utils.SharedManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The launcher. It holds layers of pages, each a back stack keyed by its name: "LAYER_BOOKING" (the booking home) and
 * "LAYER_MORE" (the More screen), switched by the two tabs at the bottom. Other layers start empty.
 */
public class MainActivity extends BaseContainerActivity implements ThinkWellFragment.Callback {

    public static final String LAYER_BOOKING = "LAYER_BOOKING";
    public static final String LAYER_MORE = "LAYER_MORE";
    /** A booking just made: its waiting screen is shown on the booking layer. */
    public static final String EXTRA_BOOKING_ID = "booking_id";

    /**
     * Maps a layer name to its pages, bottom first; popupFragment and popupAllFragments never drop
     * the first page.
     */
    private final Map<String, List<Fragment>> layers = new HashMap<>();
    private String currentLayer;
    /**
     * The fragment currently visible in R.id.container, or null after it is removed; show()
     * compares against it to skip redundant transactions.
     */
    private Fragment shownFragment;
    private View tabBar;

    @Override
    protected void receivedDataFromIntent(Intent intent, Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabBar = findViewById(R.id.tab_bar);
        tabBar.setVisibility(View.VISIBLE);
        onHideAppBar();
        findViewById(R.id.tab_home).setOnClickListener(view -> showTab(LAYER_BOOKING));
        findViewById(R.id.tab_more).setOnClickListener(view -> showTab(LAYER_MORE));
        // Paired with unregister in onDestroy; without that, EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().register(this);
        startService(new Intent(this, AppServices.class));
        showTab(LAYER_BOOKING);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String bookingId = intent.getStringExtra(EXTRA_BOOKING_ID);
        if (bookingId != null) showBooking(bookingId);
    }

    /** The booking's waiting screen on the booking home. */
    private void showBooking(String bookingId) {
        // Switches to the booking layer and drops its pages above the root, so Back from the
        // status page returns to the booking home.
        backToLanding();
        pushFragment(BookingStatusFragment.newInstance(bookingId), BookingStatusFragment.class.getName(), 0, true, false);
    }

    /** The ThinkWell page's "book appointment": the ThinkWell consult (service 8, PageItemNew's ThinkWell web flow). */
    @Override
    public void bookAppointment(boolean isByMd) {
        Navigator.showPreConsultNewScreen(this, 8, MasterDataUtils.getInstance().getProfileInfo(), "flow_think_well_web", false);
    }

    /** The mood log is shared (AppointmentTab's prompt stored its booking): that booking's consult starts. */
    @Override
    public void shareMood() {
        showBooking(SharedManager.getInstance().getString("THINK_WELL_BOOKING_ID"));
    }

    /** Leaves the ThinkWell page for the booking home. */
    @Override
    public void backToLanding() {
        setCurrentLayer(LAYER_BOOKING);
        popupAllFragments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingEvent(LoadingEvent event) {
        toggleLoading(event.isShow);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonNetworkErrorEvent(CommonNetworkErrorEvent event) {
        showMessageOnUIThread(event.title != null ? event.title : getString(R.string.alert), event.message);
    }

    private void showTab(String layer) {
        setCurrentLayer(layer);
        setFragment(layer);
    }

    /**
     * Creates a missing layer on first use. The booking and More layers start with their root page
     * and any other name starts with an empty list. The list is cached, so later calls return the
     * same stack.
     */
    private List<Fragment> layer(String name) {
        List<Fragment> stack = layers.get(name);
        if (stack == null) {
            stack = new ArrayList<>();
            if (LAYER_BOOKING.equals(name)) stack.add(new BookingSingFragment());
            if (LAYER_MORE.equals(name)) stack.add(new MoreFragment());
            layers.put(name, stack);
        }
        return stack;
    }

    public void setCurrentLayer(String layer) {
        currentLayer = layer;
        // Called only so the layer exists before later pushes and pops read it.
        layer(layer);
    }

    /** Shows the page on top of the given layer. */
    public void setFragment(String layer) {
        List<Fragment> stack = layer(layer);
        if (!stack.isEmpty()) show(stack.get(stack.size() - 1));
        // Exactly one page means the root is on top, so the app bar is hidden and the tabs are
        // shown. Deeper pages leave both as they are, and an empty layer shows nothing.
        if (stack.size() == 1) {
            onHideAppBar();
            setTabVisibility(true);
        }
    }

    /** Shows the page; the hidden one pauses, so a page shown again resumes (its title and data refresh). */
    private void show(Fragment fragment) {
        if (fragment == shownFragment) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Capping the hidden page at STARTED pauses it without stopping it. Raising the shown one
        // back to RESUMED makes its onResume run again, which is where pages such as the booking
        // form set their toolbar.
        if (shownFragment != null) transaction.hide(shownFragment).setMaxLifecycle(shownFragment, Lifecycle.State.STARTED);
        if (fragment.isAdded()) {
            transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        } else {
            transaction.add(R.id.container, fragment);
        }
        // Committing now keeps the fragment manager in step with shownFragment before the next
        // push or pop. State loss is allowed, so the commit also runs after state is saved.
        transaction.commitNowAllowingStateLoss();
        shownFragment = fragment;
    }

    private void remove(Fragment fragment) {
        // Cleared so the next show() does not try to hide a removed fragment.
        if (fragment == shownFragment) shownFragment = null;
        if (fragment.isAdded()) getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
    }

    /** Pushes a page onto the current layer and shows it. */
    public void pushFragment(Fragment fragment, String tag, int animation, boolean addToBackStack, boolean isReplace) {
        List<Fragment> stack = layer(currentLayer);
        Fragment top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // The new page is shown before the old top is removed. show() hides the old top first, and
        // remove() then finds it is no longer shownFragment.
        stack.add(fragment);
        show(fragment);
        // Without a back stack the new page replaces the old top: with [root, A], pushing B yields
        // [root, B].
        if (!addToBackStack && top != null) {
            stack.remove(top);
            remove(top);
        }
    }

    @Override
    public void pushFragment(Fragment fragment, TransitionType transitionType) {
        pushFragment(fragment, fragment.getClass().getName(), 0, true, false);
    }

    /** Drops every page of the current layer above its first one. */
    public void popupAllFragments() {
        List<Fragment> stack = layer(currentLayer);
        while (stack.size() > 1) remove(stack.remove(stack.size() - 1));
        setFragment(currentLayer);
    }

    public void popupFragment() {
        List<Fragment> stack = layer(currentLayer);
        // The root is kept; on a one-page layer this only shows it again.
        if (stack.size() > 1) remove(stack.remove(stack.size() - 1));
        setFragment(currentLayer);
    }

    public void setMenuVisibility(boolean isVisible, String title) {
        if (isVisible) {
            setToolbarTitle(title);
            setButtonLeftDrawable(R.drawable.ic_back_arrow_white);
        } else {
            onHideAppBar();
        }
    }

    public void setTabVisibility(boolean isVisible) {
        tabBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setMenuBarBackground(boolean isWhite) {
        // A white bar gets primary-coloured title text; otherwise the primary-coloured bar gets
        // white text.
        toolbar.setBackgroundResource(isWhite ? R.color.white : R.color.colorPrimary);
        lblTitle.setTextColor(getResources().getColor(isWhite ? R.color.textPrimary : R.color.white));
    }

    @Override
    public void onBackPressed() {
        // The visible page gets the first chance at Back. Otherwise Back pops the layer, then
        // returns to the booking tab from any other layer, and finishes the activity only on the
        // booking root.
        if (shownFragment instanceof BaseFragmentNew && ((BaseFragmentNew) shownFragment).onBackPressedIntercept()) return;
        List<Fragment> stack = layer(currentLayer);
        if (stack.size() > 1) {
            popupFragment();
        } else if (!LAYER_BOOKING.equals(currentLayer)) {
            showTab(LAYER_BOOKING);
        } else {
            finish();
        }
    }
}
