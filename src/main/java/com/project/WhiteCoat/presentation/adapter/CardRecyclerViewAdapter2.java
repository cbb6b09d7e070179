/*
 * Renders a RecyclerView of payment methods and hands taps to an OnCardListener rather than to
 * PopupCallback. Each bind picks the label and icon from the type: PayPal rows show the email,
 * other rows show type and last four digits, and the PayPal, Visa and ATM checks all ignore case.
 * The list is final and set once in the constructor, so updates go into that same list before the
 * adapter is notified.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.remote.CardInfo;

import java.util.List;

public class CardRecyclerViewAdapter2 extends RecyclerView.Adapter<CardRecyclerViewAdapter2.CustomViewHolder>{

    private final OnCardListener listener;
    private final List<CardInfo> cardInfos;
    private final Context mContext;


    public CardRecyclerViewAdapter2(Context mContext, List<CardInfo> cardInfos, OnCardListener listener) {
        this.mContext=mContext;
        this.cardInfos=cardInfos;
        this.listener=listener;
    }


    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the row view, so they
     * are set before onBindViewHolder runs.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.defaultLayout)
        RelativeLayout defaultLayout;

        @BindView(R.id.cardInfoLayout)
        RelativeLayout cardInfoLayout;

        @BindView(R.id.imgCard)
        ImageView imgCard;

        @BindView(R.id.lblCardNo)
        TextView lblCardNo;

        @BindView(R.id.makeDefaultLayout)
        RelativeLayout makeDefaultLayout;


        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }
    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_info_list_detail, null);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int position) {
            CardInfo cardInfo = cardInfos.get(position);

            if(cardInfo.getType().equalsIgnoreCase("PayPal")){
                customViewHolder.imgCard.setImageResource(R.drawable.ic_paypal);
                customViewHolder.lblCardNo.setText(cardInfo.getEmail());
            }else {
                // For example, type "Visa" with last four "4242" gives "Visa 4242"; this label is
                // built without a string resource.
                customViewHolder.lblCardNo.setText(
                        String.format("%s %s", cardInfo.getType(), cardInfo.getLast4Digit()));

                if (cardInfo.getType().equalsIgnoreCase("Visa")) {
                    customViewHolder.imgCard.setImageResource(R.drawable.icon_card_visa);
                } else {

                    if (cardInfo.getType().equalsIgnoreCase("ATM")) {

                        Glide.with(mContext)
                                .load("https://s3.ap-southeast-1.amazonaws.com/content.whitecoat.global/PaymentChannels/ATM.jpg")
                                .into(customViewHolder.imgCard);
                    } else
                        customViewHolder.imgCard.setImageResource(R.drawable.icon_card_master);

                }
            }

            // Exactly one of defaultLayout and makeDefaultLayout is visible, chosen by isDefault.
            if (cardInfo.isDefault()) {
                customViewHolder.defaultLayout.setVisibility(View.VISIBLE);
                customViewHolder.makeDefaultLayout.setVisibility(View.GONE);

            } else {
                customViewHolder.defaultLayout.setVisibility(View.GONE);
                customViewHolder.makeDefaultLayout.setVisibility(View.VISIBLE);
            }

        // Each bind sets new lambdas that capture the current cardInfo, so a recycled holder
        // reports the card it now shows.
        customViewHolder.makeDefaultLayout.setOnClickListener(view -> {
            listener.onSetDefault(cardInfo);
        });
        customViewHolder.cardInfoLayout.setOnClickListener(view -> {
            listener.onSelectCard(cardInfo);
        });


    }


    @Override
    public int getItemCount() {
        // Reads the list with no null check, so the constructor needs a non-null list.
        return cardInfos.size();
    }


    /**
     * onSelectCard fires on taps on the card area and onSetDefault on taps on the make-default
     * control.
     */
    public interface OnCardListener {
        void onSelectCard(CardInfo cardInfo);
        void onSetDefault(CardInfo cardInfo);
    }
}
