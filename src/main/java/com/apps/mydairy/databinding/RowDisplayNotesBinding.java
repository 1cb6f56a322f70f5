/*
 * Gives typed access to twelve child views of the row_display_notes layout under a LinearLayout
 * root: two horizontal scroll views, five linear containers, four text views and an
 * EmojiconEditText. Callers either inflate the layout or pass an existing root to bind. bind
 * resolves every id in a fixed order and builds the holder only if all are found. The fields are
 * final and set once in the private constructor, so a holder always reflects one complete view
 * tree.
 */
package com.apps.mydairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.mydairy.R;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public final class RowDisplayNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsImages;

  @NonNull
  public final HorizontalScrollView hsVideos;

  @NonNull
  public final LinearLayout lnrFooter;

  @NonNull
  public final LinearLayout lnrImage;

  @NonNull
  public final LinearLayout lnrImageList;

  @NonNull
  public final LinearLayout lnrVideo;

  @NonNull
  public final LinearLayout lnrVideoList;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayTime;

  /**
   * Typed as EmojiconEditText, not TextView, so the tv_notesDescription view in the layout must be
   * that class or a subclass; a view of another class fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final EmojiconEditText tvNotesDescription;

  @NonNull
  public final TextView tvNotesImageCount;

  @NonNull
  public final TextView tvNotesVideoCount;

  private RowDisplayNotesBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsImages, @NonNull HorizontalScrollView hsVideos,
      @NonNull LinearLayout lnrFooter, @NonNull LinearLayout lnrImage,
      @NonNull LinearLayout lnrImageList, @NonNull LinearLayout lnrVideo,
      @NonNull LinearLayout lnrVideoList, @NonNull TextView tvDate, @NonNull TextView tvDayTime,
      @NonNull EmojiconEditText tvNotesDescription, @NonNull TextView tvNotesImageCount,
      @NonNull TextView tvNotesVideoCount) {
    this.rootView = rootView;
    this.hsImages = hsImages;
    this.hsVideos = hsVideos;
    this.lnrFooter = lnrFooter;
    this.lnrImage = lnrImage;
    this.lnrImageList = lnrImageList;
    this.lnrVideo = lnrVideo;
    this.lnrVideoList = lnrVideoList;
    this.tvDate = tvDate;
    this.tvDayTime = tvDayTime;
    this.tvNotesDescription = tvNotesDescription;
    this.tvNotesImageCount = tvNotesImageCount;
    this.tvNotesVideoCount = tvNotesVideoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDisplayNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes get no parent to resolve against until
    // it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDisplayNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the row root, not the parent;
    // layout params still come from parent when it is non-null.
    View root = inflater.inflate(R.layout.row_display_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDisplayNotesBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Ids are checked in the order the fields are declared, and the first null breaks out. For
    // example, if hs_images exists but hs_videos does not, id is left at R.id.hs_videos and the
    // exception names that view even if later ones are also absent.
    missingId: {
      id = R.id.hs_images;
      HorizontalScrollView hsImages = ViewBindings.findChildViewById(rootView, id);
      if (hsImages == null) {
        break missingId;
      }

      id = R.id.hs_videos;
      HorizontalScrollView hsVideos = ViewBindings.findChildViewById(rootView, id);
      if (hsVideos == null) {
        break missingId;
      }

      id = R.id.lnr_footer;
      LinearLayout lnrFooter = ViewBindings.findChildViewById(rootView, id);
      if (lnrFooter == null) {
        break missingId;
      }

      id = R.id.lnr_image;
      LinearLayout lnrImage = ViewBindings.findChildViewById(rootView, id);
      if (lnrImage == null) {
        break missingId;
      }

      id = R.id.lnr_image_list;
      LinearLayout lnrImageList = ViewBindings.findChildViewById(rootView, id);
      if (lnrImageList == null) {
        break missingId;
      }

      id = R.id.lnr_video;
      LinearLayout lnrVideo = ViewBindings.findChildViewById(rootView, id);
      if (lnrVideo == null) {
        break missingId;
      }

      id = R.id.lnr_video_list;
      LinearLayout lnrVideoList = ViewBindings.findChildViewById(rootView, id);
      if (lnrVideoList == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dayTime;
      TextView tvDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTime == null) {
        break missingId;
      }

      id = R.id.tv_notesDescription;
      EmojiconEditText tvNotesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesDescription == null) {
        break missingId;
      }

      id = R.id.tv_notesImageCount;
      TextView tvNotesImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesImageCount == null) {
        break missingId;
      }

      id = R.id.tv_notesVideoCount;
      TextView tvNotesVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesVideoCount == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new RowDisplayNotesBinding((LinearLayout) rootView, hsImages, hsVideos, lnrFooter,
          lnrImage, lnrImageList, lnrVideo, lnrVideoList, tvDate, tvDayTime, tvNotesDescription,
          tvNotesImageCount, tvNotesVideoCount);
    }
    // Reachable only via break; id holds the id that was just looked up and came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
