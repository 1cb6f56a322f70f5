/*
 * Binds the toolbar layout, whose root is an androidx Toolbar holding an ImageView, two TextViews
 * and an EmojiconTextView from the supernova emoji library. inflate creates the tree and passes
 * its root to bind. SlidingDrawerLayoutBinding also calls bind directly on an already inflated
 * toolbar view. Each child must exist, or bind throws naming the first missing one.
 */
package com.apps.mydairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.mydairy.R;

import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView emojiBtn;

  /**
   * Same object as rootView; bind assigns both from one cast of the root.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarNotesCount;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Typed as the emoji library's EmojiconTextView, so a view of another class under this ID fails
   * with ClassCastException at the lookup.
   */
  @NonNull
  public final EmojiconTextView toolbarTitle1;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView emojiBtn,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarNotesCount,
      @NonNull TextView toolbarTitle, @NonNull EmojiconTextView toolbarTitle1) {
    this.rootView = rootView;
    this.emojiBtn = emojiBtn;
    this.toolbar = toolbar;
    this.toolbarNotesCount = toolbarNotesCount;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitle1 = toolbarTitle1;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is the Toolbar root itself. Attaching, when asked,
    // happens through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.emoji_btn;
      ImageView emojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (emojiBtn == null) {
        break missingId;
      }

      // The cast comes between lookups, so a non-Toolbar root fails with ClassCastException once
      // emoji_btn is found, before any later view is checked.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_notes_count;
      TextView toolbarNotesCount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotesCount == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title_;
      EmojiconTextView toolbarTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle1 == null) {
        break missingId;
      }

      return new ToolbarBinding((Toolbar) rootView, emojiBtn, toolbar, toolbarNotesCount,
          toolbarTitle, toolbarTitle1);
    }
    // Only the first absent view in lookup order is reported, e.g.
    // com.apps.mydairy:id/toolbar_title when that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
