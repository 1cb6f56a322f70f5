/*
 * Binds the row_notes_view layout, whose root is a CardView exposed both through getRoot and as
 * the cardView field, plus two LinearLayouts and eight text views. The inflate overloads build the
 * tree and call bind. bind casts the root, then resolves the ten child ids one by one and throws
 * on the first that is missing; only a fully resolved tree yields a holder.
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

public final class RowNotesViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final CardView cardView;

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

  private RowNotesViewBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout llRowNotes, @NonNull LinearLayout lnrDate, @NonNull TextView tvDate,
      @NonNull TextView tvImageCount, @NonNull TextView tvMonth,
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

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so the returned view is the CardView
    // root even when attachToParent is true.
    View root = inflater.inflate(R.layout.row_notes_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotesViewBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when all children exist.
      CardView cardView = (CardView) rootView;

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

      // tv_date and tv_notesDescription are also id names in the display-notes row. The lookups
      // search only under this root, so the two layouts do not clash.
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
      // Here the view is a plain TextView, whereas the display-notes row binds the same id as an
      // EmojiconEditText; each binding works only with its own layout.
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

      // Last check. The order decides which id appears in the message when several are missing:
      // with both tv_month and tv_year absent, only tv_month is reported.
      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new RowNotesViewBinding((CardView) rootView, cardView, llRowNotes, lnrDate, tvDate,
          tvImageCount, tvMonth, tvNotesCreateTime, tvNotesDescription, tvNotesTitle, tvVideoCount,
          tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
