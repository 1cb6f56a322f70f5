/*
 * Supplies one row per Custom_date item, drawing the item's pattern applied to today's date and a
 * checked or unchecked icon at the row's end. The choice is single: a row tap clears every item's
 * flag, flags the tapped item, writes its pattern to the shared static in SettingActivity and
 * redraws the list. The constructor seeds that static from the item flagged in advance, so the
 * static and the flags agree before any tap.
 */
package com.apps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.apps.model.Custom_date;
import com.apps.mydairy.R;
import com.apps.mydairy.SettingActivity;
import com.apps.mydairy.databinding.RowCustomDateBinding;
import com.apps.utils.Global;

import java.util.ArrayList;

/**
 * The date formats of the date-format dialog, each shown as today's date in it. The selected one
 * is marked and held in SettingActivity.selectedDateFormat, which the dialog's OK saves.
 */
public class CustomDateAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Custom_date> custom_dateArrayList;

    public CustomDateAdapter(Context context, ArrayList<Custom_date> custom_dateArrayList) {
        this.context = context;
        this.custom_dateArrayList = custom_dateArrayList;
        // OK without a tap keeps the saved format.
        for (Custom_date custom_date : custom_dateArrayList) {
            // When several items arrive flagged, the last one wins. When none is flagged, the
            // static keeps whatever value it already held.
            if (custom_date.isSelected()) {
                SettingActivity.selectedDateFormat = custom_date.getDate();
            }
        }
    }

    @Override
    public int getCount() {
        return custom_dateArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return custom_dateArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound through bind(convertView) instead of being inflated again. The
        // item, text and icon are then set afresh on every call.
        RowCustomDateBinding binding = convertView == null
                ? RowCustomDateBinding.inflate(LayoutInflater.from(context), parent, false)
                : RowCustomDateBinding.bind(convertView);
        final Custom_date custom_date = custom_dateArrayList.get(position);
        binding.tvDate.setText(Global.getCurrentDate(custom_date.getDate()));
        binding.tvDate.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                custom_date.isSelected() ? R.drawable.checked : R.drawable.unchecked, 0);
        // A new listener is made on each bind and captures this position's item, so a recycled
        // view always selects the item it currently shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Custom_date item : custom_dateArrayList) {
                    item.setSelected(false);
                }
                custom_date.setSelected(true);
                SettingActivity.selectedDateFormat = custom_date.getDate();
                // Redrawing every row moves the checked icon off the previous choice and onto the
                // new one.
                notifyDataSetChanged();
            }
        });
        return binding.getRoot();
    }
}
