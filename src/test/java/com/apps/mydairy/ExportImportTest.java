/*
 * Runs the settings screen's export, share, import, Drive backup and PDF paths end to end under
 * Robolectric. setUp runs AsyncTask work inline, opens SettingActivity and seeds note a half a day
 * after MARCH_10 and note c 60 days before it. otherDatabase builds another file holding a changed
 * c and a new b with a picture. Every import path ends in assertMerged, which checks the dialog
 * text and a single query over both tables. latest and message idle the main looper before they
 * read the newest dialog.
 */
package com.apps.mydairy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import com.apps.localdatabase.NotesData;
import com.apps.utils.FilePickerActivity;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ExportImportTest {
    /**
     * DAY is 24 × 3600 × 1000 = 86400000 ms, and notes are placed whole or half days away from
     * MARCH_10.
     */
    private static final long DAY = 86400000L, MARCH_10 = 1710028800000L; // 2024-03-10 00:00 UTC
    /**
     * The public Documents folder that device exports and PDFs are written into and that the
     * import list reads from.
     */
    private final File appFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "MyNotesDairy");
    private SettingActivity settings;

    @Before
    public void setUp() {
        // AsyncTask background work runs inline on the test thread, so its result is waiting when
        // the click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SQLiteDatabase live = new NotesData(settings).getWritableDatabase();
        addNote(live, "a", "live only", MARCH_10 + DAY / 2, null);
        addNote(live, "c", "old text", MARCH_10 - 60 * DAY, null);
        live.close();
    }

    /**
     * Writes a note titled "Title <id>" and, when a picture is given, one image_Master row with
     * image id id + "1".
     */
    private static void addNote(SQLiteDatabase db, String id, String text, long created, byte[] picture) {
        ContentValues note = new ContentValues();
        note.put("notes_id", id);
        note.put("notes_title", "Title " + id);
        note.put("notes_description", text);
        note.put("notes_created_date", String.valueOf(created));
        db.insert("notes_Master", null, note);
        if (picture != null) {
            ContentValues image = new ContentValues();
            image.put("notes_id", id);
            image.put("image_id", id + "1");
            image.put("notes_image", picture);
            db.insert("image_Master", null, image);
        }
    }

    /** Another device's database: note b with a picture, and note c with new text. */
    private File otherDatabase(File file) {
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        new NotesData(settings).onCreate(db);
        addNote(db, "c", "new text", MARCH_10, null);
        addNote(db, "b", "imported", MARCH_10, new byte[]{1, 2, 3});
        db.close();
        return file;
    }

    /**
     * The query lists notes sorted by id as id:text, joined with commas, then a space, then each
     * image's notes_id followed by its blob in hex. a stays, c takes the file's text, and b
     * arrives with bytes 01 02 03.
     */
    private void assertMerged() {
        assertEquals("Application data is imported from cloud successfully.", message());
        assertEquals("a:live only,b:imported,c:new text b010203", DatabaseUtils.stringForQuery(new NotesData(settings).getReadableDatabase(),
                "SELECT (SELECT group_concat(notes_id || ':' || notes_description) FROM (SELECT * FROM notes_Master ORDER BY notes_id))"
                + " || ' ' || (SELECT group_concat(notes_id || hex(notes_image)) FROM image_Master)", null));
    }

    private static Dialog latest() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private static String message() {
        return ((TextView) latest().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * The live database bytes, which every exported copy must equal byte for byte.
     */
    private byte[] database() throws Exception {
        return Files.readAllBytes(settings.getDatabasePath("MyNotes.db").toPath());
    }

    @Test
    public void exportToDeviceWritesDatedBackup() throws Exception {
        settings.findViewById(R.id.tv_exportDatabase).performClick();
        latest().findViewById(R.id.tv_device).performClick();
        assertEquals("Application data is exported to device successfully.", message());
        // The name must be MyDairy_Backup, four digits, five underscore-led two-digit fields, then
        // .db.
        File[] backups = appFolder.listFiles((dir, name) -> name.matches("MyDairy_Backup\\d{4}(_\\d\\d){5}\\.db"));
        assertEquals(1, backups.length);
        assertArrayEquals(database(), Files.readAllBytes(backups[0].toPath()));

        // Storage that can't be written: a file holds the folder's name.
        backups[0].delete();
        appFolder.delete();
        // A plain file now stands where the folder should be, so the second export can only fail,
        // and a toast reports it.
        appFolder.createNewFile();
        settings.findViewById(R.id.tv_exportDatabase).performClick();
        latest().findViewById(R.id.tv_device).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Error while creating the file.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportAndShareOffersDownloadsCopyThroughFileProvider() throws Exception {
        // Share starts a chooser that wraps ACTION_SEND; its stream is a content URI of the app's
        // provider, and the copy itself is written to Downloads.
        settings.findViewById(R.id.tv_exportShare).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + Intent.ACTION_SEND, chooser.getAction() + send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.apps.mydairy.provider", uri.getScheme() + "://" + uri.getAuthority());
        File[] copies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, copies.length);
        assertArrayEquals(database(), Files.readAllBytes(copies[0].toPath()));
        // Querying with no projection gives the display name and then the size, which must match
        // the Downloads copy.
        Cursor shared = settings.getContentResolver().query(uri, null, null, null, null);
        shared.moveToFirst();
        assertEquals(copies[0].getName() + copies[0].length(), shared.getString(0) + shared.getLong(1));
        shared.close();
    }

    @Test
    public void importFromListMergesBackupAndRemembersIt() {
        settings.findViewById(R.id.tv_importDatabase).performClick();
        latest().findViewById(R.id.tv_device).performClick();
        Intent list = shadowOf(settings).getNextStartedActivity();
        ListAppFolderFilesActivity files = Robolectric.buildActivity(ListAppFolderFilesActivity.class, list).setup().get();
        // No backup exists yet, so the empty message shows; the next build, after the file is
        // written, lists it.
        assertEquals(View.VISIBLE, files.findViewById(R.id.tv_noNotesMsg).getVisibility());

        otherDatabase(new File(appFolder, "MyDairy_Backup2024.db"));
        files = Robolectric.buildActivity(ListAppFolderFilesActivity.class, list).setup().get();
        // No import has happened yet, so the recent-files label is hidden.
        assertEquals(View.GONE, files.findViewById(R.id.tv_lblRecent).getVisibility());
        ((LinearLayout) files.findViewById(R.id.lnr_files)).getChildAt(0).performClick();
        // Picking a row finishes the list screen and hands the import to settings.
        assertTrue(files.isFinishing());
        assertMerged();

        // A third build is expected to show the imported file under recent files.
        files = Robolectric.buildActivity(ListAppFolderFilesActivity.class, list).setup().get();
        LinearLayout recent = files.findViewById(R.id.lnr_recentFiles);
        assertEquals("MyDairy_Backup2024.db", ((TextView) recent.getChildAt(0).findViewById(R.id.tv_fileName)).getText());
    }

    /** Stands for the system's document provider, which answers a query with no projection with its default columns. */
    public static class PickedDocuments extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // _display_name is not the first column, so seeing picked.db in the restore question
            // checks that the name is looked up by column name.
            MatrixCursor cursor = new MatrixCursor(new String[]{"document_id", "mime_type", "_display_name", "last_modified", "flags", "_size"});
            cursor.addRow(new Object[]{1, "application/x-sqlite3", "picked.db", MARCH_10, 0, 20480});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void importFromPickedFileMerges() throws Exception {
        // Registers the provider under picked.documents and serves the built file as the stream
        // behind the picked URI.
        Robolectric.setupContentProvider(PickedDocuments.class, "picked.documents");
        Uri picked = Uri.parse("content://picked.documents/1");
        File file = otherDatabase(new File(settings.getCacheDir(), "picked.db"));
        shadowOf(settings.getContentResolver()).registerInputStream(picked, new FileInputStream(file));
        settings.findViewById(R.id.tv_importDatabase).performClick();
        latest().findViewById(R.id.tv_cloud).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivityForResult().intent;
        // The cloud option starts a chooser for a result, and its inner intent asks for the
        // application/x-sqlite3 type.
        assertEquals("application/x-sqlite3", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(settings).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("Do you want to restore from file picked.db?", message());
        ((android.app.AlertDialog) latest()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Confirming the restore question runs the same merge as the other import paths.
        assertMerged();
    }

    @Test
    public void filePickerReturnsPickedPathAndItMerges() {
        // The picker lists external storage with MyNotesDairy first; the first click opens that
        // folder and the second picks old.db, which comes back in the file_path extra.
        File file = otherDatabase(new File(Environment.getExternalStorageDirectory(), "MyNotesDairy/old.db"));
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class).setup().get();
        assertEquals("MyNotesDairy", ((File) picker.getListView().getItemAtPosition(0)).getName());
        picker.getListView().performItemClick(null, 0, 0); // opens the folder
        picker.getListView().performItemClick(null, 0, 0); // picks old.db
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(file.getPath(), result.getStringExtra("file_path"));
        // The picker's result is handed to settings under REQUEST_FILE_PICKER, as the real round
        // trip would do.
        shadowOf(settings).callOnActivityResult(SettingActivity.REQUEST_FILE_PICKER, shadowOf(picker).getResultCode(), result);
        assertMerged();
    }

    @Test
    public void driveBackupUploadsDatabase() throws Exception {
        settings.findViewById(R.id.tv_googleDriveSync).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        ActivityController<CloudExportActivity> cloud = Robolectric.buildActivity(CloudExportActivity.class, intent).setup();
        assertTrue(message().startsWith("Application data is exported to Google Drive successfully. MyDairy_Backup"));
        // The upload is read back from drive/application/x-sqlite3 under the app's external files
        // folder.
        File[] uploaded = new File(settings.getExternalFilesDir(null), "drive/application/x-sqlite3").listFiles();
        assertEquals(1, uploaded.length);
        assertArrayEquals(database(), Files.readAllBytes(uploaded[0].toPath()));

        uploaded[0].delete();
        cloud.recreate(); // a rotation uploads no second backup
        ShadowLooper.idleMainLooper();
        assertEquals(0, uploaded[0].getParentFile().listFiles().length);

        settings.deleteDatabase("MyNotes.db"); // nothing to upload
        Robolectric.buildActivity(CloudExportActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("Error while creating the file.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void importOfDatabaseWithoutNotesKeepsNotesAndSaysSo() {
        File file = new File(Environment.getExternalStorageDirectory(), "MyNotesDairy/other.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase other = SQLiteDatabase.openOrCreateDatabase(file, null);
        other.execSQL("CREATE TABLE other (x TEXT)");
        other.close();
        // A file whose only table is unrelated is given as the picked path; a snackbar refuses it,
        // and the two seeded notes stay.
        shadowOf(settings).callOnActivityResult(SettingActivity.REQUEST_FILE_PICKER, Activity.RESULT_OK, new Intent().putExtra("file_path", file.getPath()));
        assertEquals("Invalid file type.Please choose valid file!", OneNoteTest.snack(settings));
        assertEquals(2, new NotesData(settings).getNotesCount());
    }

    /** Export to Device, then the PDF's text. */
    private String pdfText() throws Exception {
        // Clicks Device in the open export dialog, then polls at most 600 times 50 ms, 30 seconds
        // in all, while the saving dialog is still showing.
        latest().findViewById(R.id.tv_device).performClick();
        Dialog saving = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 600 && saving.isShowing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // the snackbar runs out (LENGTH_LONG and its slides), so none is left for the next test
        // Exactly one PDF is expected, and it is deleted after reading so the next call finds only
        // its own.
        File[] pdfs = appFolder.listFiles((dir, name) -> name.endsWith(".pdf"));
        assertEquals(1, pdfs.length);
        PdfReader reader = new PdfReader(pdfs[0].getPath());
        String text = "";
        // PdfReader numbers pages from 1.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text += PdfTextExtractor.getTextFromPage(reader, page);
        }
        reader.close();
        pdfs[0].delete();
        return text;
    }

    @Test
    public void exportToPdfAllEntriesOrOnlyTheDateRange() throws Exception {
        // A third note, 90 days before MARCH_10, whose text ends in U+2600, puts plain text and an
        // emoji on one line.
        addNote(new NotesData(settings).getWritableDatabase(), "d", "Sunset at 7pm \u2600", MARCH_10 - 90 * DAY, null);
        settings.findViewById(R.id.tv_exportToPDF).performClick();
        ((AlertDialog) latest()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Positive with the first option, which is preselected, exports every entry.
        String all = pdfText();
        assertTrue(all, all.contains("Title a") && all.contains("live only") && all.contains("Title c") && all.contains("old text"));
        // The emoji font's copy of each title and line shows only its emoji.
        assertTrue(all, all.contains("Sunset at 7pm \u2600"));
        // Run-together forms such as "Titlea" must not appear in the extracted text.
        assertFalse(all, all.contains("Titlea") || all.contains("liveonly") || all.contains("Sunsetatpm"));
        assertTrue(all, all.indexOf("live only") < all.indexOf("Title c")); // newest first

        settings.findViewById(R.id.tv_exportToPDF).performClick();
        AlertDialog choice = (AlertDialog) latest();
        choice.getListView().performItemClick(null, 1, 1); // Date Range: opens the MaterialDatePicker
        choice.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Confirming with no picked range shows this message instead of exporting.
        assertEquals("Please select date range", message());
        // Passes the range from one day before MARCH_10 to MARCH_10 along with the notes list that
        // SettingActivity keeps.
        settings.initiateNewExportBuilder(MARCH_10 - DAY, MARCH_10, SettingActivity.Companion.getNotesMasterArrayList());
        ((AlertDialog) latest()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Note a, half a day after the end value, must be included, so the end counts as a whole
        // day; note c, 60 days before, must not.
        String range = pdfText();
        assertTrue(range, range.contains("live only"));
        assertFalse(range, range.contains("old text"));
    }
}
