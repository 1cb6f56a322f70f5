/*
 * Shows the notes in MyNotesFragment's static list one per page in a ViewPager, keeps the toolbar
 * title matched to the visible page, and offers edit, share and delete from the options menu. The
 * static arrayPosition is the shared cursor. It is read from the launching intent, updated on page
 * selection and after a deletion, and used by every menu action to pick its note. onResume
 * rebuilds the pager adapter from the shared list and moves to arrayPosition. Sharing goes
 * straight to a chooser, or first through a permission request whose result re-enters the same
 * share path.
 */
package com.apps.mydairy;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.apps.adapter.DisplayNotesPagerAdapter;
import com.apps.fragment.MyNotesFragment;
import com.apps.localdatabase.NotesData;
import com.apps.model.NotesMaster;
import com.apps.utils.Global;
import com.apps.utils.SessionManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DisplayNotesActivity extends AppCompatActivity{
    /**
     * Index into MyNotesFragment.notesMasterArrayList of the note on screen. It is static, so it
     * is shared by every instance and outlives one. Menu actions and onResume index the list with
     * it, so it must stay inside the list bounds.
     */
    public static int arrayPosition;
    public static NotesMaster mNotesData;
    /**
     * Note read by shareMultipleImagesOrVideo, which takes no note parameter. It must be assigned
     * from arrayPosition just before each share call.
     */
    public static NotesMaster shareNotesMaster;
    private NotesData dbHelper;
    private Toolbar mToolbar;
    private String whatToShare;
    private Dialog shareOptionAlert;
    private EmojiconTextView toolbar_title_;
    private SessionManager sessionManager;
    private AdView mAdView;
    private ViewPager notesPager;
    private DisplayNotesPagerAdapter displayNotesPagerAdapter;

    /**
     * Request code that onRequestPermissionsResult matches to resume sharing.
     */
    private static final int SHARE_ALL_PERMISSION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_pager);

        setContents();

    }

    /**
     * Sets up helpers, theme, toolbar, ad view and page listener. The pager adapter is not set
     * here; onResume, which runs after onCreate, creates and attaches it.
     */
    private void setContents() {
        dbHelper = new NotesData(DisplayNotesActivity.this);
        sessionManager = new SessionManager(this);
        notesPager = findViewById(R.id.notesPager);

        // The first child of the content frame is the root inflated from activity_display_pager,
        // so the theme is applied to the whole layout.
        ViewGroup viewGroup = (ViewGroup) ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        Global.setTheme(viewGroup, sessionManager);

        Global.printLog("getIntent()===", "======" + getIntent());

        // With no "arrayPosition" extra the index falls back to 0. With no intent at all, the
        // static keeps whatever value it last held.
        if (getIntent() != null) {
            arrayPosition = getIntent().getIntExtra("arrayPosition", 0);
        }

        // This local shadows the static field of the same name and is used only for the first
        // title. An empty list or an out-of-range index throws IndexOutOfBoundsException here.
        NotesMaster mNotesData = MyNotesFragment.notesMasterArrayList.get(arrayPosition);

        mToolbar = findViewById(R.id.toolbar);
        toolbar_title_ = mToolbar.findViewById(R.id.toolbar_title_);
        mToolbar.setTitle(mNotesData.getNotesTitle());

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // START :: CODE FOR ADMOB VIEW
        mAdView = findViewById(R.id.adView);

        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Only non-subscribers request an ad. The listener is attached either way, and onAdLoaded
        // checks the subscription again before it shows the view.
        if (!sessionManager.getSubscription()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        }

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                if (!sessionManager.getSubscription()) {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            }

        });

        // END :: CODE FOR ADMOB VIEW

        notesPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int arrPosition) {

                // Keeps the shared cursor equal to the visible page, so edit, share and delete act
                // on the note being read. The title font and colour are applied again after each
                // setTitle.
                arrayPosition = arrPosition;
                mToolbar.setTitle(MyNotesFragment.notesMasterArrayList.get(arrayPosition).getNotesTitle());
                mToolbar.setTitleTextAppearance(getApplicationContext(), Global.getStylesFromTag(sessionManager.getTextFont()));
                Global.setTextColor(mToolbar, sessionManager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps repeated menu creation from stacking duplicate items.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_edit, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_edit:
                // The editor receives the index under the key "arrPosition", not the
                // "arrayPosition" key this activity reads. Finishing here means Back from the
                // editor does not return to this screen.
                Intent intent = new Intent(DisplayNotesActivity.this, EditNotesActivity.class);
                intent.putExtra("arrPosition", arrayPosition);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
                return true;
            case R.id.action_share:
                // Write permission is needed only for a note with images, because image sharing
                // inserts bitmaps into MediaStore. Both rationale branches make the same request,
                // and the answer arrives in onRequestPermissionsResult under SHARE_ALL_PERMISSION.
                if (!MyNotesFragment.notesMasterArrayList.get(arrayPosition).getImageMasterArrayList().isEmpty()
                        && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                SHARE_ALL_PERMISSION);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                SHARE_ALL_PERMISSION);
                    }
                } else {

                        // shareNotesMaster must be set before shareMultipleImagesOrVideo runs,
                        // because that method reads the note from this field.
                        shareNotesMaster = MyNotesFragment.notesMasterArrayList.get(arrayPosition);

                        int imageCount = MyNotesFragment.notesMasterArrayList.get(arrayPosition).getImageMasterArrayList().size();
                        // A note with no images is shared as plain text. Any other count takes the
                        // image branch, so the else-if test always holds when it is reached.
                        if (( imageCount== 0)) {
                            shareMultipleImagesOrVideo("OnlyNotes");

                        } else if (imageCount != 0) {
                                shareMultipleImagesOrVideo("Image");
                                Global.printLog("images ", "only available");

                        }
                    }

                return true;

            case R.id.action_delete:
                showDeleteAlertDialog();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private void showShareOptionDialog() {
        whatToShare = "Image";
        shareOptionAlert = new Dialog(this);
        shareOptionAlert.setContentView(R.layout.alert_share_option);
        shareOptionAlert.setCanceledOnTouchOutside(true);
        shareOptionAlert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView tv_cancel, tv_share;
        RadioGroup radioGroup;

        tv_cancel = shareOptionAlert.findViewById(R.id.tv_cancel);
        tv_share = shareOptionAlert.findViewById(R.id.tv_share);
        radioGroup = shareOptionAlert.findViewById(R.id.radioGroup);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_image) {
                    whatToShare = "Image";
                } else if (checkedId == R.id.rb_video) {
                    whatToShare = "Video";
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                shareOptionAlert.dismiss();

            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                shareMultipleImagesOrVideo(whatToShare);
                shareOptionAlert.dismiss();

            }
        });

        shareOptionAlert.show();


    }

    /**
     * Builds the shared text as the created date in the user's date format plus a newline, then
     * the title plus a newline, then the description plus two newlines. The title is left out when
     * it equals the untitled-note string, ignoring case. For example, an untitled note gives date
     * + "\n" + description + "\n\n". "OnlyNotes" sends this text alone. "Image" also attaches one
     * MediaStore URI per image.
     */
    private void shareMultipleImagesOrVideo(String whatToShare) {

        String dateLine = Global.longToCustomDate(shareNotesMaster.getNotesCreatedDate(), new SimpleDateFormat(sessionManager.getDateFormat())) + "\n";

        String finalOutPut = (dateLine
                + (shareNotesMaster.getNotesTitle().equalsIgnoreCase(getString(R.string.untitled_note)) ? "" : shareNotesMaster.getNotesTitle() + "\n")) + (shareNotesMaster.getNotesDescription() + "\n\n");

        Intent intent = null;
        if (whatToShare.equalsIgnoreCase("OnlyNotes")) {
            // A single ACTION_SEND with text/plain carries only EXTRA_TEXT and EXTRA_SUBJECT,
            // which are added below for both branches.
            intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
        } else if (whatToShare.equalsIgnoreCase("Image")) {

            intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
            // Read permission on the URIs is granted so the receiving app can open the inserted
            // images.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            ArrayList<Uri> files = new ArrayList<>();
            for (int i = 0; i < shareNotesMaster.getImageMasterArrayList().size(); i++) {

                // Null entries are skipped, so the URI list can be shorter than the note's image
                // list.
                if (shareNotesMaster.getImageMasterArrayList().get(i) != null) {

                    // Each stored image byte array is decoded to a Bitmap, and getImageUri then
                    // writes it into MediaStore to obtain a shareable URI.
                    Bitmap bm = Global.convertByteToImage(shareNotesMaster.getImageMasterArrayList().get(i).getEventImage());

                    files.add(getImageUri(bm));
                }
            }
            intent.setType("image/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        }

        intent.putExtra(android.content.Intent.EXTRA_TEXT, finalOutPut);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The chooser lets the user pick the target app. EXTRA_TEXT goes along with the images, so
        // targets that accept both get the note text too.
        startActivity(Intent.createChooser(intent, getString(R.string.choose_any)));

    }

    /**
     * Inserts the bitmap into the device image store with the app name as its title. It returns
     * the content URI parsed from the path string that insertImage gives back. Each call adds
     * another image to the store.
     */
    public Uri getImageUri(Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), inImage, getResources().getString(R.string.app_name), null);

        Global.printLog("getImageUri", "====Uri.parse(path)==========" + Uri.parse(path));

        return Uri.parse(path);
    }


    /**
     * Confirmation dialog whose positive button deletes the current note from the database and the
     * shared list, then moves the pager to a valid page or closes the screen.
     */
    private void showDeleteAlertDialog() {
        String warningTitle = getResources().getString(R.string.warning);
        String warningMessage = getResources().getString(R.string.warning_for_delete);

        final Dialog dialog = new Dialog(DisplayNotesActivity.this, R.style.DialogTheme);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(true);

        TextView tv_Message = dialog.findViewById(R.id.tv_Message);
        TextView tv_Title = dialog.findViewById(R.id.tv_Title);

        Button btn_Negative = dialog.findViewById(R.id.btn_Negative);
        Button btn_Positive = dialog.findViewById(R.id.btn_Positive);

        btn_Negative.setText(getResources().getString(R.string.cancel_normal));
        btn_Positive.setText(getResources().getString(R.string.delete));
        tv_Message.setText(warningMessage);
        tv_Title.setText(warningTitle);

        btn_Positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tables are cleared with the same note id, so the note's images are removed
                // together with the note row.
                String[] delargs = {MyNotesFragment.notesMasterArrayList.get(arrayPosition).getNotesID()};
                dbHelper.deleteRowData("notes_Master", "notes_id LIKE ?", delargs);
                dbHelper.deleteRowData("image_Master", "notes_id LIKE ?", delargs);
                MyNotesFragment.notesMasterArrayList.remove(arrayPosition);

                // step back only when the removed note was the last one in the list
                int newArrayPos = 0;
                // Worked cases: with 3 notes, deleting index 2 leaves size 2, and 2 >= 2 gives
                // position 1. Deleting index 0 keeps position 0, which now shows the former second
                // note. Deleting the only note gives -1, which closes the activity.
                if (arrayPosition >= MyNotesFragment.notesMasterArrayList.size()) {
                    newArrayPos = arrayPosition - 1;
                } else {
                    newArrayPos = arrayPosition;
                }

                if (newArrayPos < 0) {
                    dialog.dismiss();
                    finish();
                } else {
                    mToolbar.setTitle(MyNotesFragment.notesMasterArrayList.get(newArrayPos).getNotesTitle());
                    mToolbar.setTitleTextAppearance(getApplicationContext(), Global.getStylesFromTag(sessionManager.getTextFont()));
                    Global.setTextColor(mToolbar, sessionManager);
                    // A fresh adapter is built over the shortened list so the pager drops the
                    // deleted page instead of reusing stale page state.
                    displayNotesPagerAdapter = new DisplayNotesPagerAdapter(DisplayNotesActivity.this, MyNotesFragment.notesMasterArrayList);
                    notesPager.setAdapter(displayNotesPagerAdapter);
                    displayNotesPagerAdapter.notifyDataSetChanged();
                    notesPager.invalidate();
                    notesPager.setCurrentItem(newArrayPos);
                    // The cursor is stored after the move so later menu actions index the note now
                    // shown.
                    arrayPosition = newArrayPos;
                    dialog.dismiss();
                }
            }
        });

        // if button is clicked, close the custom dialog
        btn_Negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Runs after onCreate and again on every return to this screen. It rebuilds the adapter from
     * the shared list so the pages match the list's current contents, then moves to arrayPosition
     * and refreshes the title.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            displayNotesPagerAdapter = new DisplayNotesPagerAdapter(DisplayNotesActivity.this, MyNotesFragment.notesMasterArrayList);
            notesPager.setAdapter(displayNotesPagerAdapter);
            displayNotesPagerAdapter.notifyDataSetChanged();
            notesPager.invalidate();
            notesPager.setCurrentItem(arrayPosition);
            mToolbar.setTitle(MyNotesFragment.notesMasterArrayList.get(arrayPosition).getNotesTitle());
            mToolbar.setTitleTextAppearance(getApplicationContext(), Global.getStylesFromTag(sessionManager.getTextFont()));
            Global.setTextColor(mToolbar, sessionManager);
        } catch (Exception e) {
            // Any failure, such as an empty list or an out-of-range index, is only printed. The
            // screen then stays without an adapter or with its old title.
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        // This repeats the granted path of the share menu item. A denial says so; an empty
        // result does nothing.
        if (requestCode == SHARE_ALL_PERMISSION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // The note is re-read at arrayPosition when the answer arrives, so it is the note
                // selected at that moment.
                shareNotesMaster = MyNotesFragment.notesMasterArrayList.get(arrayPosition);

                int imageCount = MyNotesFragment.notesMasterArrayList.get(arrayPosition).getImageMasterArrayList().size();
                if (( imageCount== 0)) {
                    shareMultipleImagesOrVideo("OnlyNotes");

                } else if (imageCount != 0) {
                    shareMultipleImagesOrVideo("Image");
                    Global.printLog("images ", "only available");

                }
            } else if (grantResults.length > 0) {
                // Only an explicit denial shows a toast. Sharing is not retried, and the user must
                // pick Share again.
                Global.showToastMessage(this, "You have denied this permission.");
            }

        }

    }
}
