/*
 * Gives typed access to the eleven views of the sub_row_expandable_my_notes layout. inflate
 * creates the tree and hands its root to bind, which looks up every child by ID in a fixed order.
 * bind then either returns a holder of final references or throws, naming the first absent view.
 * No state is kept beyond the fields set once in the constructor.
 */
package com.apps.mydairy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.mydairy.R;

public final class SubRowExpandableMyNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Looked up by its own ID, separately from the root LinearLayout kept in rootView; bind never
   * treats the two as the same view.
   */
  @NonNull
  public final LinearLayout llRowNotes;

  @NonNull
  public final LinearLayout lnrDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNotesCreateTime;

  @NonNull
  public final TextView tvNotesDescription;

  @NonNull
  public final TextView tvNotesTitle;

  @NonNull
  public final TextView tvVideoCount;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private SubRowExpandableMyNotesBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout llRowNotes, @NonNull LinearLayout lnrDate,
      @NonNull TextView tvDate, @NonNull TextView tvImageCount, @NonNull TextView tvMonth,
      @NonNull TextView tvNotesCreateTime, @NonNull TextView tvNotesDescription,
      @NonNull TextView tvNotesTitle, @NonNull TextView tvVideoCount, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llRowNotes = llRowNotes;
    this.lnrDate = lnrDate;
    this.tvDate = tvDate;
    this.tvImageCount = tvImageCount;
    this.tvMonth = tvMonth;
    this.tvNotesCreateTime = tvNotesCreateTime;
    this.tvNotesDescription = tvNotesDescription;
    this.tvNotesTitle = tvNotesTitle;
    this.tvVideoCount = tvVideoCount;
    this.tvYear = tvYear;
  }

  /**
   * Returns the same LinearLayout that bind received, the top of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubRowExpandableMyNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubRowExpandableMyNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent.
    // When attachToParent is set, the root is added to parent afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sub_row_expandable_my_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubRowExpandableMyNotesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The lookups run in this order, and the first that fails decides which ID appears in the
      // exception. Reordering them changes the reported name when several views are missing.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ll_RowNotes;
      LinearLayout llRowNotes = ViewBindings.findChildViewById(rootView, id);
      if (llRowNotes == null) {
        break missingId;
      }

      id = R.id.lnr_date;
      LinearLayout lnrDate = ViewBindings.findChildViewById(rootView, id);
      if (lnrDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_imageCount;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_notesCreateTime;
      TextView tvNotesCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_notesDescription;
      TextView tvNotesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesDescription == null) {
        break missingId;
      }

      id = R.id.tv_notesTitle;
      TextView tvNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTitle == null) {
        break missingId;
      }

      id = R.id.tv_videoCount;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here, and only
      // after all eleven lookups succeed.
      return new SubRowExpandableMyNotesBinding((LinearLayout) rootView, cardView, llRowNotes,
          lnrDate, tvDate, tvImageCount, tvMonth, tvNotesCreateTime, tvNotesDescription,
          tvNotesTitle, tvVideoCount, tvYear);
    }
    // Resolves the failed ID to its full resource name, for example com.apps.mydairy:id/tv_year
    // when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
