/*
 * Wraps the color and style screen's layout. inflate loads activity_color_style, and bind finds
 * the ad, the checkbox, the sample text field, three picker images and the toolbar include by id.
 * The private constructor stores them only after every lookup has succeeded. The first absent view
 * ends bind with a NullPointerException naming its resource, and both linearLayout and getRoot
 * give the root LinearLayout.
 */
package com.apps.mydairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.mydairy.R;
import com.google.android.gms.ads.AdView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public final class ActivityColorStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CheckBox checkboxLines;

  /**
   * Not a looked-up child: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EmojiconEditText sampleText;

  @NonNull
  public final ImageView textcolorpicker;

  @NonNull
  public final ImageView textfontpicker;

  @NonNull
  public final ImageView themepicker;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityColorStyleBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull CheckBox checkboxLines, @NonNull LinearLayout linearLayout,
      @NonNull EmojiconEditText sampleText, @NonNull ImageView textcolorpicker,
      @NonNull ImageView textfontpicker, @NonNull ImageView themepicker,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.checkboxLines = checkboxLines;
    this.linearLayout = linearLayout;
    this.sampleText = sampleText;
    this.textcolorpicker = textcolorpicker;
    this.textfontpicker = textfontpicker;
    this.themepicker = themepicker;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back, while a non-null
    // parent still supplies layout params. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_color_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup writes id before searching, so after any break id names the view that was null.
    // For example, with the checkbox absent, id is R.id.checkboxLines and that resource's name
    // goes into the message.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.checkboxLines;
      CheckBox checkboxLines = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLines == null) {
        break missingId;
      }

      // The root is cast without a lookup. Because this happens before sampleText is checked, a
      // root that is not a LinearLayout throws ClassCastException even when later views are also
      // missing.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.sampleText;
      EmojiconEditText sampleText = ViewBindings.findChildViewById(rootView, id);
      if (sampleText == null) {
        break missingId;
      }

      id = R.id.textcolorpicker;
      ImageView textcolorpicker = ViewBindings.findChildViewById(rootView, id);
      if (textcolorpicker == null) {
        break missingId;
      }

      id = R.id.textfontpicker;
      ImageView textfontpicker = ViewBindings.findChildViewById(rootView, id);
      if (textfontpicker == null) {
        break missingId;
      }

      id = R.id.themepicker;
      ImageView themepicker = ViewBindings.findChildViewById(rootView, id);
      if (themepicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the include runs only after its null check, so an absent toolbar is reported under
      // R.id.toolbar rather than failing inside ToolbarBinding.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityColorStyleBinding((LinearLayout) rootView, adView, checkboxLines,
          linearLayout, sampleText, textcolorpicker, textfontpicker, themepicker, binding_toolbar);
    }
    // Reached only through a break. getResourceName converts the numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
