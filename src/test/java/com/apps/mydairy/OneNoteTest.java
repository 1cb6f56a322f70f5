/*
 * Robolectric tests of the single-note screens. @Before seeds notes_Master rows and image_Master
 * pictures through NotesData. open goes through MainActivity's list, so DisplayNotesActivity gets
 * the intent the app builds and MyNotesFragment.notesMasterArrayList is filled; the editors and
 * the picture viewer are then built from intents captured with shadowOf. Two ContentProviders,
 * registered inside the tests that need them, serve a picked picture and take the pictures that
 * share writes. Helpers read both the screen (title, page, snack) and the database (stored,
 * pictures), so each test checks the view and the stored rows together.
 */
package com.apps.mydairy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.apps.fragment.MyNotesFragment;
import com.apps.localdatabase.NotesData;
import com.apps.utils.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Issue 6, one note: the pager, the two editors, share, delete and the picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class OneNoteTest {

    private NotesData db;

    @Before
    public void threeNotes() {
        db = new NotesData(RuntimeEnvironment.getApplication());
        // The list shows the newest first: First, Second (two pictures), Third.
        addNote("n1", "First", "one text", 1700000300000L, 0);
        addNote("n2", "Second", "two text", 1700000200000L, 2);
        addNote("n3", "Third", "three text", 1700000100000L, 0);
    }

    private void addNote(String id, String title, String text, long created, int pictures) {
        ContentValues v = new ContentValues();
        v.put("notes_id", id);
        v.put("notes_title", title);
        v.put("notes_description", text);
        // Dates are written as epoch-millisecond strings. No week, month or year columns are
        // written here, unlike MainScreenTest's insert.
        v.put("notes_created_date", String.valueOf(created));
        v.put("notes_updated_date", String.valueOf(created));
        db.insertData("notes_Master", v);
        for (int i = 0; i < pictures; i++) {
            ContentValues p = new ContentValues();
            p.put("notes_id", id);
            p.put("image_id", id + "-p" + i);
            // Widths of 20 + i give each picture a different size (20 and 21 px for n2), so a test
            // can tell which one was written where.
            p.put("notes_image", Global.convertBitmapToByte(Bitmap.createBitmap(20 + i, 10, Bitmap.Config.ARGB_8888)));
            db.insertData("image_Master", p);
        }
    }

    /** The main screen loads the list; tapping its row opens the pager. */
    private DisplayNotesActivity open(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.lv_notes);
        // Row numbers follow the newest-first list: 0 First, 1 Second, 2 Third.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DisplayNotesActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DisplayNotesActivity.class, intent).setup().get();
    }

    private static String title(Activity a) {
        return ((Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /** The page on screen: the child of the pager at its scroll position. */
    private static View page(DisplayNotesActivity a) {
        // ViewPager keeps the neighbouring pages as children as well, so the looper is idled for
        // layout and the page whose left edge equals the scroll offset is taken.
        ShadowLooper.idleMainLooper();
        ViewPager pager = a.findViewById(R.id.notesPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page on screen");
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar on screen, or null; then lets it run out. */
    static String snack(Activity a) {
        ShadowLooper.idleMainLooper();
        TextView t = a.findViewById(com.google.android.material.R.id.snackbar_text);
        // Returns null when no snackbar view is present, so a missing message fails the equality
        // check instead of throwing.
        String text = t == null ? null : t.getText().toString();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // the snackbar runs out (LENGTH_LONG and its slides), so none is left for the next test
        return text;
    }

    /** Taps a picture slot of an editor and picks "Delete" in its list. */
    private static void deletePicture(Activity edit, int slot) {
        edit.findViewById(slot).performClick();
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The slot's dialog must offer "Delete" at index 2 before it is tapped; the click passes a
        // null view and relies only on the position.
        assertEquals("Delete", items.getAdapter().getItem(2));
        items.performItemClick(null, 2, 2);
    }

    private String stored(String id, String column) {
        try (Cursor c = db.getRowData("notes_Master", "notes_id", id)) {
            // moveToFirst is false once the row is gone, so null here means the note was deleted.
            return c.moveToFirst() ? c.getString(c.getColumnIndexOrThrow(column)) : null;
        }
    }

    private int pictures(String id) {
        try (Cursor c = db.getRowData("image_Master", "notes_id", id)) {
            return c.getCount();
        }
    }

    @Test
    public void pagerShowsTappedNoteAndMovesTitle() {
        DisplayNotesActivity a = open(1);
        ViewPager pager = a.findViewById(R.id.notesPager);
        assertEquals("Second", title(a));
        View page = page(a);
        assertEquals("two text", text(page, R.id.tv_notesDescription));
        // n2 was seeded with two pictures, which the page shows as its picture count.
        assertEquals("2", text(page, R.id.tv_notesImageCount));
        assertEquals(View.GONE, page.findViewById(R.id.lnr_video).getVisibility());

        // With smoothScroll false the pager jumps straight to the item, so the toolbar title is
        // already updated when it is read.
        pager.setCurrentItem(2, false);
        assertEquals("Third", title(a));
        assertEquals("three text", text(page(a), R.id.tv_notesDescription));
        pager.setCurrentItem(0, false);
        assertEquals("First", title(a));
    }

    /** In an editor of note n2: an empty text is refused; a new title and text and one deleted picture are saved. */
    private void refuseThenSave(Activity edit, String title, int pictureSlot) {
        TextView text = edit.findViewById(R.id.edt_notesDescription);
        assertEquals("two text", text.getText().toString());
        // The refused save must leave the stored description unchanged.
        text.setText("");
        edit.findViewById(R.id.tv_Save).performClick();
        assertEquals(edit.getString(R.string.can_not_save_empty_notes), snack(edit));
        assertEquals("two text", stored("n2", "notes_description"));

        ((TextView) edit.findViewById(R.id.edt_notesTitle)).setText(title);
        text.setText("two text, edited");
        // Removes one of n2's two pictures, so a single image_Master row remains after the save.
        deletePicture(edit, pictureSlot);
        edit.findViewById(R.id.tv_Save).performClick();
        assertEquals("two text, edited", stored("n2", "notes_description"));
        assertEquals(1, pictures("n2"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void editSavesAndRefusesEmptyText() {
        DisplayNotesActivity a = open(1);
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_edit));
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(EditNotesActivity.class.getName(), intent.getComponent().getClassName());
        refuseThenSave(Robolectric.buildActivity(EditNotesActivity.class, intent).setup().get(), "Second, edited", R.id.iv_notesImageTwo);
        assertEquals("Second, edited", stored("n2", "notes_title"));
    }

    @Test
    public void oldEditorSavesAndRefusesEmptyText() {
        // Opening any note fills notesMasterArrayList, which the old editor reads by arrPosition;
        // 1 is n2.
        open(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNotesActivityOld.class).putExtra("arrPosition", 1);
        EditNotesActivityOld edit = Robolectric.buildActivity(EditNotesActivityOld.class, intent).setup().get();
        // A blank title is passed, so the save stores the untitled_note string.
        refuseThenSave(edit, "", R.id.iv_notesImageOne);
        assertEquals(edit.getString(R.string.untitled_note), stored("n2", "notes_title"));
        // After saving, the old editor starts DisplayNotesActivity itself, which then shows the
        // new title and one picture.
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(DisplayNotesActivity.class.getName(), next.getComponent().getClassName());
        DisplayNotesActivity shown = Robolectric.buildActivity(DisplayNotesActivity.class, next).setup().get();
        assertEquals(edit.getString(R.string.untitled_note), title(shown));
        assertEquals("1", text(page(shown), R.id.tv_notesImageCount));
    }

    /** An album whose pictures the app loads from the picker's uri. */
    public static class Album extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /** A document provider's columns, with no _data column. */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // No path can come from this cursor, so the picture's bytes can only be read through
            // openFile.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name"});
            cursor.addRow(new Object[]{"picked.png"});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every uri under this authority serves the same picture, read-only.
            return ParcelFileDescriptor.open(picked(), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }

        static File picked() {
            // The 30×10 PNG is written into the cache directory on first use and reused
            // afterwards; its width differs from the seeded pictures.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
            if (!file.exists()) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    // A write failure turns into a test failure instead of leaving an empty file
                    // behind.
                    throw new AssertionError(e);
                }
            }
            return file;
        }
    }

    /** The pickers' result reaches the editor after a rotation, and another rotation comes before saving. */
    @Test
    public void editorKeepsPickedPictureAcrossRotations() {
        DisplayNotesActivity a = open(1);
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_edit));
        ActivityController<EditNotesActivity> edit = Robolectric.buildActivity(EditNotesActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        // n2 has two pictures, so the third slot is empty and offers the source choice; item 0 is
        // the album.
        edit.get().findViewById(R.id.iv_notesImageThree).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // from the album
        // The request code is taken before the rotation, because the result has to be delivered
        // with that same code.
        int request = shadowOf(edit.get()).getNextStartedActivityForResult().requestCode;
        edit.recreate();
        Robolectric.setupContentProvider(Album.class, "album");
        // The result goes to the recreated instance, and the second rotation checks that the
        // picked picture survives until saving: two seeded pictures plus the picked one make 3.
        shadowOf(edit.get()).callOnActivityResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://album/1")));
        edit.recreate();
        edit.get().findViewById(R.id.tv_Save).performClick();
        assertEquals(3, pictures("n2"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // MediaStore decodes the picked picture with ImageDecoder
    public void oldEditorKeepsPickedPictureAndDateAcrossRotation() {
        Robolectric.setupContentProvider(Album.class, "album");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNotesActivityOld.class).putExtra("arrPosition", 1);
        ActivityController<EditNotesActivityOld> edit = Robolectric.buildActivity(EditNotesActivityOld.class, intent).setup();
        edit.get().findViewById(R.id.iv_notesImageThree).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // from the album
        Intent chooser = shadowOf(edit.get()).getNextStartedActivityForResult().intent;
        // receiveResult finds the request by the chooser intent that was started, not by its
        // request code.
        shadowOf(edit.get()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://album/1")));
        edit.recreate();
        edit.get().findViewById(R.id.tv_Save).performClick();
        assertEquals(3, pictures("n2"));
        // addNote writes no notes_year, so this value is set by the save.
        assertEquals("2023", stored("n2", "notes_year")); // from the note's day, 2023-11-14
    }

    /** Robolectric has no media provider: this one takes the pictures that share inserts. */
    public static class Media extends ContentProvider {
        /**
         * Counts inserts so that each one returns the next id: the first picture gets .../media/1
         * and the second .../media/2.
         */
        int inserted;
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, ++inserted); }
        /**
         * Reports one row changed for any update.
         */
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 1; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
    }

    @Test
    public void shareSendsTextOrPicturesWithText() {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        DisplayNotesActivity a = open(0);
        ByteArrayOutputStream[] written = {new ByteArrayOutputStream(), new ByteArrayOutputStream()};
        for (int i = 0; i < 2; i++) {
            // Captures the bytes written to media/1 and media/2 so each shared picture can be
            // decoded afterwards.
            shadowOf(a.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/" + (i + 1)), written[i]);
        }
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_share));
        // The started activity is a chooser; the real send intent is in EXTRA_INTENT.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // A note without pictures is shared as a plain ACTION_SEND whose text ends with the title
        // and the description.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nFirst\none text\n\n"));

        ((ViewPager) a.findViewById(R.id.notesPager)).setCurrentItem(1);
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_share)); // pictures need the storage permission
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // Answering the request with a denial shows a toast and starts no share.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("You have denied this permission.", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_share));
        send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> pictures = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, pictures.size());
        assertEquals("content://media/external/images/media/2", pictures.get(1).toString());
        // The second stream decodes to width 21, which matches n2's second picture (20 + 1), so
        // the pictures are sent in stored order.
        assertEquals(21, BitmapFactory.decodeByteArray(written[1].toByteArray(), 0, written[1].size()).getWidth());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nSecond\ntwo text\n\n"));
    }

    private void confirmDelete(DisplayNotesActivity a) {
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_delete));
        // The confirm dialog uses its own btn_Positive view rather than a standard dialog button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Positive).performClick();
    }

    @Test
    public void deleteRemovesRowsAndMovesOn() {
        DisplayNotesActivity a = open(1);
        confirmDelete(a);
        // Deleting removes both the note row and its pictures, and drops the note from the shared
        // list.
        assertEquals(null, stored("n2", "notes_title"));
        assertEquals(0, pictures("n2"));
        assertEquals(2, MyNotesFragment.notesMasterArrayList.size());
        // After deleting a note that is not the last one, the pager shows the note that took its
        // position.
        assertEquals("Third", title(a));
        assertEquals("three text", text(page(a), R.id.tv_notesDescription));

        confirmDelete(a); // the last one: back to the one before
        assertEquals(null, stored("n3", "notes_title"));
        assertEquals("First", title(a));
        assertFalse(a.isFinishing());
        confirmDelete(a); // none left: the screen closes
        assertEquals(0, db.getNotesCount());
        assertTrue(a.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // MediaStore decodes the saved file with ImageDecoder
    public void thumbnailOpensViewerThatSavesPng() throws Exception {
        DisplayNotesActivity a = open(1);
        ImageView thumb = page(a).findViewById(R.id.iv_notesImage); // the first picture
        thumb.performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagesDialog.class.getName(), intent.getComponent().getClassName());
        // The thumbnail's bitmap is kept so the viewer's image and the saved file can be compared
        // with it.
        Bitmap shown = ((BitmapDrawable) thumb.getDrawable()).getBitmap();

        // Saving the picture needs the storage permission, so it is granted before the viewer is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImagesDialog viewer = Robolectric.buildActivity(ImagesDialog.class, intent).setup().get();
        assertEquals(shown, ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.iv_NotesImage)).getDrawable()).getBitmap());
        viewer.findViewById(R.id.tv_save).performClick();
        assertEquals("Image Successfully Saved.", snack(viewer));
        // The viewer writes one PNG into a MyNotesDairy folder under external storage, with the
        // thumbnail's width.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "MyNotesDairy").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals(shown.getWidth(), BitmapFactory.decodeStream(in).getWidth());
        }

        // Cancel finishes the viewer.
        viewer.findViewById(R.id.tv_Cancel).performClick();
        assertTrue(viewer.isFinishing());
    }
}
