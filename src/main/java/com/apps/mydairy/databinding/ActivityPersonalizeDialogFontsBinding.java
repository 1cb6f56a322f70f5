/*
 * Wraps the activity_personalize_dialog_fonts layout, whose root is itself a ListView, in a holder
 * that exposes that one view twice, as the root and as list; bind only checks and casts, with no
 * child lookups.
 */
package com.apps.mydairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.apps.mydairy.R;

public final class ActivityPersonalizeDialogFontsBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView list;

  private ActivityPersonalizeDialogFontsBinding(@NonNull ListView rootView,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalizeDialogFontsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizeDialogFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personalize_dialog_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalizeDialogFontsBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts and yield a holder whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list and rootView are the same object; a root of any other class fails here with
    // ClassCastException.
    ListView list = (ListView) rootView;

    return new ActivityPersonalizeDialogFontsBinding((ListView) rootView, list);
  }
}
