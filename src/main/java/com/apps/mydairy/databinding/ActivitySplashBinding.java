/*
 * Wraps the activity_splash layout, whose root is itself a LinearLayout, in a holder that exposes
 * that view both as the root and as activitySplash; inflate builds the view and bind only checks
 * and casts it.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activitySplash;

  private ActivitySplashBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySplash) {
    this.rootView = rootView;
    this.activitySplash = activitySplash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts and produce a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // activitySplash and rootView are the same object; any LinearLayout is accepted and a root of
    // another class fails here with ClassCastException.
    LinearLayout activitySplash = (LinearLayout) rootView;

    return new ActivitySplashBinding((LinearLayout) rootView, activitySplash);
  }
}
