/*
 * Wraps the cloud-export screen's layout, which exposes no child views. inflate loads
 * activity_cloud_export and bind only checks and casts the root, so the LinearLayout from getRoot
 * is all a caller gets.
 */
package com.apps.mydairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.apps.mydairy.R;

public final class ActivityCloudExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityCloudExportBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cloud_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudExportBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, a null root is caught here by name instead of producing
    // a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCloudExportBinding((LinearLayout) rootView);
  }
}
