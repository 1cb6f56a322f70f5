/*
 * Checks the date helpers in Global, both through the app and directly. The first test saves a
 * date format, opens the note editor from the main screen's add button, picks a day and saves a
 * note. It then reads the stored row back: the creation time as milliseconds plus week, month and
 * year labels, and finally the main list showing the day in the saved format. The second test
 * calls the label helpers at week, month and year edges and round-trips a date through stored
 * milliseconds.
 */
package com.apps.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.apps.localdatabase.NotesData;
import com.apps.mydairy.AddNewNoteActivity;
import com.apps.mydairy.MainActivity;
import com.apps.mydairy.R;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GlobalTest {

    /** A day picked in the editor is stored as milliseconds with its labels and listed in the chosen format. */
    @Test
    public void pickedDayIsStoredAndShownInTheChosenFormat() {
        Context app = RuntimeEnvironment.getApplication();
        // The format is saved before the main screen is built, so both the editor and the list use
        // custom_sdf11. The test expects that format to render 7 January 2024 as Sun, 07 Jan 2024.
        new SessionManager(app).saveDateFormat(Global.custom_sdf11);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        main.get().findViewById(R.id.fab_add).performClick();
        AddNewNoteActivity add = Robolectric.buildActivity(AddNewNoteActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.tv_notesDate).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in the picker, so 0 is January.
        picker.updateDate(2024, 0, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Sun, 07 Jan 2024", ((TextView) add.findViewById(R.id.tv_notesDate)).getText().toString());
        ((EditText) add.findViewById(R.id.edt_notesDescription)).setText("A day");
        add.findViewById(R.id.tv_Save).performClick();

        // The row is found by its description. notes_created_date holds milliseconds as text, and
        // %tF turns them back into yyyy-MM-dd. 7 Jan 2024 is a Sunday, so its week label runs from
        // Monday 01 Jan to 07 Jan.
        Cursor row = new NotesData(app).getRowData("notes_Master", "notes_description", "A day");
        row.moveToFirst();
        Calendar created = Calendar.getInstance();
        created.setTimeInMillis(Long.parseLong(row.getString(row.getColumnIndexOrThrow("notes_created_date"))));
        assertEquals("2024-01-07", String.format("%tF", created));
        assertEquals("01 Jan 2024 - 07 Jan 2024", row.getString(row.getColumnIndexOrThrow("notes_week")));
        assertEquals("January 2024", row.getString(row.getColumnIndexOrThrow("notes_month")));
        assertEquals("2024", row.getString(row.getColumnIndexOrThrow("notes_year")));
        row.close();

        // Pausing and resuming reloads the list. populateItems makes the ListView create its row
        // views, so that getChildAt(0) exists.
        main.pause().resume();
        ShadowLooper.idleMainLooper();
        ListView list = main.get().findViewById(R.id.lv_notes);
        shadowOf(list).populateItems();
        assertEquals("Sun, 07 Jan 2024",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_notesCreateTime)).getText().toString());
    }

    /** Week (Monday to Sunday), month and year labels at their edges, and the text kept across the stored milliseconds. */
    @Test
    public void labelsAtTheirEdges() {
        // 30 Dec 2024 is a Monday, so its week spans the year change and still holds the last
        // second of 5 Jan 2025, while 6 Jan starts the next week. Month and year labels switch
        // exactly at midnight on 1 Jan.
        assertEquals("30 Dec 2024 - 05 Jan 2025", Global.getWeekStartEndDate("2024-12-30 00:00:00"));
        assertEquals("30 Dec 2024 - 05 Jan 2025", Global.getWeekStartEndDate("2025-01-05 23:59:59"));
        assertEquals("06 Jan 2025 - 12 Jan 2025", Global.getWeekStartEndDate("2025-01-06 00:00:00"));
        assertEquals("December 2024", Global.getMonth("2024-12-31 23:59:59"));
        assertEquals("January 2025", Global.getMonth("2025-01-01 00:00:00"));
        assertEquals("2024", Global.getYear("2024-12-31 23:59:59"));
        assertEquals("2025", Global.getYear("2025-01-01 00:00:00"));
        // EditNotesActivity reads the stored milliseconds back into the editor's text.
        String millis = Global.stringToDate("2025-01-01 00:00:00");
        assertEquals("2025-01-01 00:00:00", Global.longToCustomDate(millis, Global.insertInDatabase_DateFormate));
        // The PDF range takes the first 12 characters as the day.
        assertEquals("Jan 01, 2025", Global.getDate(Long.parseLong(millis)).substring(0, 12));
    }
}
