/*
 * Wraps the activity_personalize_list_item_font layout, whose root is a single TextView, in a
 * holder exposing that view both as the root and as font; inflate builds the view and bind only
 * checks and casts it.
 */
package com.apps.mydairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.apps.mydairy.R;

public final class ActivityPersonalizeListItemFontBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView font;

  private ActivityPersonalizeListItemFontBinding(@NonNull TextView rootView,
      @NonNull TextView font) {
    this.rootView = rootView;
    this.font = font;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalizeListItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizeListItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personalize_list_item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalizeListItemFontBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts and produce a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // font and rootView are the same object, so any TextView is accepted and a root of any other
    // class fails here with ClassCastException.
    TextView font = (TextView) rootView;

    return new ActivityPersonalizeListItemFontBinding((TextView) rootView, font);
  }
}
