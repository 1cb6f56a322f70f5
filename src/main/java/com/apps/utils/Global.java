package com.apps.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.apps.mydairy.R;
import com.google.android.material.snackbar.Snackbar;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.BaseFont;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Global {

    /**
     * The default date format (SessionManager.getDateFormat falls back to it) and the 14 other
     * formats offered in Settings. All 15 differ, also when compared ignoring case.
     */
    public static final String displayformatDate = "dd MMM yyyy";
    public static final String custom_sdf1 = "dd/MM/yyyy";
    public static final String custom_sdf2 = "MM/dd/yyyy";
    public static final String custom_sdf3 = "yyyy/MM/dd";
    public static final String custom_sdf4 = "dd-MM-yyyy";
    public static final String custom_sdf5 = "MM-dd-yyyy";
    public static final String custom_sdf6 = "yyyy-MM-dd";
    public static final String custom_sdf7 = "dd.MM.yyyy";
    public static final String custom_sdf8 = "MMM dd, yyyy";
    public static final String custom_sdf9 = "dd MMMM yyyy";
    public static final String custom_sdf10 = "MMMM dd, yyyy";
    public static final String custom_sdf11 = "EEE, dd MMM yyyy";
    public static final String custom_sdf12 = "EEEE, dd MMMM yyyy";
    public static final String custom_sdf13 = "EEE, MMM dd, yyyy";
    public static final String custom_sdf14 = "dd/MM/yy";

    /**
     * Theme colours as SessionManager.saveAppTheme stores them: six hex digits without '#'.
     */
    public static final String custom_theme1 = "FFFFFF";
    public static final String custom_theme2 = "FFF8E1";
    public static final String custom_theme3 = "E3F2FD";
    public static final String custom_theme4 = "E8F5E9";
    public static final String custom_theme5 = "FCE4EC";
    public static final String custom_theme6 = "F3E5F5";
    public static final String custom_theme7 = "FFF3E0";
    public static final String custom_theme8 = "E0F7FA";
    public static final String custom_theme9 = "EFEBE9";
    public static final String custom_theme10 = "ECEFF1";

    /**
     * The editors keep a note's date as text in this format: getformatDateTime and
     * getCurrentDateTime write it, and the week, month and year labels are read from it. The
     * database itself holds epoch milliseconds as text (stringToDate).
     */
    public static final SimpleDateFormat insertInDatabase_DateFormate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static final String WEEK_LABEL_FORMAT = "dd MMM yyyy";
    private static final String MONTH_LABEL_FORMAT = "MMMM yyyy";
    private static final String YEAR_LABEL_FORMAT = "yyyy";

    /**
     * The picked day (month 0-based, as DatePicker gives it) in the given format.
     */
    public static String displayformatDate(int year, int month, int day, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return new SimpleDateFormat(format).format(calendar.getTime());
    }

    /**
     * The picked day at the current time of day, in insertInDatabase_DateFormate.
     */
    public static String getformatDateTime(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return insertInDatabase_DateFormate.format(calendar.getTime());
    }

    /**
     * The same moment as getformatDateTime, as epoch milliseconds in text.
     */
    public static String getformatDateTimeInMilliseconds(int year, int month, int day) {
        return stringToDate(getformatDateTime(year, month, day));
    }

    public static String getCurrentDateTime() {
        return insertInDatabase_DateFormate.format(new Date());
    }

    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    /**
     * For example "Jan 05, 2024 09:30 AM": the first 12 characters are the day.
     */
    public static String getDate(long milliSeconds) {
        return new SimpleDateFormat("MMM dd, yyyy hh:mm a").format(new Date(milliSeconds));
    }

    public static String longToCustomDate(String milliSeconds, SimpleDateFormat format) {
        return format.format(new Date(Long.parseLong(milliSeconds)));
    }

    /**
     * A date in insertInDatabase_DateFormate as epoch milliseconds in text.
     */
    public static String stringToDate(String dateTime) {
        return String.valueOf(parseDateTime(dateTime).getTimeInMillis());
    }

    /**
     * The week (Monday to Sunday) holding the date, e.g. "01 Jan 2024 - 07 Jan 2024".
     */
    public static String getWeekStartEndDate(String dateTime) {
        Calendar calendar = parseDateTime(dateTime);
        int daysFromMonday = (calendar.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -daysFromMonday);
        SimpleDateFormat format = new SimpleDateFormat(WEEK_LABEL_FORMAT);
        String weekStart = format.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return weekStart + " - " + format.format(calendar.getTime());
    }

    /**
     * For example "January 2024".
     */
    public static String getMonth(String dateTime) {
        return new SimpleDateFormat(MONTH_LABEL_FORMAT).format(parseDateTime(dateTime).getTime());
    }

    /**
     * For example "2024".
     */
    public static String getYear(String dateTime) {
        return new SimpleDateFormat(YEAR_LABEL_FORMAT).format(parseDateTime(dateTime).getTime());
    }

    /**
     * Text that is not in insertInDatabase_DateFormate gives the current time.
     */
    private static Calendar parseDateTime(String dateTime) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(insertInDatabase_DateFormate.parse(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public static byte[] convertBitmapToByte(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    public static Bitmap convertByteToImage(byte[] image) {
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    /**
     * Scales the bitmap so that its longer side is at most threshold pixels, keeping the aspect
     * ratio. A smaller bitmap is returned as is. Unless keepOriginal is set, a replaced original is
     * recycled.
     */
    public static Bitmap getScaledDownBitmap(Bitmap bitmap, int threshold, boolean keepOriginal) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longerSide = Math.max(width, height);
        if (longerSide <= threshold) {
            return bitmap;
        }
        int newWidth = Math.max(1, width * threshold / longerSide);
        int newHeight = Math.max(1, height * threshold / longerSide);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        if (!keepOriginal && scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    public static String encodeTobase64(Bitmap image) {
        return Base64.encodeToString(convertBitmapToByte(image), Base64.DEFAULT);
    }

    public static Bitmap decodeBase64(String input) {
        return convertByteToImage(Base64.decode(input, Base64.DEFAULT));
    }

    /**
     * Paints the view with the saved theme colour. With none saved the view keeps its own.
     */
    public static void setTheme(View view, SessionManager sessionManager) {
        if (!sessionManager.getAppTheme().equals("")) {
            view.setBackgroundColor(Color.parseColor("#" + sessionManager.getAppTheme()));
        }
    }

    /**
     * Applies the saved text colour to a Toolbar's title or to a TextView (and so to an EditText).
     */
    public static void setTextColor(View view, SessionManager sessionManager) {
        int color = Color.parseColor("#" + sessionManager.getTextColor());
        if (view instanceof Toolbar) {
            ((Toolbar) view).setTitleTextColor(color);
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }

    /**
     * Maps a font tag of layout font_styles to its text appearance style. Unknown tags give
     * Regular.
     */
    public static int getStylesFromTag(String fontTag) {
        switch (fontTag) {
            case "Bold":
                return R.style.Bold;
            case "Italic":
                return R.style.Italic;
            case "BoldItalic":
                return R.style.BoldItalic;
            case "Casual":
                return R.style.Casual;
            case "Cursive":
                return R.style.Cursive;
            case "RegularCondensed":
                return R.style.RegularCondensed;
            case "BoldCondensed":
                return R.style.BoldCondensed;
            case "ItalicCondensed":
                return R.style.ItalicCondensed;
            case "RegularMono":
                return R.style.RegularMono;
            case "BoldMono":
                return R.style.BoldMono;
            case "ItalicMono":
                return R.style.ItalicMono;
            case "RegularMonoSerif":
                return R.style.RegularMonoSerif;
            case "BoldMonoSerif":
                return R.style.BoldMonoSerif;
            case "ItalicMonoSerif":
                return R.style.ItalicMonoSerif;
            default:
                return R.style.Regular;
        }
    }

    /**
     * The PDF font for a font tag, read from the class path file res/font/&lt;name&gt;.ttf. Bold and
     * italic are applied by the iText Font the caller builds, and the colour and ruled lines too,
     * so only the tag chooses the file.
     */
    public static BaseFont getFontFromAppTheme(String fontTag, SessionManager sessionManager, int r, int g, int b, boolean textLines) throws IOException, DocumentException {
        String fontName;
        switch (fontTag) {
            case "Bold":
            case "BoldItalic":
                fontName = "arialbd";
                break;
            case "Casual":
                fontName = "casual";
                break;
            case "Cursive":
                fontName = "cursive";
                break;
            case "RegularCondensed":
            case "BoldCondensed":
            case "ItalicCondensed":
                fontName = "calibri";
                break;
            case "RegularMono":
            case "BoldMono":
            case "ItalicMono":
                fontName = "monospace";
                break;
            case "RegularMonoSerif":
            case "BoldMonoSerif":
            case "ItalicMonoSerif":
                fontName = "web_hebrew_monospace";
                break;
            default:
                fontName = "arial";
                break;
        }
        return BaseFont.createFont("res/font/" + fontName + ".ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void printLog(String tag, String message) {
        Log.d(tag, message);
    }

    public static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackBarMessage(Activity activity, String message) {
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Like showSnackBarMessage, on a red bar.
     */
    public static void snackErrorMessage(Activity activity, String message) {
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(Color.RED);
        snackbar.show();
    }
}
