/*
 * Inflates or wraps the activity_files layout and returns one holder for its LinearLayout root and
 * six child views: three LinearLayout containers and three TextViews. Both inflate overloads end
 * in bind. bind looks up each child by id in a fixed order and builds the holder only after every
 * lookup succeeds. The first missing view stops the search and becomes a NullPointerException
 * naming that resource, so a caller gets either a complete holder or an exception.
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

public final class ActivityFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrFiles;

  @NonNull
  public final LinearLayout lnrMainFiles;

  @NonNull
  public final LinearLayout lnrRecentFiles;

  @NonNull
  public final TextView tvLblOther;

  @NonNull
  public final TextView tvLblRecent;

  @NonNull
  public final TextView tvNoNotesMsg;

  private ActivityFilesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnrFiles,
      @NonNull LinearLayout lnrMainFiles, @NonNull LinearLayout lnrRecentFiles,
      @NonNull TextView tvLblOther, @NonNull TextView tvLblRecent, @NonNull TextView tvNoNotesMsg) {
    this.rootView = rootView;
    this.lnrFiles = lnrFiles;
    this.lnrMainFiles = lnrMainFiles;
    this.lnrRecentFiles = lnrRecentFiles;
    this.tvLblOther = tvLblOther;
    this.tvLblRecent = tvLblRecent;
    this.tvNoNotesMsg = tvNoNotesMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, so use the
    // three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets parent supply layout params while this
    // method decides whether to attach, and bind always receives the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it holds exactly the id that was not found;
    // lookups search below rootView, not rootView itself.
    missingId: {
      id = R.id.lnr_files;
      LinearLayout lnrFiles = ViewBindings.findChildViewById(rootView, id);
      if (lnrFiles == null) {
        break missingId;
      }

      id = R.id.lnr_mainFiles;
      LinearLayout lnrMainFiles = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainFiles == null) {
        break missingId;
      }

      id = R.id.lnr_recentFiles;
      LinearLayout lnrRecentFiles = ViewBindings.findChildViewById(rootView, id);
      if (lnrRecentFiles == null) {
        break missingId;
      }

      id = R.id.tv_lblOther;
      TextView tvLblOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLblOther == null) {
        break missingId;
      }

      id = R.id.tv_lblRecent;
      TextView tvLblRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRecent == null) {
        break missingId;
      }

      id = R.id.tv_noNotesMsg;
      TextView tvNoNotesMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotesMsg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all six children were found.
      return new ActivityFilesBinding((LinearLayout) rootView, lnrFiles, lnrMainFiles,
          lnrRecentFiles, tvLblOther, tvLblRecent, tvNoNotesMsg);
    }
    // For example, if lnr_recentFiles is absent, id still holds R.id.lnr_recentFiles and the
    // message ends with the resource name in package:id/lnr_recentFiles form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
