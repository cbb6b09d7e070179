/*
 * Supplies the drop-down rows of an AutoCompleteTextView that lists saved payment cards, with any
 * entry whose id is "-1" drawn as an add-card row instead. getView picks one of two row layouts
 * from the isZaloPay flag, fills a card label and icon, and bolds the first case-insensitive match
 * of searchText in the label. Row clicks go to onItemClickAction or onAddItemClickAction, which
 * write a label back into the AutoCompleteTextView, report the pick through PopupCallback with the
 * index given to the constructor, and close the drop-down. getCount, getItem and getView read
 * cardInfoList, which setCardInfoList can replace.
 */
package com.project.WhiteCoat.presentation.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.connection.PopupCallback;
import com.project.WhiteCoat.constant.APIConstants;
import com.project.WhiteCoat.remote.CardInfo;

import java.util.List;

public class CardAdapter extends ArrayAdapter<CardInfo> {
    private List<CardInfo> cardInfoList;
    private String searchText;
    private ImageView lastSelector;
    private int lastPosition;
    Context context;
    int resource = 0;

    private DisplayImageOptions options;
    private AutoCompleteTextView autoCompleteTextView;
    /**
     * Passed unchanged as the third argument of every PopupCallback call made by this adapter.
     */
    private int index;
    private boolean isZaloPay;
    private Typeface tf = null;
    private Typeface typeFace = null;

    private PopupCallback popupCallback;

    public CardAdapter(Context context, List<CardInfo> cardInfos, String text, AutoCompleteTextView autoCompleteTextView, PopupCallback popupCallback, int index, boolean isZaloPay) {
        super(context, R.layout.string_list_detail, cardInfos);
        this.cardInfoList = cardInfos;
        this.searchText = text;
        this.context = context;
        this.autoCompleteTextView = autoCompleteTextView;
        this.popupCallback = popupCallback;
        this.index = index;
        this.isZaloPay = isZaloPay;
    }


    /**
     * Counts from cardInfoList rather than ArrayAdapter's own list, so a list set through
     * setCardInfoList takes effect; a null list yields zero rows.
     */
    public int getCount() {
        return cardInfoList != null ? cardInfoList.size() : 0;
    }

    public CardInfo getItem(int position) {
        return cardInfoList != null ? cardInfoList.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }


    /**
     * Only swaps the reference; no notify call is made here, so the caller must trigger the
     * redraw.
     */
    public void setCardInfoList(List<CardInfo> cardInfoList) {
        this.cardInfoList = cardInfoList;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView inflates, so a recycled row keeps the layout it was first
        // inflated with; the choice rests on isZaloPay, which is fixed at construction.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (isZaloPay) {
                convertView = inflater.inflate(R.layout.card_list_detail, null);
            } else {
                convertView = inflater.inflate(R.layout.cardlist_detail_info, null);
            }

        }

        // selector stays null unless isZaloPay is set, and each later use is guarded by the same
        // flag.
        ImageView selector = null;
        if (isZaloPay) {
            selector = convertView.findViewById(R.id.btn_select);
            selector.setVisibility(View.VISIBLE);
        }

        RelativeLayout rowLayout = convertView.findViewById(R.id.rowLayout);
        TextView lblText = convertView.findViewById(R.id.lblText);
        ImageView imgCard = convertView.findViewById(R.id.imgCard);
        RelativeLayout rl_add = convertView.findViewById(R.id.rl_add);

        if (cardInfoList != null && cardInfoList.size() > 0) {
            CardInfo cardInfo = cardInfoList.get(position);
            // An id of "-1" marks the add-card row, which hides the card row and shows rl_add.
            if (!cardInfo.getId().equals("-1")) {
                rl_add.setVisibility(View.GONE);
                rowLayout.setVisibility(View.VISIBLE);

                // A recycled row may still be loading the ATM image; that load is cancelled first.
                Glide.with(context).clear(imgCard);
                // PayPal is matched ignoring case and shows the email; other types show the last
                // four digits through the placeholder string. The icon checks are case-sensitive,
                // so a type of "visa" gets icon_card_master.
                if (cardInfo.getType().equalsIgnoreCase("PayPal")) {
                    lblText.setText(cardInfo.getEmail());
                    imgCard.setImageResource(R.drawable.ic_paypal);
                } else {
                    lblText.setText(String.format(lblText.getContext().getString(R.string.label_credit_card_placeholder), cardInfo.getLast4Digit()));

                    if (cardInfo.getType().equals("Visa")) {
                        imgCard.setImageResource(R.drawable.icon_card_visa);
                    } else {
                        if (cardInfo.getType().equals("ATM")) {

                            // Only the ATM type loads its icon over the network with Glide; the
                            // other types use bundled drawables.
                            Glide.with(context)
                                    .load("https://s3.ap-southeast-1.amazonaws.com/content.whitecoat.global/PaymentChannels/ATM.jpg")
                                    .into(imgCard);
                        } else
                            imgCard.setImageResource(R.drawable.icon_card_master);
                    }
                }

                if (isZaloPay) {
                    selector.setSelected(cardInfo.isSelected());
                }
                imgCard.setVisibility(View.VISIBLE);
                lblText.setMovementMethod(LinkMovementMethod.getInstance());
                Spannable wordToSpan = (Spannable) lblText.getText();


                // The offset is found in the label text itself, so the matched characters turn
                // bold. For example, searching "12" in "Card ending 4312" bolds the "12".
                int strFirstIndex = wordToSpan.toString().toUpperCase().indexOf(searchText.toUpperCase());
                if (strFirstIndex != -1) {
                    // An empty searchText matches at index 0, so this check keeps a zero-length
                    // span from being set.
                    if (!TextUtils.isEmpty(searchText)) {
                        wordToSpan.setSpan(new StyleSpan(Typeface.BOLD), strFirstIndex, strFirstIndex + searchText.length()
                                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } else {
                rl_add.setVisibility(View.VISIBLE);
                rowLayout.setVisibility(View.GONE);
            }


            // Listeners are set again on every bind so that a recycled row reports the card it now
            // shows; each lambda captures this position's cardInfo.
            rl_add.setOnClickListener((v) -> onAddItemClickAction(cardInfo));

            rowLayout.setOnClickListener((v) -> onItemClickAction(cardInfo, position));

            imgCard.setOnClickListener((v) -> onItemClickAction(cardInfo, position));
            lblText.setOnClickListener((v) -> onItemClickAction(cardInfo, position));
        }


        return convertView;
    }

    /**
     * Clears every pick before marking the new one, so this path keeps one card selected.
     */
    private void onItemClickAction(CardInfo cardInfo, int position) {
        for (CardInfo card : cardInfoList) card.setSelected(false);
        cardInfo.setSelected(true);

        lastPosition = position;
        // The field receives the same placeholder label as the row, which replaces the text the
        // user typed.
        autoCompleteTextView.setText(String.format(autoCompleteTextView.getContext().getString(R.string.label_credit_card_placeholder),
                cardInfo.getLast4Digit()));

        popupCallback.callBackPopup(cardInfo, APIConstants.POPUP_SELECTED_CARD, index, null);

        autoCompleteTextView.dismissDropDown();
    }

    /**
     * Shows a fixed prompt instead of a card label and reports POPUP_SELECT_ADD_CARD; the cards'
     * selected flags are left as they were.
     */
    private void onAddItemClickAction(CardInfo cardInfo) {
        autoCompleteTextView.setText(autoCompleteTextView.getContext().getString(R.string.lbl_select_credit_debit_card));
        popupCallback.callBackPopup(cardInfo, APIConstants.POPUP_SELECT_ADD_CARD, index, null);
        autoCompleteTextView.dismissDropDown();
    }


}
