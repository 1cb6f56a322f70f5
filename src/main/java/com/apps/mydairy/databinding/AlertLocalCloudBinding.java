/*
 * Binds the alert_local_cloud layout, a LinearLayout root holding three TextViews found by id.
 * inflate inflates the layout and hands the root to bind. bind looks up tv_cloud, tv_device and
 * tv_title in that order and throws a NullPointerException naming the first one absent; otherwise
 * it returns a binding whose fields are never null.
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

public final class AlertLocalCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvTitle;

  private AlertLocalCloudBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCloud,
      @NonNull TextView tvDevice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCloud = tvCloud;
    this.tvDevice = tvDevice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertLocalCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertLocalCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by addView only when asked; a null parent with attachToParent
    // true throws.
    View root = inflater.inflate(R.layout.alert_local_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertLocalCloudBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cloud;
      TextView tvCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new AlertLocalCloudBinding((LinearLayout) rootView, tvCloud, tvDevice, tvTitle);
    }
    // id still holds the last id tried, so the message names the missing view, for example the
    // tv_device entry when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
