/*
 * Shows service items as cards whose height, padding, fonts, icons, colors and backgrounds depend
 * on each item's service id. getItemViewType returns the position, so every row is its own view
 * type. onCreateViewHolder therefore builds and fully styles the view for that exact item, and
 * onBindViewHolder only attaches a click handler that passes the item and position to the
 * registered listener. The card height comes from the width given to the constructor.
 */
package com.project.WhiteCoat.presentation.fragment.test;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.model.ServicesItem;
import com.project.WhiteCoat.utils.Utility;

import java.util.List;

public class PopularServiceAdapter extends RecyclerView.Adapter<PopularServiceAdapter.ViewHolder> {
    /**
     * Set through setTestAdapterListener, and the click handler in onBindViewHolder calls it
     * directly, so it must be set before any row is clicked.
     */
    private PopularServiceAdapterListener listener;

    Context context;
    List<ServicesItem> items;
    /**
     * Used only to derive card heights: baseHeight is width / 2.25, truncated to an int.
     */
    int width;
    int mHeight;

    public PopularServiceAdapter(final Context context, List<ServicesItem> items, int width, int mHeight) {
        this.context = context;
        this.items = items;
        this.width = width;
        this.mHeight = mHeight;
    }

    public void setTestAdapterListener(PopularServiceAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.popular_service_item, parent, false);
        RelativeLayout rlCard = view.findViewById(R.id.rl_card);
        // The cast holds only while rl_card's parent in popular_service_item is a
        // ConstraintLayout. These params are changed in the switch below and applied again later.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rlCard.getLayoutParams();
        TextView title = view.findViewById(R.id.title);
        TextView desc = view.findViewById(R.id.desc);
        TextView onlineNow = view.findViewById(R.id.online_now);
        TextView gpTitle = view.findViewById(R.id.gpTitle);
        ImageView leftImage = view.findViewById(R.id.imageView1);
        ImageView image = view.findViewById(R.id.imageView);
        ImageView freeIcon = view.findViewById(R.id.iv_free);
        ImageView twImage = view.findViewById(R.id.imageViewTW);

        // view type equals the adapter position (see getItemViewType)
        ServicesItem item = items.get(viewType);

        if (item.getServiceId() == 2) {
            title.setMaxLines(2);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        }

        // For example, a width of 900 gives 900 / 2.25 = 400, the height of a standard card.
        int baseHeight = (int) (width / 2.25);

        switch (item.getServiceId()) {
            case 1:
                // Id 1 gets a card three base heights tall plus two 10dp gaps. With a width of 900
                // that is 1200 + 2 * dpToPx(10).
                params.height = (baseHeight * 3) + Utility.dpToPx(10) * 2;
                int padding = Utility.dpToPx(16);
                rlCard.setPadding(padding, padding, padding, padding);
                // For id 1, desc shows the title. The title view itself is hidden in the second
                // switch, and the subtitle goes to gpTitle.
                desc.setText(Html.fromHtml(item.getTitle()));
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                desc.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    context.getResources().getString(R.string.font_medium)));
                break;
            case 8:
            case 17:
                // Ids 8 and 17 get two base heights plus 6dp, pushed down by a 4dp top margin.
                // With a width of 900 that is 800 + dpToPx(6).
                params.height = baseHeight * 2 + Utility.dpToPx(6);
                params.setMargins(0, Utility.dpToPx(4), 0, 0);
                rlCard.setPadding(Utility.dpToPx(20), Utility.dpToPx(8), Utility.dpToPx(24), Utility.dpToPx(10));
                freeIcon.setVisibility(View.VISIBLE);
                title.setMaxLines(2);
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                desc.setText(Html.fromHtml(item.getSubtitle()));
                desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    desc.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    context.getResources().getString(R.string.font_medium)));
                break;
            default:
                title.setMaxLines(2);
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                desc.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    context.getResources().getString(R.string.font_medium)));
                // Every other id gets a single base height.
                params.height = baseHeight;
                int padding1 = Utility.dpToPx(8);
                rlCard.setPadding(padding1, padding1, padding1, padding1);
                break;
        }
        // Setting the changed params back on the view makes it lay out again with the new height
        // and margins.
        rlCard.setLayoutParams(params);

        // The title is set for every id, even id 1, whose title view is hidden below.
        title.setText(Html.fromHtml(item.getTitle()));

        // Chooses which image slot is shown. Id 1 uses the right-hand image, ids 8 and 17 use
        // twImage, and every other id uses the left icon with either desc or the online-now label.
        if (item.getServiceId() == 1) {
            image.setVisibility(View.VISIBLE);
            leftImage.setVisibility(View.GONE);
        } else if (item.getServiceId() == 8 || item.getServiceId() == 17) {
            image.setVisibility(View.GONE);
            leftImage.setVisibility(View.GONE);
            twImage.setVisibility(View.VISIBLE);
        }
        else {
            image.setVisibility(View.GONE);
            leftImage.setVisibility(View.VISIBLE);
            desc.setVisibility(View.GONE);
            onlineNow.setVisibility(View.VISIBLE);

            // A non-empty subtitle replaces the online-now label with desc, as plain text. Ids 4
            // to 6 then set desc again with HTML parsing.
            if (item.getSubtitle() != null && !item.getSubtitle().isEmpty()) {
                onlineNow.setVisibility(View.GONE);
                desc.setVisibility(View.VISIBLE);
                desc.setText(item.getSubtitle());
            }
        }

        // Runs after the visibility block, so its calls win. For example, id 2 always shows the
        // by_appointment text and hides online-now, whatever the subtitle is.
        switch (item.getServiceId()) {
            case 1:
                image.setImageResource(R.drawable.icon_ondemandvideo);
                onlineNow.setVisibility(View.VISIBLE);
                gpTitle.setText(Html.fromHtml(item.getSubtitle()));
                gpTitle.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                break;
            case 2:
                leftImage.setImageResource(R.drawable.popular_service_mental_wellness);
                desc.setVisibility(View.VISIBLE);
                onlineNow.setVisibility(View.GONE);

                desc.setText(R.string.by_appointment);
                break;
            // Id 3 always shows online-now and hides desc, even when it has a subtitle.
            case 3:
                desc.setVisibility(View.GONE);
                leftImage.setImageResource(R.drawable.icon_paed);
                onlineNow.setVisibility(View.VISIBLE);
                break;
            case 4:
                leftImage.setImageResource(R.drawable.icon_supervised_art);
                desc.setText(Html.fromHtml(item.getSubtitle()));
                break;
            case 5:
                leftImage.setImageResource(R.drawable.popular_service_hbhs);
                desc.setText(Html.fromHtml(item.getSubtitle()));
                break;
            case 6:
                leftImage.setImageResource(R.drawable.icon_pdt);
                desc.setText(Html.fromHtml(item.getSubtitle()));
                break;
            case 7:
                leftImage.setImageResource(R.drawable.ic_obgyn);
                break;
            case 8:
            case 17:
                twImage.setVisibility(View.VISIBLE);
                // Glide's asGif loads the drawable as an animated GIF, for both ids 8 and 17.
                Glide.with(context).asGif().load(R.drawable.label_free).into(freeIcon);
                freeIcon.setVisibility(View.VISIBLE);
                if (item.getServiceId()==8) {
                    rlCard.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_thinkwell));
                    Glide.with(context).asGif().load(R.drawable.icon_thinkwell).into(twImage);
                    title.setTextColor(ContextCompat.getColor(context, R.color.white));
                    desc.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else if (item.getServiceId()==17) {
                    rlCard.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_nutritionist));
                    twImage.setImageResource(R.drawable.icon_eatwell);

                    // These LinearLayout params fit only if twImage's parent is a LinearLayout.
                    // They center the id-17 icon at full width.
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    llp.gravity = Gravity.CENTER;
                    twImage.setLayoutParams(llp);

                    title.setTextColor(ContextCompat.getColor(context, R.color.black));
                    desc.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
                break;
            default:
                break;
        }


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The position is captured at bind time. Each click reports the item at that index, with
        // true for isDashBoard.
        holder.itemView.setOnClickListener(v -> {
            listener.onServiceClicked(items.get(position), position, true);
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Because every position has a unique view type, RecyclerView never reuses a view styled
        // for one item to show a different item.
        return position;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlCard;
        ImageView image;
        ImageView leftImage;
        ImageView freeIcon;
        ImageView twImage;
        TextView title;
        TextView desc;
        TextView onlineNow;
        TextView gpTitle;

        /**
         * Looks up the same views that onCreateViewHolder already styled.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            rlCard = itemView.findViewById(R.id.rl_card);
            image = itemView.findViewById(R.id.imageView);
            leftImage = itemView.findViewById(R.id.imageView1);
            freeIcon = itemView.findViewById(R.id.iv_free);
            twImage = itemView.findViewById(R.id.imageViewTW);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            onlineNow = itemView.findViewById(R.id.online_now);
            gpTitle = itemView.findViewById(R.id.gpTitle);
        }
    }

    /**
     * Gets the clicked item, its adapter position and a flag that this adapter always sets to
     * true.
     */
    public interface PopularServiceAdapterListener {
        void onServiceClicked(ServicesItem item, int position, boolean isDashBoard);
    }
}
