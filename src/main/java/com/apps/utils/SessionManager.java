/*
 * Stores the diary app's user settings in one private SharedPreferences file: flags, numbers and
 * strings go in directly, images go in as Base64 text through Global, and two string lists go in
 * as Gson JSON. The constructor opens the file and keeps it and its editor in static fields, so
 * the instance getters and setters and the static history methods share one store. Each setter
 * puts one value and commits at once, and each getter supplies its own default when the key was
 * never written.
 */
package com.apps.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.apps.mydairy.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * None of its methods call Activity methods; all work goes through the Context given to the
 * constructor.
 */
public class SessionManager extends Activity {
    /**
     * Shared by every instance and by the static methods; each new SessionManager reopens the file
     * and replaces both pref and editor, and the static history methods need one to have been
     * constructed first, or these fields are still null.
     */
    static SharedPreferences pref;
    public static SharedPreferences.Editor editor;
    Context context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    public static final String CUSTOM_APP_THEME = "appTheme";
    public static final String DATE_FORMAT = "dateFormat";
    public static final String IS_SUBSCRIBED = "isSubscribed";
    public static final String TEXT_COLOR= "textColor";
    public static final String TEXT_FONT = "textFont";
    public static final String PURCHASE_TOKEN = "purchaseToken";

    public static final String SEARCH_HISTORY = "searchHistory";
    public static final String RECENT_DB_HISTORY = "recentHistory";

    public static final String IS_NEW_USER = "isNewUser";
    public static final String FONT_SIZE = "fontSize";
    public static final String PIN_LOCK = "pinLock";
    public static final String BITMAP_1 = "image1";
    public static final String BITMAP_2 = "image2";
    public static final String BITMAP_3 = "image3";
    public static final String BITMAP_4= "image4";
    public static final String BITMAP_5= "image5";

    public static final String NONE = "none";
    public static final String WEEK = "week";

    public static final String MONTHLY_EXPAND = "monthly_expand";
    public static final String MONTHLY_COLLAPSE = "monthly_collapse";

    public static final String SORT_BY_DATE = "sort_by_date";
    public static final String SORT_TYPE = "sort_type";
    public static final String PASSWORD = "password";
    public static final String DATE_CREATED = "dateCreated";
    public static final String DATE_UPDATED = "dateUpdated";
    public static final String TEXT_LINES = "textLines";


    public SessionManager(Context context) {
        this.context = context;
        // The file name comes from the app_name string resource, so changing that string switches
        // to a different, empty preference file.
        pref = context.getSharedPreferences(context.getString(R.string.app_name), this.PRIVATE_MODE);
        editor = pref.edit();
    }

    public void saveIsNewUser(boolean isnewuser) {
        editor.putBoolean(IS_NEW_USER, isnewuser);
        // commit writes the change to disk before returning, so the setting persists even if the
        // process ends right after.
        editor.commit();
    }
    public boolean isNewUser() {
        // Defaults to true, so a fresh install counts as a new user until saveIsNewUser(false) is
        // stored.
        return pref.getBoolean(IS_NEW_USER, true);
    }

    public void saveFontSize(int fontsize) {
        editor.putInt(FONT_SIZE, fontsize);
        editor.commit();
    }
    public int getFontSize() {
        return pref.getInt(FONT_SIZE, 20);
    }

    public void savePinLock(boolean pinlock) {
        editor.putBoolean(PIN_LOCK, pinlock);
        editor.commit();
    }
    public boolean getPinLock() {
        return pref.getBoolean(PIN_LOCK, false);
    }

    public void saveDateFormat(String dateformat) {
        editor.putString(DATE_FORMAT, dateformat);
        editor.commit();
    }
    public String getDateFormat() {
        return pref.getString(DATE_FORMAT, Global.displayformatDate);
    }

    /**
     * Writes an empty string to all five image keys rather than removing them; getBitmap treats an
     * empty string like a missing entry, so each of the five then returns null.
     */
    public void clearAllBitmaps() {
        editor.putString(BITMAP_1, "");
        editor.putString(BITMAP_2, "");
        editor.putString(BITMAP_3, "");
        editor.putString(BITMAP_4, "");
        editor.putString(BITMAP_5, "");
        editor.commit();
    }

    public void saveBitmap(String bitmapEntry,Bitmap bitmap) {
        // Any key may be passed, but clearAllBitmaps only resets the five BITMAP_ keys.
        editor.putString(bitmapEntry, Global.encodeTobase64(bitmap));
        editor.commit();
    }
    public Bitmap getBitmap(String bitmapEntry) {
        // An empty or missing entry returns null without decoding; otherwise the stored string is
        // read again and decoded by Global.
        if (pref.getString(bitmapEntry, "").isEmpty())
            return null;
        else
            return Global.decodeBase64(pref.getString(bitmapEntry, ""));
    }

    public void saveAppTheme(String theme) {
        editor.putString(CUSTOM_APP_THEME, theme);
        editor.commit();
    }
    public String getAppTheme() {
        return pref.getString(CUSTOM_APP_THEME, "");
    }

    public void savePassword(String password) {
        editor.putString(PASSWORD, password);
        editor.commit();
    }
    public String getPassword() {
        return pref.getString(PASSWORD, "");
    }

    public void saveSortByDate(int sortByDate) {
        editor.putInt(SORT_BY_DATE, sortByDate);
        editor.commit();
    }
    public int getSortByDate() {
        return pref.getInt(SORT_BY_DATE, 0);
    }

    public void saveSortType(int sortType) {
        editor.putInt(SORT_TYPE, sortType);
        editor.commit();
    }
    public int getSortType() {
        return pref.getInt(SORT_TYPE, 0);
    }


    /**
     * For example sort-by-date 1 and sort type 0 give "10", and two unset values give "00".
     */
    public String getSortingType() {
        // Sort-by-date value followed by the sort type value
        return  ""+pref.getInt(SORT_BY_DATE, 0)+pref.getInt(SORT_TYPE, 0);
    }


    /**
     * Serialises the whole list to one JSON string, replacing any earlier history rather than
     * appending; it writes through the static editor, so a SessionManager must already exist.
     */
    public static void save_SearchedHistory(ArrayList<String> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(SEARCH_HISTORY, json);
        editor.commit();
    }
    public static ArrayList<String> get_SearchedHistory(Context context) {
        ArrayList<String> searchedlist;
        Gson gson = new Gson();
        String json = pref.getString(SEARCH_HISTORY, "");
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        // If nothing has been saved, the empty default string makes Gson return null rather than
        // an empty list, so callers get null until the first save.
        searchedlist = gson.fromJson(json, type);
        return searchedlist;
    }

    /**
     * Same JSON scheme as the search history but under its own key, so the two lists are stored
     * and replaced independently.
     */
    public static void save_RecentDBHistory(ArrayList<String> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(RECENT_DB_HISTORY, json);
        editor.commit();
    }
    public static ArrayList<String> get_RecentDBHistory(Context context) {
        ArrayList<String> searchedlist;
        Gson gson = new Gson();
        String json = pref.getString(RECENT_DB_HISTORY, "");
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        searchedlist = gson.fromJson(json, type);
        return searchedlist;
    }

    /**
     * Defaults to false, so subscription is off until setSubscription(true) is committed.
     */
    public boolean getSubscription() {
        return pref.getBoolean(IS_SUBSCRIBED, false);
    }
    public void setSubscription(boolean subscibed) {
        editor.putBoolean(IS_SUBSCRIBED, subscibed);
        editor.commit();
    }

    public String getTextColor() {
        return pref.getString(TEXT_COLOR, "000000");
    }
    public void setTextColor(String color) {
        editor.putString(TEXT_COLOR, color);
        editor.commit();
    }

    public String getTextFont() {
        return pref.getString(TEXT_FONT, "Regular");
    }
    public void setTextFont(String font) {
        editor.putString(TEXT_FONT, font);
        editor.commit();
    }

    public boolean getTextLines() {
        return pref.getBoolean(TEXT_LINES, true);
    }
    public void setTextLines(boolean lines) {
        editor.putBoolean(TEXT_LINES, lines);
        editor.commit();
    }

    /**
     * Empty string when no token has been stored; setPurchaseToken overwrites any earlier token.
     */
    public String getPurchaseToken() {
        return pref.getString(PURCHASE_TOKEN, "");
    }
    public void setPurchaseToken(String token) {
        editor.putString(PURCHASE_TOKEN, token);
        editor.commit();
    }


}
