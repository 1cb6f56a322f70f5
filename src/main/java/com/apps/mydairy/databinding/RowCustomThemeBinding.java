/*
 * Binds the row_custom_theme layout: a LinearLayout root that also serves as lnrMain, plus the
 * rb_theme RadioButton found beneath it. inflate creates the tree and calls bind. bind returns a
 * holder only when the radio button is present and otherwise throws, naming its id.
 */
package com.apps.mydairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.mydairy.R;

public final class RowCustomThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final RadioButton rbTheme;

  private RowCustomThemeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnrMain,
      @NonNull RadioButton rbTheme) {
    this.rootView = rootView;
    this.lnrMain = lnrMain;
    this.rbTheme = rbTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_custom_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomThemeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // lnrMain is the root itself, cast rather than looked up. A root of another type fails here
      // with ClassCastException before the radio button is searched for.
      LinearLayout lnrMain = (LinearLayout) rootView;
      id = R.id.rb_theme;
      RadioButton rbTheme = ViewBindings.findChildViewById(rootView, id);
      if (rbTheme == null) {
        break missingId;
      }

      return new RowCustomThemeBinding((LinearLayout) rootView, lnrMain, rbTheme);
    }
    // Reached only through break, with id still set to R.id.rb_theme. getResourceName turns it
    // into a readable package:id/rb_theme style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
