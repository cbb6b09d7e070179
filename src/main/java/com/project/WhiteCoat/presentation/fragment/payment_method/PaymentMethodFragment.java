/*
 * Lists the user's saved cards and lets another card be made default or a ZaloPay card be added.
 * The presenter, created in onViewCreated, does all network work and calls back onGetCardsSuccess,
 * which swaps in a fresh card adapter, or onGetAddCardLinkSuccess, which pushes the ZaloPay web
 * page. The adapter reports taps through callBackPopup, and a flag in SharedManager tells
 * onHiddenChanged to reload once the fragment is shown again.
 */
package com.project.WhiteCoat.presentation.fragment.payment_method;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.connection.PopupCallback;
import com.project.WhiteCoat.constant.APIConstants;
import com.project.WhiteCoat.presentation.activities.BaseFragmentNew;
import com.project.WhiteCoat.presentation.adapter.CardRecyclerViewAdapter;
import com.project.WhiteCoat.presentation.fragment.zalo_web_view.ZaloWebViewFragment;
import com.project.WhiteCoat.remote.CardInfo;
import com.project.WhiteCoat.utils.SharedManager;

import java.util.List;

/**
 * The More screen's payment methods: the saved cards, "make default" on any other card, and adding
 * a ZaloPay card on ZaloPay's page (the list reloads when that page reports a card added).
 */
public class PaymentMethodFragment extends BaseFragmentNew implements PaymentMethodContact.View, PopupCallback {

    /**
     * Boolean flag key in SharedManager, read and then cleared in onHiddenChanged.
     */
    private static final String KEY_ZALO_CARD_ADDED = "key_is_add_zalo_card_success";

    private PaymentMethodPresenter mPresenter;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_payment_method;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new PaymentMethodPresenter(this);
        view.findViewById(R.id.btn_add_card).setOnClickListener(v -> mPresenter.onAddCard());
        mPresenter.onGetCards();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTabVisibility(false);
        setMenuVisibility(true, 0, getString(R.string.payment_method), 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the fragment becomes visible again; the flag is cleared before reloading,
        // so each report causes one reload rather than one per later show.
        if (!hidden && SharedManager.getInstance().getBoolean(KEY_ZALO_CARD_ADDED)) {
            SharedManager.getInstance().putBoolean(KEY_ZALO_CARD_ADDED, false);
            mPresenter.onGetCards();
        }
    }

    @Override
    public void onGetCardsSuccess(List<CardInfo> cards) {
        RecyclerView list = requireView().findViewById(R.id.rv_cards);
        // A new adapter is built on every result, with this fragment as its PopupCallback, so a
        // set-default reply redraws the whole list the same way as the first load.
        list.setAdapter(new CardRecyclerViewAdapter(getContext(), cards, this));
    }

    @Override
    public void onGetAddCardLinkSuccess(String url) {
        pushFragment(ZaloWebViewFragment.Companion.newInstance(url), ZaloWebViewFragment.class.getName(), 0, true, false);
    }

    @Override
    public void callBackPopup(Object object, int popupAction, int positionInSource, Object sourceAction) {
        // Only POPUP_SET_DEFAULT_CARD is handled, and its object is taken to be the tapped
        // CardInfo; any other popup action is ignored.
        if (popupAction == APIConstants.POPUP_SET_DEFAULT_CARD) mPresenter.onSetDefaultCard((CardInfo) object);
    }
}
