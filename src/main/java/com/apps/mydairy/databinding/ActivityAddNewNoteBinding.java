/*
 * Wraps the note-editing screen's layout so callers get typed references instead of calling
 * findViewById themselves. inflate loads activity_add_new_note and hands the root to bind. bind
 * looks up every child view it lists by id, wraps the included toolbar in a ToolbarBinding, and
 * only then calls the private constructor, so a binding exists only when every lookup succeeded.
 * The first absent view ends bind with a NullPointerException naming that view's resource. All
 * fields are final and set once, so they all point into the one inflated tree whose top
 * LinearLayout getRoot returns for setContentView or a parent.
 */
package com.apps.mydairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.mydairy.R;
import com.google.android.gms.ads.AdView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public final class ActivityAddNewNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AdView adView;

  @NonNull
  public final EmojiconEditText edtNotesDescription;

  @NonNull
  public final EmojiconEditText edtNotesTitle;

  @NonNull
  public final HorizontalScrollView hsImages;

  @NonNull
  public final HorizontalScrollView hsVideos;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivNotesImageFive;

  @NonNull
  public final ImageView ivNotesImageFour;

  @NonNull
  public final ImageView ivNotesImageOne;

  @NonNull
  public final ImageView ivNotesImageThree;

  @NonNull
  public final ImageView ivNotesImageTwo;

  @NonNull
  public final ImageView ivThumbnailFive;

  @NonNull
  public final ImageView ivThumbnailFour;

  @NonNull
  public final ImageView ivThumbnailOne;

  @NonNull
  public final ImageView ivThumbnailThree;

  @NonNull
  public final ImageView ivThumbnailTwo;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout lnrFooter;

  @NonNull
  public final LinearLayout lnrImage;

  @NonNull
  public final LinearLayout lnrVideo;

  /**
   * Holds the same object as rootView_, so either reference can be used. The trailing underscore
   * only keeps the private field's name apart from this public one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a ToolbarBinding rather than a raw View, so the toolbar's own children are reached
   * through that binding's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNotesDate;

  @NonNull
  public final TextView tvNotesImage;

  @NonNull
  public final TextView tvNotesVideo;

  @NonNull
  public final TextView tvSave;

  /**
   * Private so that instances come only from bind, after each view passed here has been checked
   * against null.
   */
  private ActivityAddNewNoteBinding(@NonNull LinearLayout rootView_,
      @NonNull AdView adView,
      @NonNull EmojiconEditText edtNotesDescription,
      @NonNull EmojiconEditText edtNotesTitle,
      @NonNull HorizontalScrollView hsImages,
      @NonNull HorizontalScrollView hsVideos,
      @NonNull ImageView ivCamera,
      @NonNull ImageView ivNotesImageFive,
      @NonNull ImageView ivNotesImageFour,
      @NonNull ImageView ivNotesImageOne,
      @NonNull ImageView ivNotesImageThree,
      @NonNull ImageView ivNotesImageTwo,
      @NonNull ImageView ivThumbnailFive,
      @NonNull ImageView ivThumbnailFour,
      @NonNull ImageView ivThumbnailOne,
      @NonNull ImageView ivThumbnailThree,
      @NonNull ImageView ivThumbnailTwo,
      @NonNull ImageView ivVideo,
      @NonNull LinearLayout lnrFooter,
      @NonNull LinearLayout lnrImage,
      @NonNull LinearLayout lnrVideo,
      @NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvCancel,
      @NonNull TextView tvNotesDate,
      @NonNull TextView tvNotesImage,
      @NonNull TextView tvNotesVideo,
      @NonNull TextView tvSave) {
    this.rootView_ = rootView_;
    this.adView = adView;
    this.edtNotesDescription = edtNotesDescription;
    this.edtNotesTitle = edtNotesTitle;
    this.hsImages = hsImages;
    this.hsVideos = hsVideos;
    this.ivCamera = ivCamera;
    this.ivNotesImageFive = ivNotesImageFive;
    this.ivNotesImageFour = ivNotesImageFour;
    this.ivNotesImageOne = ivNotesImageOne;
    this.ivNotesImageThree = ivNotesImageThree;
    this.ivNotesImageTwo = ivNotesImageTwo;
    this.ivThumbnailFive = ivThumbnailFive;
    this.ivThumbnailFour = ivThumbnailFour;
    this.ivThumbnailOne = ivThumbnailOne;
    this.ivThumbnailThree = ivThumbnailThree;
    this.ivThumbnailTwo = ivThumbnailTwo;
    this.ivVideo = ivVideo;
    this.lnrFooter = lnrFooter;
    this.lnrImage = lnrImage;
    this.lnrVideo = lnrVideo;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvNotesDate = tvNotesDate;
    this.tvNotesImage = tvNotesImage;
    this.tvNotesVideo = tvNotesVideo;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAddNewNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater ignores the layout params declared on the
    // layout's root. Use the three-argument form when a container is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, so the call returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params. When attachToParent is
    // true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_new_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and reports only the first missing one. For example, if
   * adView is found but edt_notesDescription is absent, id still holds R.id.edt_notesDescription
   * when the block is left, and that resource's name goes into the exception message.
   */
  @NonNull
  public static ActivityAddNewNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes id before its lookup, so whenever a break leaves this block, id is the id
    // of the view that came back null.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is assigned without an explicit cast, so a view with this id but of another type
      // fails here with ClassCastException.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.edt_notesDescription;
      EmojiconEditText edtNotesDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtNotesDescription == null) {
        break missingId;
      }

      id = R.id.edt_notesTitle;
      EmojiconEditText edtNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtNotesTitle == null) {
        break missingId;
      }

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

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_notesImageFive;
      ImageView ivNotesImageFive = ViewBindings.findChildViewById(rootView, id);
      if (ivNotesImageFive == null) {
        break missingId;
      }

      id = R.id.iv_notesImageFour;
      ImageView ivNotesImageFour = ViewBindings.findChildViewById(rootView, id);
      if (ivNotesImageFour == null) {
        break missingId;
      }

      id = R.id.iv_notesImageOne;
      ImageView ivNotesImageOne = ViewBindings.findChildViewById(rootView, id);
      if (ivNotesImageOne == null) {
        break missingId;
      }

      id = R.id.iv_notesImageThree;
      ImageView ivNotesImageThree = ViewBindings.findChildViewById(rootView, id);
      if (ivNotesImageThree == null) {
        break missingId;
      }

      id = R.id.iv_notesImageTwo;
      ImageView ivNotesImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivNotesImageTwo == null) {
        break missingId;
      }

      id = R.id.iv_thumbnailFive;
      ImageView ivThumbnailFive = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailFive == null) {
        break missingId;
      }

      id = R.id.iv_thumbnailFour;
      ImageView ivThumbnailFour = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailFour == null) {
        break missingId;
      }

      id = R.id.iv_thumbnailOne;
      ImageView ivThumbnailOne = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailOne == null) {
        break missingId;
      }

      id = R.id.iv_thumbnailThree;
      ImageView ivThumbnailThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailThree == null) {
        break missingId;
      }

      id = R.id.iv_thumbnailTwo;
      ImageView ivThumbnailTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailTwo == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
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

      id = R.id.lnr_video;
      LinearLayout lnrVideo = ViewBindings.findChildViewById(rootView, id);
      if (lnrVideo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the search only covers views below it. A
      // root that is not a LinearLayout fails here with ClassCastException instead of a missing-id
      // error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is found as a plain View and then bound on its own. Because
      // ToolbarBinding.bind runs only after the null check, a missing include is reported under
      // R.id.toolbar.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_Cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_notesDate;
      TextView tvNotesDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesDate == null) {
        break missingId;
      }

      id = R.id.tv_notesImage;
      TextView tvNotesImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesImage == null) {
        break missingId;
      }

      id = R.id.tv_notesVideo;
      TextView tvNotesVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesVideo == null) {
        break missingId;
      }

      id = R.id.tv_Save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root reaches the constructor twice: cast here for the private rootView_, and as the
      // local rootView_ that fills the public rootView field.
      return new ActivityAddNewNoteBinding((LinearLayout) rootView, adView, edtNotesDescription,
          edtNotesTitle, hsImages, hsVideos, ivCamera, ivNotesImageFive, ivNotesImageFour,
          ivNotesImageOne, ivNotesImageThree, ivNotesImageTwo, ivThumbnailFive, ivThumbnailFour,
          ivThumbnailOne, ivThumbnailThree, ivThumbnailTwo, ivVideo, lnrFooter, lnrImage, lnrVideo,
          rootView_, binding_toolbar, tvCancel, tvNotesDate, tvNotesImage, tvNotesVideo, tvSave);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
