/*
 * Lays out one CircleDateItem per day in a horizontal, left-to-right list, with the adapter's
 * SINGLE mode keeping at most one cell selected. setDates builds the cells from the first date,
 * selects position 0 and adds a click listener. On a tap that listener clears the selection,
 * selects the tapped cell, redraws every cell and passes that cell's date to the caller's
 * listener. Taps report nothing until setDates has run.
 */
package com.project.WhiteCoat.presentation.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.WhiteCoat.presentation.adapter.item.CircleDateItem;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * A row of date cells (CircleDateItem); a tap selects a date and reports it.
 */
public class HorizontalDatePickerView extends RecyclerView {

    public interface OnDateSelectedListener {
        void onDateSelected(DateTime date);
    }

    /**
     * Starts empty; setDates replaces its whole data set.
     */
    private final FlexibleAdapter<CircleDateItem> adapter = new FlexibleAdapter<>(new ArrayList<>());

    public HorizontalDatePickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // SINGLE mode lets toggleSelection hold just one position at a time.
        adapter.setMode(FlexibleAdapter.Mode.SINGLE);
        setAdapter(adapter);
    }

    /**
     * Shows the days from the first one on, the first one selected.
     */
    public void setDates(DateTime first, int days, int pickerColor, OnDateSelectedListener listener) {
        List<CircleDateItem> items = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            // Each date is cut to midnight, so a first of 10:30 with days 3 gives that day, the
            // next and the one after, each at 00:00; days of 0 or less gives an empty list.
            items.add(new CircleDateItem(first.plusDays(i).withTimeAtStartOfDay(), pickerColor));
        }
        adapter.updateDataSet(items);
        adapter.toggleSelection(0);
        adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
            // Clearing first stops the old cell from staying selected, and notifyDataSetChanged
            // redraws all cells so both the old and the new cell show their state.
            adapter.clearSelection();
            adapter.toggleSelection(position);
            adapter.notifyDataSetChanged();
            listener.onDateSelected(adapter.getItem(position).getDate());
            return true;
        });
    }
}
