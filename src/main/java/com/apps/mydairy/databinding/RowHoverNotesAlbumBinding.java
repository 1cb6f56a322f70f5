/*
 * Binds the row_hover_notes_album layout under a LinearLayout root: the image view iv_NotesImage,
 * the LinearLayout ll_t10, and the text views tv_Cancel and tv_save. inflate builds the tree and
 * calls bind. bind resolves those four ids in that order and returns a holder only when all exist;
 * otherwise it throws with the name of the first absent one.
 */
package com.apps.mydairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.mydairy.R;

public final class RowHoverNotesAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotesImage;

  @NonNull
  public final LinearLayout llT10;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  private RowHoverNotesAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotesImage, @NonNull LinearLayout llT10, @NonNull TextView tvCancel,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivNotesImage = ivNotesImage;
    this.llT10 = llT10;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHoverNotesAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHoverNotesAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against a parent lets the root pick up layout params from it without being added
    // to it.
    View root = inflater.inflate(R.layout.row_hover_notes_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHoverNotesAlbumBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // iv_NotesImage, with a capital N, is a different resource from the iv_notesImage used by
      // the thumbnail row, so each binding matches only its own layout's view.
      id = R.id.iv_NotesImage;
      ImageView ivNotesImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNotesImage == null) {
        break missingId;
      }

      id = R.id.ll_t10;
      LinearLayout llT10 = ViewBindings.findChildViewById(rootView, id);
      if (llT10 == null) {
        break missingId;
      }

      // tv_Cancel is capitalized, unlike tv_save. The spelling must match the layout's id exactly,
      // or the lookup returns null and bind throws.
      id = R.id.tv_Cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new RowHoverNotesAlbumBinding((LinearLayout) rootView, ivNotesImage, llT10, tvCancel,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
