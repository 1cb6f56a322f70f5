/*
 * Adds a note through EditNotesActivity's editor, overriding two of its steps. loadNote sets up an
 * empty note, and updateNotesData saves it. A save writes one notes_Master row and one
 * image_Master row for each picture, all under the same new notes_id. It then flags the notes list
 * for a reload and closes.
 */
package com.apps.mydairy

import android.content.ContentValues

import com.apps.fragment.MyNotesFragment
import com.apps.utils.Global

import java.util.UUID

/**
 * Writes a new note on the editor's screen: title, text, the day (today unless one is picked)
 * and up to five pictures, taken as EditNotesActivity takes them.
 */
class AddNewNoteActivity : EditNotesActivity() {

    override fun loadNote() {
        supportActionBar?.title = getString(R.string.add_new_notes)
        // The created time starts as now, and the date label shows it in the date format stored in
        // the session.
        notesCreatedDateTime = Global.getCurrentDateTime()
        tvNotesDate.text = Global.getCurrentDate(sessionManager.dateFormat)
    }

    override fun updateNotesData() {
        // A fresh random id links the note row to each of its picture rows.
        val notesId = UUID.randomUUID().toString()
        val mValues = ContentValues().apply {
            put("notes_id", notesId)
            // A title that is blank or only spaces is saved as the untitled_note text.
            put("notes_title", if (edtNotesTitle.text.toString().trim().isEmpty()) getString(R.string.untitled_note) else edtNotesTitle.text.toString().trim())
            put("notes_description", edtNotesDescription.text.toString().trim())
            put("notes_created_date", Global.stringToDate(notesCreatedDateTime))
            put("notes_updated_date", Global.stringToDate(Global.getCurrentDateTime()))
            // The week, month and year labels come from the created time, not the updated time, so
            // the note is grouped under its own day.
            put("notes_week", Global.getWeekStartEndDate(notesCreatedDateTime))
            put("notes_month", Global.getMonth(notesCreatedDateTime))
            put("notes_year", Global.getYear(notesCreatedDateTime))
        }
        dbHelper.insertData("notes_Master", mValues)

        for (bitmap in bitmapArray) {
            // Null entries are empty picture slots and are skipped. Each picture that is present
            // gets its own new image_id.
            if (bitmap != null) {
                val mImageValues = ContentValues().apply {
                    put("notes_id", notesId)
                    put("image_id", UUID.randomUUID().toString())
                    put("notes_image", Global.convertBitmapToByte(bitmap))
                }
                dbHelper.insertData("image_Master", mImageValues)
            }
        }
        // Tells MyNotesFragment to load its data again.
        MyNotesFragment.needToRefreshData = true
        finish()
    }
}
