/*
 * Full-screen dialog that searches addresses as the user types. Each text change cancels the
 * running request and starts NetworkService.searchAddress for the whole text. The results replace
 * both the predictions list and the adapter's strings in the same order, so a row position indexes
 * both. A tap passes the matching AddressPredictionInfo to the listener and closes the dialog.
 * When allowed, Done passes the raw text instead, and dismiss cancels any request still running.
 */
package com.project.WhiteCoat.presentation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.project.WhiteCoat.R;
import com.project.WhiteCoat.base.WCTextWatcher;
import com.project.WhiteCoat.remote.AddressPredictionInfo;
import com.project.WhiteCoat.remote.NetworkService;
import com.project.WhiteCoat.remote.SubscriberImpl;
import com.project.WhiteCoat.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Address search: the server's places matching the typed text. Picking one hands it to the
 * listener; with isTypedAddressAllowed, Done on the keyboard hands over the typed text itself.
 */
public class DialogAddressSearchSing2 extends WCDialog {

    private final OnSearchAddressListener listener;
    private final boolean isTypedAddressAllowed;
    /**
     * Runs parallel to the adapter: entry i here is row i of the list.
     */
    private final List<AddressPredictionInfo> predictions = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Subscription searchSubscription;

    public DialogAddressSearchSing2(Context context, OnSearchAddressListener listener, boolean isTypedAddressAllowed) {
        super(context);
        this.listener = listener;
        this.isTypedAddressAllowed = isTypedAddressAllowed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address_search);
        // The window fills the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        EditText edtSearch = findViewById(R.id.edt_search_address);
        ListView lvAddress = findViewById(R.id.lv_address);
        adapter = new ArrayAdapter<>(getContext(), R.layout.string_list_detail, R.id.lblText);
        lvAddress.setAdapter(adapter);
        lvAddress.setOnItemClickListener((parent, view, position, id) -> {
            // position is valid for predictions because onNext refills it and the adapter from the
            // same list, in the same order.
            listener.onSelect(predictions.get(position));
            dismiss();
        });
        edtSearch.addTextChangedListener(new WCTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onSearch(s.toString());
            }
        });
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            String text = edtSearch.getText().toString();
            // Returns false, leaving the keyboard's default handling in place, for any action
            // other than Done, when typed addresses are not allowed, or when Utility.isEmpty
            // judges the text empty.
            if (actionId != EditorInfo.IME_ACTION_DONE || !isTypedAddressAllowed || Utility.isEmpty(text)) return false;
            listener.onSelect(text);
            dismiss();
            return true;
        });
    }

    private void onSearch(String query) {
        // Unsubscribing the previous request keeps an older, slower reply from overwriting the
        // results for the newer query.
        if (searchSubscription != null) searchSubscription.unsubscribe();
        // Every keystroke sends a request, an empty query included; there is no minimum length and
        // no delay.
        searchSubscription = NetworkService.searchAddress(query).subscribe(new SubscriberImpl<List<AddressPredictionInfo>>() {
            @Override
            public void onNext(List<AddressPredictionInfo> places) {
                predictions.clear();
                predictions.addAll(places);
                adapter.clear();
                for (AddressPredictionInfo place : places) adapter.add(place.getDetailAddress());
            }
        });
    }

    @Override
    public void dismiss() {
        // Cancels a pending reply so it cannot fill the adapter after the dialog has closed.
        if (searchSubscription != null) searchSubscription.unsubscribe();
        super.dismiss();
    }

    /**
     * onSelect(String) carries typed text; onSelect(AddressPredictionInfo) carries a picked place.
     */
    public interface OnSearchAddressListener {
        void onSelect(String text);

        void onSelect(AddressPredictionInfo info);
    }
}
