package com.apps.localdatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database MyNotes.db: notes_Master holds the notes, image_Master their pictures.
 * notes_created_date and notes_updated_date hold epoch milliseconds as text; notes_week,
 * notes_month and notes_year hold the group labels made from the created date.
 */
public class NotesData extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "MyNotes.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * File name, in the databases folder, of the copy that an import reads. SettingActivity sets it
     * to the picked file's name before copying the file there.
     */
    public static String IMPORTED_DATABASE_NAME = "ImportedNotes.db";

    private final Context context;
    private final String importedDbPath;
    private SQLiteDatabase importedDb;

    public NotesData(Context context) {
        this(context, null);
    }

    /**
     * A helper whose import calls (openImportDB, isTableExists, importNotestData) read the database
     * file at importedDbPath. Its other calls act on MyNotes.db.
     */
    public NotesData(Context context, String importedDbPath) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        this.importedDbPath = importedDbPath;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notes_Master (notes_id TEXT PRIMARY KEY, notes_title TEXT, notes_week TEXT, "
                + "notes_month TEXT, notes_year TEXT, notes_description TEXT, notes_created_date TEXT, "
                + "notes_updated_date TEXT)");
        db.execSQL("CREATE TABLE image_Master (notes_id TEXT, image_id TEXT PRIMARY KEY, notes_image BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openImportDB() {
        importedDb = SQLiteDatabase.openDatabase(importedDbPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * The imported database, opened again when close() has closed it.
     */
    private SQLiteDatabase getImportDB() {
        if (importedDb == null || !importedDb.isOpen()) {
            openImportDB();
        }
        return importedDb;
    }

    public boolean isTableExists(String tableName) {
        return tableExists(getImportDB(), tableName);
    }

    private static boolean tableExists(SQLiteDatabase db, String tableName) {
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{tableName});
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }

    /**
     * Every row of a table of the imported database.
     */
    public Cursor importNotestData(String tableName) {
        return getImportDB().query(tableName, null, null, null, null, null, null);
    }

    public long insertData(String tableName, ContentValues values) {
        return getWritableDatabase().insert(tableName, null, values);
    }

    public int updateRowData(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
        return getWritableDatabase().update(tableName, values, whereClause, whereArgs);
    }

    public int deleteRowData(String tableName, String whereClause, String[] whereArgs) {
        return getWritableDatabase().delete(tableName, whereClause, whereArgs);
    }

    /**
     * Runs before an import copies the imported database (IMPORTED_DATABASE_NAME in the databases
     * folder) into MyNotes.db: removes from MyNotes.db every note that the imported database holds
     * too, with its pictures, so that the imported rows copied next replace them. Notes that only
     * MyNotes.db holds are kept, so the import merges the two.
     */
    public void deleteAll() {
        SQLiteDatabase imported = SQLiteDatabase.openDatabase(context.getDatabasePath(IMPORTED_DATABASE_NAME).getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        if (tableExists(imported, "notes_Master")) {
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = imported.query("notes_Master", new String[]{"notes_id"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                String[] args = {cursor.getString(0)};
                db.delete("notes_Master", "notes_id = ?", args);
                db.delete("image_Master", "notes_id = ?", args);
            }
            cursor.close();
        }
        imported.close();
    }

    /**
     * Removes all notes and pictures.
     */
    public void resetDatabase() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("notes_Master", null, null);
        db.delete("image_Master", null, null);
    }

    public int getNotesCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "notes_Master");
    }

    /**
     * All rows of the table ordered by a date column (epoch milliseconds as text, compared as
     * numbers), order "DESC" for newest first or "ASC".
     */
    public Cursor getNotesSortData(String tableName, String dateColumn, String order) {
        return getReadableDatabase().query(tableName, null, null, null, null, null,
                "CAST(" + dateColumn + " AS INTEGER) " + order);
    }

    /**
     * The rows of the table whose column equals value.
     */
    public Cursor getRowData(String tableName, String column, String value) {
        return getReadableDatabase().query(tableName, null, column + " = ?", new String[]{value}, null, null, null);
    }

    /**
     * The picture stored under imageId, or null when there is none.
     */
    public byte[] getNotesImage(String tableName, String imageId) {
        Cursor cursor = getReadableDatabase().query(tableName, new String[]{"notes_image"}, "image_id = ?",
                new String[]{imageId}, null, null, null);
        byte[] image = null;
        if (cursor.moveToFirst()) {
            image = cursor.getBlob(0);
        }
        cursor.close();
        return image;
    }

    /**
     * Whether image_Master has a row matching the selection (imageId is the id that the selection
     * arguments hold).
     */
    public boolean getIsImageExists(String imageId, String selection, String[] selectionArgs) {
        Cursor cursor = getReadableDatabase().query("image_Master", new String[]{"image_id"}, selection, selectionArgs,
                null, null, null);
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }

    /**
     * Closes MyNotes.db and the imported database. Both open again on the next call that needs
     * them.
     */
    @Override
    public synchronized void close() {
        if (importedDb != null) {
            importedDb.close();
        }
        super.close();
    }
}
