/*
 * Runs NotesData, the helper over MyNotes.db, against Robolectric's SQLite. The first test takes
 * notes and images through insert, sorted read, update, image lookup, delete, count and reset. The
 * second test repeats the import steps. It builds a second file with the helper's own onCreate
 * schema and expects deleteAll to clear the live notes that the file also holds. It then copies
 * the file's rows into the live database one table at a time. note, image and texts build rows and
 * flatten cursors so that each check compares one value.
 */
package com.apps.localdatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotesDataTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The creation time is epoch milliseconds held as text, the form the sort is done on.
     */
    private static ContentValues note(String id, String text, String created) {
        ContentValues values = new ContentValues();
        values.put("notes_id", id);
        values.put("notes_description", text);
        values.put("notes_created_date", created);
        return values;
    }

    /**
     * The fixed two-byte blob is what later image reads are compared against.
     */
    private static ContentValues image(String notesId, String imageId) {
        ContentValues values = new ContentValues();
        values.put("notes_id", notesId);
        values.put("image_id", imageId);
        values.put("notes_image", new byte[]{1, 2});
        return values;
    }

    /**
     * Reads the cursor in its own order into "text;" pieces and closes it.
     */
    private static String texts(Cursor cursor) {
        StringBuilder texts = new StringBuilder();
        while (cursor.moveToNext()) {
            texts.append(cursor.getString(cursor.getColumnIndexOrThrow("notes_description"))).append(';');
        }
        cursor.close();
        return texts.toString();
    }

    /** Insert, update, delete and count as the editors and the list use them; newest first by milliseconds. */
    @Test
    public void notesAreInsertedUpdatedDeletedAndCounted() {
        NotesData db = new NotesData(app);
        // "900" has fewer digits than "1000", so a descending text sort would put "older" first;
        // expecting "newer;older;" checks that the order is numeric.
        db.insertData("notes_Master", note("a", "older", "900"));
        db.insertData("notes_Master", note("b", "newer", "1000"));
        db.insertData("image_Master", image("a", "img"));
        assertEquals(2, db.getNotesCount());
        assertEquals("newer;older;", texts(db.getNotesSortData("notes_Master", "notes_created_date", "DESC")));

        ContentValues edit = new ContentValues();
        edit.put("notes_description", "edited");
        // The returned value is the number of rows changed; the LIKE argument has no wildcard, so
        // only note a matches.
        assertEquals(1, db.updateRowData("notes_Master", edit, "notes_id LIKE ?", new String[]{"a"}));
        assertEquals("edited;", texts(db.getRowData("notes_Master", "notes_id", "a")));
        assertArrayEquals(new byte[]{1, 2}, db.getNotesImage("image_Master", "img"));
        // An unknown image id gives null, not an empty array.
        assertNull(db.getNotesImage("image_Master", "none"));
        assertTrue(db.getIsImageExists("img", "image_id LIKE ?", new String[]{"img"}));

        assertEquals(1, db.deleteRowData("notes_Master", "notes_id LIKE ?", new String[]{"a"}));
        // The image row is removed by its own delete on image_Master, keyed by the same notes_id
        // as the note.
        assertEquals(1, db.deleteRowData("image_Master", "notes_id LIKE ?", new String[]{"a"}));
        assertFalse(db.getIsImageExists("img", "image_id LIKE ?", new String[]{"img"}));
        assertEquals(1, db.getNotesCount());
        // After resetDatabase, getNotesCount is 0.
        db.resetDatabase();
        assertEquals(0, db.getNotesCount());
    }

    /** The import's steps (SettingActivity.ImportDatabaseFileTask) merge a second file into MyNotes.db. */
    @Test
    public void importMergesASecondDatabaseFile() {
        NotesData live = new NotesData(app);
        live.insertData("notes_Master", note("a", "only here", "1"));
        live.insertData("notes_Master", note("b", "old b", "2"));
        live.insertData("image_Master", image("b", "old"));
        // The second file sits in the app's database folder under IMPORTED_DATABASE_NAME and
        // receives the live schema through the helper's own onCreate.
        String path = app.getDatabasePath(NotesData.IMPORTED_DATABASE_NAME).getPath();
        SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(path, null);
        live.onCreate(file);
        file.insert("notes_Master", null, note("b", "new b", "3"));
        file.insert("notes_Master", null, note("c", "new c", "4"));
        file.insert("image_Master", null, image("c", "new"));
        file.close();

        // The file also holds b, so deleteAll is expected to drop the live b and its image "old"
        // and to keep a, which only the live database has.
        live.deleteAll();
        assertEquals("only here;", texts(live.getNotesSortData("notes_Master", "notes_created_date", "DESC")));
        assertFalse(live.getIsImageExists("old", "image_id LIKE ?", new String[]{"old"}));

        // This helper is opened on the file's path, and openImportDB is called before any table
        // check or read.
        NotesData imported = new NotesData(app, path);
        imported.openImportDB();
        // Table names are matched exactly: notes_Master is found and notes is not.
        assertTrue(imported.isTableExists("notes_Master"));
        assertFalse(imported.isTableExists("notes"));
        for (String table : new String[]{"notes_Master", "image_Master"}) {
            Cursor rows = imported.importNotestData(table);
            while (rows.moveToNext()) {
                ContentValues values = new ContentValues();
                // Every column of the row, notes_id included, is copied across unchanged.
                DatabaseUtils.cursorRowToContentValues(rows, values);
                live.insertData(table, values);
            }
            rows.close();
            // The app closes both helpers between the two tables.
            live.close();
            imported.close();
        }
        // Sorted by creation time 4, 3, 1, the result is c, then the file's b, then the live a.
        assertEquals("new c;new b;only here;", texts(live.getNotesSortData("notes_Master", "notes_created_date", "DESC")));
        assertArrayEquals(new byte[]{1, 2}, live.getNotesImage("image_Master", "new"));

        // A file without notes_Master leaves MyNotes.db as it is.
        app.deleteDatabase(NotesData.IMPORTED_DATABASE_NAME);
        // An empty SQLite file at the same path has no notes_Master, so deleteAll keeps all three
        // notes.
        SQLiteDatabase.openOrCreateDatabase(path, null).close();
        live.deleteAll();
        assertEquals(3, live.getNotesCount());
        assertFalse(new NotesData(app, path).isTableExists("notes_Master"));
    }
}
