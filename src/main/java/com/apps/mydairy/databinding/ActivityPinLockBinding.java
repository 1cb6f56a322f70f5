/*
 * Binds the activity_pin_lock layout: a LinearLayout root holding an AdView, a PinEntryEditText, a
 * TextView and an included toolbar. inflate creates the layout and passes it to bind, which finds
 * each child by id in turn. bind stops at the first missing child and reports its resource name in
 * a NullPointerException. The toolbar is not kept as a raw view; its root is handed to
 * ToolbarBinding.bind, so callers reach its children through a nested holder.
 */
package com.apps.mydairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.mydairy.R;
import com.apps.utils.PinEntryEditText;
import com.google.android.gms.ads.AdView;

public final class ActivityPinLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final PinEntryEditText pinText;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvSave;

  private ActivityPinLockBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull PinEntryEditText pinText, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.adView = adView;
    this.pinText = pinText;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pin_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinLockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.pin_text;
      PinEntryEditText pinText = ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only ToolbarBinding.bind consumes it; anything that call
      // throws propagates directly rather than through the missingId exit.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_Save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown after every child was found.
      return new ActivityPinLockBinding((LinearLayout) rootView, adView, pinText,
          binding_toolbar, tvSave);
    }
    // For example, if pin_text is absent, the search stops right after adView is found, the
    // exception names package:id/pin_text, and toolbar and tv_Save are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
