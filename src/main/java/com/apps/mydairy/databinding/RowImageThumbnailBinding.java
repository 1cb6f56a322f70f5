/*
 * Wraps the row_image_thumbnail layout: a LinearLayout root containing one image view,
 * iv_notesImage. bind finds that view below the root and builds the holder, throwing with the id's
 * resource name if it is absent. The inflate overloads create the layout and delegate to bind.
 */
package com.apps.mydairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.mydairy.R;

public final class RowImageThumbnailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotesImage;

  private RowImageThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotesImage) {
    this.rootView = rootView;
    this.ivNotesImage = ivNotesImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_image_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageThumbnailBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Lowercase n: iv_notesImage is a different resource from iv_NotesImage in the hover album
      // row, even though both bindings expose their view as ivNotesImage.
      id = R.id.iv_notesImage;
      ImageView ivNotesImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNotesImage == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a layout whose root is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view message.
      return new RowImageThumbnailBinding((LinearLayout) rootView, ivNotesImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
