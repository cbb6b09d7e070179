/*
 * A list row that holds only its fixed layout, with nothing bound from data.
 */
package com.project.WhiteCoat.presentation.adapter.item;

import android.view.View;

import com.project.WhiteCoat.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * The progress row at the end of a list while its next page loads.
 */
public class LoadMoreItem extends AbstractFlexibleItem<FlexibleViewHolder> {

    @Override
    public boolean equals(Object o) {
        // Any two LoadMoreItem objects are equal, so any instance stands for the row already in
        // the list when the adapter compares items.
        return o instanceof LoadMoreItem;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_load_more;
    }

    @Override
    public FlexibleViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // An empty anonymous subclass gives a plain holder, since nothing on the row is updated
        // from data.
        return new FlexibleViewHolder(view, adapter) {
        };
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, FlexibleViewHolder holder, int position, List<Object> payloads) {
    }
}
