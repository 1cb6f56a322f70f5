/*
 * Builds each ViewPager page on demand from the list passed in. The page's root view is also the
 * key object the pager keeps for it, so isViewFromObject compares identities and destroyItem
 * removes that same view. The date format, font, size and colour are read from a SessionManager
 * made once for the adapter. Pictures are decoded from their stored bytes each time a page is
 * built, and each thumbnail hands its own bitmap to ImagesDialog when tapped.
 */
package com.apps.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.apps.model.ImageMaster;
import com.apps.model.NotesMaster;
import com.apps.mydairy.ImagesDialog;
import com.apps.mydairy.databinding.RowDisplayNotesBinding;
import com.apps.mydairy.databinding.RowImageThumbnailBinding;
import com.apps.utils.Global;
import com.apps.utils.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * One page per note of the list: its date in the saved format, day and time, the text read-only in
 * the saved font, size and colour, and its pictures as thumbnails that open ImagesDialog.
 */
public class DisplayNotesPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<NotesMaster> notesMasterArrayList;
    private final SessionManager sessionManager;

    public DisplayNotesPagerAdapter(Context context, ArrayList<NotesMaster> notesMasterArrayList) {
        this.context = context;
        this.notesMasterArrayList = notesMasterArrayList;
        this.sessionManager = new SessionManager(context);
    }

    @Override
    public int getCount() {
        return notesMasterArrayList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The identity test holds because instantiateItem returns the exact view it added to the
        // container.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The page is inflated without attaching to the container. It is added explicitly further
        // down, because the pager expects instantiateItem itself to add the page.
        RowDisplayNotesBinding binding = RowDisplayNotesBinding.inflate(inflater, container, false);
        NotesMaster notesMaster = notesMasterArrayList.get(position);

        // The first line uses the user's saved pattern. The second uses a fixed pattern that gives
        // the full weekday name, then a 12-hour time with an AM/PM marker, in the default locale.
        binding.tvDate.setText(Global.longToCustomDate(notesMaster.getNotesCreatedDate(),
                new SimpleDateFormat(sessionManager.getDateFormat())));
        binding.tvDayTime.setText(Global.longToCustomDate(notesMaster.getNotesCreatedDate(),
                new SimpleDateFormat("EEEE, hh:mm a")));

        binding.tvNotesDescription.setText(notesMaster.getNotesDescription());
        // Read-only: no key listener, so the text cannot be edited here.
        binding.tvNotesDescription.setKeyListener(null);
        binding.tvNotesDescription.setTextAppearance(Global.getStylesFromTag(sessionManager.getTextFont()));
        binding.tvNotesDescription.setTextSize(sessionManager.getFontSize());
        Global.setTextColor(binding.tvNotesDescription, sessionManager);

        // The nulls are removed from a copy, so the note's own picture list is left unchanged.
        ArrayList<ImageMaster> images = new ArrayList<>(notesMaster.getImageMasterArrayList());
        // EditNotesActivityOld leaves null in place of the pictures it deleted.
        images.removeAll(Collections.singleton((ImageMaster) null));
        // The picture strip and its count reflect only real pictures, so a note whose pictures
        // were all deleted shows no strip.
        binding.lnrImage.setVisibility(images.size() > 0 ? View.VISIBLE : View.GONE);
        binding.tvNotesImageCount.setText(String.valueOf(images.size()));
        for (ImageMaster imageMaster : images) {
            // The bitmap is held in a final local that the listener captures, so each thumbnail
            // opens its own picture rather than the last one decoded.
            final Bitmap bitmap = Global.convertByteToImage(imageMaster.getEventImage());
            // Passing true for attachToParent adds each thumbnail straight into the picture strip,
            // one after another in list order.
            RowImageThumbnailBinding thumbnail = RowImageThumbnailBinding.inflate(inflater, binding.lnrImageList, true);
            thumbnail.ivNotesImage.setImageBitmap(bitmap);
            thumbnail.ivNotesImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bitmap is handed over through ImagesDialog's static setter before the
                    // start, since the intent carries no extra.
                    ImagesDialog.Companion.setBitmap(bitmap);
                    context.startActivity(new Intent(context, ImagesDialog.class));
                }
            });
        }
        // No note holds videos.
        binding.lnrVideo.setVisibility(View.GONE);

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the root view that instantiateItem returned, so removing it undoes that
        // call's addView.
        container.removeView((View) object);
    }
}
