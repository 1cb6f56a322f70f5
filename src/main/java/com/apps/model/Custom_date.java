package com.apps.model;

/**
 * One entry of the Settings format list: the format's text and whether it is the chosen one.
 */
public class Custom_date {
    private String date;
    private boolean selected;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
