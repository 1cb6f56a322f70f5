/*
 * Follows the same single-choice pattern as the date list, with a radio button per row. The label
 * each button shows is the item's getDate value. A tap on the row or on the button clears every
 * flag, flags the tapped item, stores its label in the shared static in SettingActivity and
 * redraws, so only one button stays checked. The constructor seeds that static from the item
 * flagged in advance.
 */
package com.apps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.apps.model.Custom_date;
import com.apps.mydairy.SettingActivity;
import com.apps.mydairy.databinding.RowCustomThemeBinding;

import java.util.ArrayList;

/**
 * The themes of the theme dialog, one radio button each. The selected one is checked and held in
 * SettingActivity.selectedTheme, which the dialog's OK shows.
 */
public class CustomThemeAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Custom_date> custom_themeArrayList;

    public CustomThemeAdapter(Context context, ArrayList<Custom_date> custom_themeArrayList) {
        this.context = context;
        this.custom_themeArrayList = custom_themeArrayList;
        // When several items arrive flagged, the last one wins. When none is flagged, the static
        // keeps its earlier value.
        for (Custom_date custom_theme : custom_themeArrayList) {
            if (custom_theme.isSelected()) {
                SettingActivity.selectedTheme = custom_theme.getDate();
            }
        }
    }

    @Override
    public int getCount() {
        return custom_themeArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return custom_themeArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowCustomThemeBinding binding = convertView == null
                ? RowCustomThemeBinding.inflate(LayoutInflater.from(context), parent, false)
                : RowCustomThemeBinding.bind(convertView);
        final Custom_date custom_theme = custom_themeArrayList.get(position);
        binding.rbTheme.setText(custom_theme.getDate());
        // The checked state is set from the item's flag on every bind. Without this, a recycled
        // row's button would keep the state of the item it showed before.
        binding.rbTheme.setChecked(custom_theme.isSelected());
        // One listener serves both the row and the radio button. The button consumes its own
        // clicks, so without it a tap on the button would toggle only that button and never run
        // the selection.
        View.OnClickListener select = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Custom_date item : custom_themeArrayList) {
                    item.setSelected(false);
                }
                custom_theme.setSelected(true);
                SettingActivity.selectedTheme = custom_theme.getDate();
                notifyDataSetChanged();
            }
        };
        binding.lnrMain.setOnClickListener(select);
        binding.rbTheme.setOnClickListener(select);
        return binding.getRoot();
    }
}
