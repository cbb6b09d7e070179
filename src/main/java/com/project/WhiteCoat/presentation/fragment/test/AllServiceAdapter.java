/*
 * Shows a list of ServicesItem entries as tiles, each with an HTML-formatted label and an icon
 * picked by service id, and reports taps to an AllServiceListener set after construction. Each
 * position reports itself as its view type, so onCreateViewHolder knows which item it inflates for
 * and can fix the service 10 label to one line. The bind step then sets the text, font size, icon
 * and click handler.
 */
package com.project.WhiteCoat.presentation.fragment.test;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fullstory.instrumentation.InstrumentInjector;
import com.project.WhiteCoat.R;
import com.project.WhiteCoat.model.ServicesItem;

import java.util.List;

public class AllServiceAdapter extends RecyclerView.Adapter<AllServiceAdapter.ViewHolder>{

    /**
     * The caller's list is held as given, so the adapter only reflects later changes to it after
     * it is notified.
     */
    Context context;
    List<ServicesItem> items;
    private AllServiceListener listener;

    public AllServiceAdapter(Context context, List<ServicesItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Taps call the listener directly, so it must be set before any tile is tapped.
     */
    public void setAllServiceAdapterListener(AllServiceListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_service_item,parent, false);
        // The view type is the item position (see getItemViewType)
        TextView tvAllServiceDesc = view.findViewById(R.id.tv_all_service);
        // Since view types equal positions, viewType indexes the list directly; an item with id 10
        // at position 3 gets a view whose label is fixed to one line. A holder is only ever bound
        // to its own position, so this setting never reaches another service.
        if(items.get(viewType).getServiceId() == 10) {
            tvAllServiceDesc.setMaxLines(1);
            tvAllServiceDesc.setLines(1);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The listener is looked up at tap time, while the position is the one captured at bind;
        // the third argument is always false here.
        holder.itemView.setOnClickListener(view -> listener.onServiceClicked(items.get(position),position, false));
        // Service id 1 shows its subtitle and every other id its title; both are parsed as HTML.
        if(items.get(position).getServiceId() == 1){
            holder.text.setText(Html.fromHtml(items.get(position).getSubtitle()));
        }else{
            holder.text.setText(Html.fromHtml(items.get(position).getTitle()));
        }
        // Size is set to 10dip on every bind before the switch, and only id 10 lowers it to 9.
        holder.text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        // Ids with no case, such as 4, keep whatever image the layout inflated.
        switch (items.get(position).getServiceId()){
            case 1: {
                InstrumentInjector.Resources_setImageResource(holder.image, R.drawable.all_services_gp);
                break;
            }
            case 2: {
                InstrumentInjector.Resources_setImageResource(holder.image, R.drawable.all_services_mental_wellness);
                break;
            }
            case 3: {
                InstrumentInjector.Resources_setImageResource(holder.image, R.drawable.all_services_paediatrician);
                break;
            }
            case 5: {
                InstrumentInjector.Resources_setImageResource(holder.image, R.drawable.all_services_hbhs);
                break;
            }
            case 9: {
                InstrumentInjector.Resources_setImageResource(holder.image, R.drawable.all_services_urology);
                break;
            }
            case 10: {
                InstrumentInjector.Resources_setImageResource(holder.image, R.drawable.all_services_gastroenterology);
                holder.text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                break;
            }
            case 11: {
                InstrumentInjector.Resources_setImageResource(holder.image, R.drawable.all_services_cardiology);
                break;
            }
            case 12: {
                InstrumentInjector.Resources_setImageResource(holder.image, R.drawable.all_services_orthopaedics);
                break;
            }
            case 13: {
                InstrumentInjector.Resources_setImageResource(holder.image, R.drawable.all_services_dermatology);
                break;
            }
            case 14: {
                InstrumentInjector.Resources_setImageResource(holder.image, R.drawable.all_services_ophthalmology);
                break;
            }
            case 15: {
                InstrumentInjector.Resources_setImageResource(holder.image, R.drawable.all_services_renal_medicine);
                break;
            }
            case 16: {
                InstrumentInjector.Resources_setImageResource(holder.image, R.drawable.all_services_endocrinology);
                break;
            }
            case 17: {
                InstrumentInjector.Resources_setImageResource(holder.image, R.drawable.all_services_eat_well);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the icon and label views once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView text;
        ImageView image;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.iv_all_service);
            text = itemView.findViewById(R.id.tv_all_service);
        }
    }

    /**
     * fromHome tells the receiver where the tap came from; this adapter always sends false.
     */
    public interface AllServiceListener{
        void onServiceClicked(ServicesItem servicesItem, int position, boolean fromHome);
    }
}
