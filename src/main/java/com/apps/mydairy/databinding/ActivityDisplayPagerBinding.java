/*
 * Wraps the note pager screen's layout. inflate loads activity_display_pager, and bind looks up
 * the ad view, the ViewPager and the toolbar include before the private constructor stores them,
 * so each public field is set once a binding exists. A missing view ends bind with a
 * NullPointerException naming its resource.
 */
package com.apps.mydairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.apps.mydairy.R;
import com.google.android.gms.ads.AdView;

public final class ActivityDisplayPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ViewPager notesPager;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityDisplayPagerBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull ViewPager notesPager, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.notesPager = notesPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's root is returned. The root is added to the
    // parent afterwards only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_display_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run ad, pager, toolbar in that order, and id is set before each search. So when
    // several views are absent, only the first of them is named.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.notesPager;
      ViewPager notesPager = ViewBindings.findChildViewById(rootView, id);
      if (notesPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast only after all lookups pass. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityDisplayPagerBinding((LinearLayout) rootView, adView, notesPager,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
