/*
 * Binds a RecyclerView of saved cards, each row showing the last four digits, a type icon, and
 * either a default badge or a make-default control. Taps go through PopupCallback: the
 * make-default control sends POPUP_SET_DEFAULT_CARD and the card area sends POPUP_SELECTED_CARD,
 * both with 0 as the index. setCardInfos swaps the list that getItemCount and onBindViewHolder
 * read, and a null list shows no rows.
 */
package com.project.WhiteCoat.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.connection.PopupCallback;
import com.project.WhiteCoat.constant.APIConstants;
import com.project.WhiteCoat.remote.CardInfo;

import java.util.List;

public class CardRecyclerViewAdapter extends RecyclerView.Adapter<CardRecyclerViewAdapter.CustomViewHolder> {

    private List<CardInfo> cardInfos;
    private Context context;
    private PopupCallback popupCallback;


    public CardRecyclerViewAdapter(Context context, List<CardInfo> cardInfos, PopupCallback popupCallback) {
        this.context = context;
        this.cardInfos = cardInfos;
        this.popupCallback = popupCallback;
    }


    /**
     * Only swaps the reference; the caller must notify the adapter for the RecyclerView to redraw.
     */
    public void setCardInfos(List<CardInfo> cardInfos) {
        this.cardInfos = cardInfos;
    }

    /**
     * Caches the five row views, looked up once when a row is inflated and reused on every bind.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        protected RelativeLayout defaultLayout;
        protected RelativeLayout cardInfoLayout;
        protected ImageView imgCard;
        protected TextView lblCardNo;
        private RelativeLayout makeDefaultLayout;


        public CustomViewHolder(View view) {
            super(view);

            this.defaultLayout = view.findViewById(R.id.defaultLayout);
            this.cardInfoLayout = view.findViewById(R.id.cardInfoLayout);
            this.imgCard = view.findViewById(R.id.imgCard);
            this.lblCardNo = view.findViewById(R.id.lblCardNo);
            this.makeDefaultLayout = view.findViewById(R.id.makeDefaultLayout);
        }
    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_info_list_detail, null);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int position) {
        // An empty list or a null entry skips binding for that position.
        if (cardInfos != null && cardInfos.size() > 0) {
            CardInfo cardInfo = cardInfos.get(position);
            if (cardInfo != null) {
                customViewHolder.lblCardNo.setText(
                        String.format(customViewHolder.lblCardNo.getContext()
                                .getString(R.string.label_credit_card_placeholder), cardInfo.getLast4Digit()));
                // Visa is compared case-sensitively while ATM ignores case; ATM loads its image
                // over the network with Glide, and any other type gets icon_card_master.
                if (cardInfo.getType().equals("Visa")) {
                    customViewHolder.imgCard.setImageResource(R.drawable.icon_card_visa);
                } else {

                    if (cardInfo.getType().equalsIgnoreCase("ATM")) {

                        Glide.with(context)
                                .load("https://s3.ap-southeast-1.amazonaws.com/content.whitecoat.global/PaymentChannels/ATM.jpg")
                                .into(customViewHolder.imgCard);
                    } else
                        customViewHolder.imgCard.setImageResource(R.drawable.icon_card_master);

                }

                // Exactly one of defaultLayout and makeDefaultLayout is visible, chosen by
                // isDefault.
                if (cardInfo.isDefault()) {
                    customViewHolder.defaultLayout.setVisibility(View.VISIBLE);
                    customViewHolder.makeDefaultLayout.setVisibility(View.GONE);
                } else {
                    customViewHolder.defaultLayout.setVisibility(View.GONE);
                    customViewHolder.makeDefaultLayout.setVisibility(View.VISIBLE);

                }

                // Listeners are set again on each bind so that a recycled holder reports the card
                // it now shows, not the one it was first bound to.
                customViewHolder.makeDefaultLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupCallback.callBackPopup(cardInfo, APIConstants.POPUP_SET_DEFAULT_CARD, 0, null);
                    }
                });

                customViewHolder.cardInfoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupCallback.callBackPopup(cardInfo, APIConstants.POPUP_SELECTED_CARD, 0, null);
                    }
                });


            }
        }
    }


    @Override
    public int getItemCount() {
        return (null != cardInfos ? cardInfos.size() : 0);
    }

}
