/*
 * Binds the activity_settings layout, a LinearLayout root with twenty-six named children: an
 * AdView, two CheckBoxes, ten LinearLayout rows, twelve TextViews and an included toolbar wrapped
 * in its own ToolbarBinding. Both inflate overloads feed bind, which looks up every child by id
 * and builds the holder only when all are present. The first missing child ends the search and is
 * reported by resource name in a NullPointerException, so a caller never receives a partly filled
 * holder.
 */
package com.apps.mydairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.mydairy.R;
import com.google.android.gms.ads.AdView;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a successful lookup, so none
   * is null in a holder returned by bind.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final CheckBox chbPin;

  @NonNull
  public final LinearLayout days;

  @NonNull
  public final TextView fontName;

  @NonNull
  public final LinearLayout lnrClearSearchHistory;

  @NonNull
  public final LinearLayout lnrColorStyle;

  @NonNull
  public final LinearLayout lnrDateFormat;

  @NonNull
  public final LinearLayout lnrFont;

  @NonNull
  public final LinearLayout lnrPinLock;

  @NonNull
  public final LinearLayout lnrResetAll;

  @NonNull
  public final LinearLayout lnrTheme;

  /**
   * reminderCheckbox is held as a CheckBox while reminderswitch is held as a LinearLayout; code
   * using them gets exactly these types.
   */
  @NonNull
  public final CheckBox reminderCheckbox;

  @NonNull
  public final LinearLayout reminderswitch;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final TextView timeForReminder;

  @NonNull
  public final LinearLayout timeSelected;

  /**
   * Holds a ToolbarBinding rather than a View, so the toolbar's children are read through its
   * fields and its root view through its getRoot.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvChangePin;

  @NonNull
  public final TextView tvDateFormats;

  @NonNull
  public final TextView tvExportDatabase;

  @NonNull
  public final TextView tvExportShare;

  @NonNull
  public final TextView tvExportToPDF;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvGoogleDriveSync;

  @NonNull
  public final TextView tvImportDatabase;

  @NonNull
  public final TextView tvTheme;

  /**
   * The constructor is private, so bind is the only way to get an instance, and its parameter
   * order must match the argument order in bind exactly; many neighbouring parameters share a
   * type, so swapped arguments would still compile.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull CheckBox chbPin, @NonNull LinearLayout days, @NonNull TextView fontName,
      @NonNull LinearLayout lnrClearSearchHistory, @NonNull LinearLayout lnrColorStyle,
      @NonNull LinearLayout lnrDateFormat, @NonNull LinearLayout lnrFont,
      @NonNull LinearLayout lnrPinLock, @NonNull LinearLayout lnrResetAll,
      @NonNull LinearLayout lnrTheme, @NonNull CheckBox reminderCheckbox,
      @NonNull LinearLayout reminderswitch, @NonNull TextView subscription,
      @NonNull TextView timeForReminder, @NonNull LinearLayout timeSelected,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvChangePin,
      @NonNull TextView tvDateFormats, @NonNull TextView tvExportDatabase,
      @NonNull TextView tvExportShare, @NonNull TextView tvExportToPDF,
      @NonNull TextView tvFontSize, @NonNull TextView tvGoogleDriveSync,
      @NonNull TextView tvImportDatabase, @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.adView = adView;
    this.chbPin = chbPin;
    this.days = days;
    this.fontName = fontName;
    this.lnrClearSearchHistory = lnrClearSearchHistory;
    this.lnrColorStyle = lnrColorStyle;
    this.lnrDateFormat = lnrDateFormat;
    this.lnrFont = lnrFont;
    this.lnrPinLock = lnrPinLock;
    this.lnrResetAll = lnrResetAll;
    this.lnrTheme = lnrTheme;
    this.reminderCheckbox = reminderCheckbox;
    this.reminderswitch = reminderswitch;
    this.subscription = subscription;
    this.timeForReminder = timeForReminder;
    this.timeSelected = timeSelected;
    this.toolbar = toolbar;
    this.tvChangePin = tvChangePin;
    this.tvDateFormats = tvDateFormats;
    this.tvExportDatabase = tvExportDatabase;
    this.tvExportShare = tvExportShare;
    this.tvExportToPDF = tvExportToPDF;
    this.tvFontSize = tvFontSize;
    this.tvGoogleDriveSync = tvGoogleDriveSync;
    this.tvImportDatabase = tvImportDatabase;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets parent supply layout params while this
    // method decides whether to attach, and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block gives every failure one exit: each step stores its id before searching,
    // and a null result breaks out with that id still set. The ids are searched in alphabetical
    // order of their names, so the missing view reported is the first absent one in that order.
    missingId: {
      id = R.id.adView;
      // Each result is typed by its assignment target, so a view with this id but of another class
      // fails with ClassCastException rather than the missing-view exception.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.chb_pin;
      CheckBox chbPin = ViewBindings.findChildViewById(rootView, id);
      if (chbPin == null) {
        break missingId;
      }

      id = R.id.days;
      LinearLayout days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.fontName;
      TextView fontName = ViewBindings.findChildViewById(rootView, id);
      if (fontName == null) {
        break missingId;
      }

      id = R.id.lnr_clearSearchHistory;
      LinearLayout lnrClearSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (lnrClearSearchHistory == null) {
        break missingId;
      }

      id = R.id.lnr_color_style;
      LinearLayout lnrColorStyle = ViewBindings.findChildViewById(rootView, id);
      if (lnrColorStyle == null) {
        break missingId;
      }

      id = R.id.lnr_dateFormat;
      LinearLayout lnrDateFormat = ViewBindings.findChildViewById(rootView, id);
      if (lnrDateFormat == null) {
        break missingId;
      }

      id = R.id.lnr_font;
      LinearLayout lnrFont = ViewBindings.findChildViewById(rootView, id);
      if (lnrFont == null) {
        break missingId;
      }

      id = R.id.lnr_pinLock;
      LinearLayout lnrPinLock = ViewBindings.findChildViewById(rootView, id);
      if (lnrPinLock == null) {
        break missingId;
      }

      id = R.id.lnr_resetAll;
      LinearLayout lnrResetAll = ViewBindings.findChildViewById(rootView, id);
      if (lnrResetAll == null) {
        break missingId;
      }

      id = R.id.lnr_theme;
      LinearLayout lnrTheme = ViewBindings.findChildViewById(rootView, id);
      if (lnrTheme == null) {
        break missingId;
      }

      id = R.id.reminderCheckbox;
      CheckBox reminderCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (reminderCheckbox == null) {
        break missingId;
      }

      id = R.id.reminderswitch;
      LinearLayout reminderswitch = ViewBindings.findChildViewById(rootView, id);
      if (reminderswitch == null) {
        break missingId;
      }

      id = R.id.subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.timeForReminder;
      TextView timeForReminder = ViewBindings.findChildViewById(rootView, id);
      if (timeForReminder == null) {
        break missingId;
      }

      id = R.id.timeSelected;
      LinearLayout timeSelected = ViewBindings.findChildViewById(rootView, id);
      if (timeSelected == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only ToolbarBinding.bind consumes it; anything that call
      // throws propagates directly instead of through the missingId exit.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_changePin;
      TextView tvChangePin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePin == null) {
        break missingId;
      }

      id = R.id.tv_dateFormats;
      TextView tvDateFormats = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFormats == null) {
        break missingId;
      }

      id = R.id.tv_exportDatabase;
      TextView tvExportDatabase = ViewBindings.findChildViewById(rootView, id);
      if (tvExportDatabase == null) {
        break missingId;
      }

      id = R.id.tv_exportShare;
      TextView tvExportShare = ViewBindings.findChildViewById(rootView, id);
      if (tvExportShare == null) {
        break missingId;
      }

      id = R.id.tv_exportToPDF;
      TextView tvExportToPDF = ViewBindings.findChildViewById(rootView, id);
      if (tvExportToPDF == null) {
        break missingId;
      }

      id = R.id.tv_fontSize;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_googleDriveSync;
      TextView tvGoogleDriveSync = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleDriveSync == null) {
        break missingId;
      }

      id = R.id.tv_importDatabase;
      TextView tvImportDatabase = ViewBindings.findChildViewById(rootView, id);
      if (tvImportDatabase == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // All twenty-six lookups have succeeded by now; the cast requires the layout root to be a
      // LinearLayout, otherwise ClassCastException is thrown after the whole search.
      return new ActivitySettingsBinding((LinearLayout) rootView, adView, chbPin, days, fontName,
          lnrClearSearchHistory, lnrColorStyle, lnrDateFormat, lnrFont, lnrPinLock, lnrResetAll,
          lnrTheme, reminderCheckbox, reminderswitch, subscription, timeForReminder, timeSelected,
          binding_toolbar, tvChangePin, tvDateFormats, tvExportDatabase, tvExportShare,
          tvExportToPDF, tvFontSize, tvGoogleDriveSync, tvImportDatabase, tvTheme);
    }
    // For example, if the layout lacks tv_exportShare, the first twenty lookups succeed, the
    // twenty-first breaks with id set to R.id.tv_exportShare, and the message ends with
    // package:id/tv_exportShare; the remaining five ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
