/*
 * Robolectric tests that drive MainActivity against a real NotesData database. Rows are inserted
 * before start() builds the activity, and helpers then read back the flat list titles, the toolbar
 * count or the expandable group headers. Drawer taps are saved through SessionManager as a sort
 * type or a sort-by-date flag, so the tests check both the saved value and the regrouped or
 * reordered list. After each UI action the main looper is idled so that posted work has run before
 * anything is asserted.
 */
package com.apps.mydairy;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Adapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.apps.fragment.MyNotesFragment;
import com.apps.localdatabase.NotesData;
import com.apps.utils.Global;
import com.apps.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: the notes list and its count, the drawer, search, adding and opening a note. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** A notes_Master row as AddNewNoteActivity stores it; dates in Global.insertInDatabase_DateFormate. */
    private static void insert(String id, String title, String text, String created, String updated) {
        // Created and updated dates go through Global.stringToDate, but week, month and year come
        // only from the created string, so every grouping follows the created date.
        ContentValues values = new ContentValues();
        values.put("notes_id", id);
        values.put("notes_title", title);
        values.put("notes_description", text);
        values.put("notes_created_date", Global.stringToDate(created));
        values.put("notes_updated_date", Global.stringToDate(updated));
        values.put("notes_week", Global.getWeekStartEndDate(created));
        values.put("notes_month", Global.getMonth(created));
        values.put("notes_year", Global.getYear(created));
        // Each insert opens its own NotesData on the application context, so rows have to be
        // written before start() for the first load to see them.
        new NotesData(RuntimeEnvironment.getApplication()).insertData("notes_Master", values);
    }

    private static String get(Cursor row, String column) {
        // getColumnIndexOrThrow makes a misspelled column fail the test instead of reading index
        // -1.
        return row.getString(row.getColumnIndexOrThrow(column));
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains whatever was posted to the main looper during setup, so the list and count are
        // filled before the caller reads them.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String count(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_notes_count)).getText().toString();
    }

    private static List<String> titles(MainActivity activity) {
        ListView list = activity.findViewById(R.id.lv_notes);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built straight from the adapter with no convertView, so every position
            // is read, not only the rows a ListView has laid out.
            View row = list.getAdapter().getView(i, null, list);
            titles.add(((TextView) row.findViewById(R.id.tv_notesTitle)).getText().toString());
        }
        return titles;
    }

    private static void drawer(MainActivity activity, int position) {
        ListView entries = activity.findViewById(R.id.drawerList);
        // Passing the position as both position and id reaches the drawer's item-click listener
        // the same way a tap would.
        entries.performItemClick(entries.getAdapter().getView(position, null, entries), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** "label count +" for each group, + when expanded. */
    private static List<String> groups(MainActivity activity) {
        ExpandableListView list = activity.findViewById(R.id.expandableListView);
        // Fails early when a grouped mode did not switch the screen over to the expandable list.
        assertEquals(View.VISIBLE, list.getVisibility());
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // The header is built with isExpanded false; the +/- suffix comes from the list's real
            // expanded state.
            View row = adapter.getGroupView(i, false, null, list);
            groups.add(((TextView) row.findViewById(R.id.tv_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_count)).getText() + (list.isGroupExpanded(i) ? " +" : " -"));
        }
        return groups;
    }

    @Test
    public void startShowsSavedNotesAndCount() {
        // With the default order, newest created first, "Newer" (March) comes before "Older"
        // (January).
        insert("a", "Older", "first", "2024-01-05 10:00:00", "2024-01-05 10:00:00");
        insert("b", "Newer", "second", "2024-03-05 10:00:00", "2024-03-05 10:00:00");
        MainActivity activity = start();
        assertEquals(Arrays.asList("Newer", "Older"), titles(activity));
        assertEquals("2", count(activity));
    }

    @Test
    public void drawerChoiceRegroupsAndIsSaved() {
        insert("a", "Jan one", "x", "2024-01-05 10:00:00", "2024-01-05 10:00:00");
        insert("b", "Jan two", "x", "2024-01-20 10:00:00", "2024-01-20 10:00:00");
        insert("c", "Last year", "x", "2023-03-05 10:00:00", "2023-03-05 10:00:00");
        MainActivity activity = start();
        // Entry 2 groups by month and leaves groups expanded: the two January 2024 notes form
        // "January 2024 2" and the 2023 note forms its own group.
        drawer(activity, 2);
        assertEquals(2, new SessionManager(activity).getSortType());
        assertEquals(Arrays.asList("January 2024 2 +", "March 2023 1 +"), groups(activity));
        // Entry 5 groups by year, and these groups start collapsed.
        drawer(activity, 5);
        assertEquals(5, new SessionManager(activity).getSortType());
        assertEquals(Arrays.asList("2024 2 -", "2023 1 -"), groups(activity));
        // Entry 1 groups by Monday-to-Sunday weeks, newest first: 20 Jan 2024 falls in 15–21 Jan,
        // 5 Jan in 01–07 Jan, and 5 Mar 2023 in 27 Feb–05 Mar.
        drawer(activity, 1);
        assertEquals(Arrays.asList("15 Jan 2024 - 21 Jan 2024 1 +", "01 Jan 2024 - 07 Jan 2024 1 +",
                "27 Feb 2023 - 05 Mar 2023 1 +"), groups(activity));
    }

    @Test
    public void orderFollowsCreatedOrUpdatedDate() {
        // "Made first" has the older created date but the newer updated date, so the two sort
        // modes give opposite orders.
        insert("a", "Made first", "x", "2024-01-01 10:00:00", "2024-06-01 10:00:00");
        insert("b", "Made last", "x", "2024-02-01 10:00:00", "2024-02-02 10:00:00");
        MainActivity activity = start();
        assertEquals(Arrays.asList("Made last", "Made first"), titles(activity));
        // Entry 7 stores sort-by-date 1, which orders by updated date, so the June update puts
        // "Made first" on top.
        drawer(activity, 7);
        assertEquals(1, new SessionManager(activity).getSortByDate());
        assertEquals(Arrays.asList("Made first", "Made last"), titles(activity));
        // Entry 6 stores 0 and returns to created-date order.
        drawer(activity, 6);
        assertEquals(0, new SessionManager(activity).getSortByDate());
        assertEquals(Arrays.asList("Made last", "Made first"), titles(activity));
    }

    @Test
    public void searchFiltersAndKeepsQuery() {
        insert("a", "Shopping", "milk and bread", "2024-01-05 10:00:00", "2024-01-05 10:00:00");
        insert("b", "Trip", "beach", "2024-02-05 10:00:00", "2024-02-05 10:00:00");
        insert("c", "Milkshake recipe", "banana", "2024-03-05 10:00:00", "2024-03-05 10:00:00");
        MainActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Expands the collapsed SearchView so that setQuery reaches its query listener.
        search.findViewById(androidx.appcompat.R.id.search_button).performClick();
        // The filter runs as the text changes, ignores case and matches both title and
        // description: "MILK" hits the title "Milkshake recipe" and the text "milk and bread".
        search.setQuery("MILK", false);
        assertEquals(Arrays.asList("Milkshake recipe", "Shopping"), titles(activity));
        assertEquals("2", count(activity));
        // Only submitted queries are kept. Submitting "beach" a second time adds no new entry, so
        // the history stays in first-submitted order, beach then milk, and the last query leaves
        // only "Trip".
        search.setQuery("beach", true);
        search.setQuery("milk", true);
        search.setQuery("beach", true);
        assertEquals(Arrays.asList("beach", "milk"), SessionManager.get_SearchedHistory(activity));
        assertEquals(Arrays.asList("Trip"), titles(activity));
        assertEquals("1", count(activity));
        // An empty query lists the kept ones; tapping one runs it again.
        search.setQuery("", false);
        // While the query is empty, lv_notes shows history rows in a text1 layout, and position 1
        // is "milk".
        ListView list = activity.findViewById(R.id.lv_notes);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("milk", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        list.performItemClick(row, 1, 1);
        assertEquals(Arrays.asList("Milkshake recipe", "Shopping"), titles(activity));
        assertEquals("2", count(activity));
        // Closing the search shows all notes again.
        search.setQuery("", false);
        search.findViewById(androidx.appcompat.R.id.search_close_btn).performClick();
        assertEquals(Arrays.asList("Milkshake recipe", "Trip", "Shopping"), titles(activity));
        assertEquals("3", count(activity));
    }

    @Test
    public void noteIsAddedAndEmptyOneRefused() {
        // The controller is kept so MainActivity can be paused, stopped and later restarted around
        // the add screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.tv_noNotesMsg).getVisibility());
        main.get().findViewById(R.id.fab_add).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(AddNewNoteActivity.class.getName(), intent.getComponent().getClassName());
        // Sends MainActivity to the background as starting the add screen would, so that the later
        // restart reloads it.
        main.pause().stop();
        AddNewNoteActivity add = Robolectric.buildActivity(AddNewNoteActivity.class, intent).setup().get();
        NotesData data = new NotesData(add);

        ((TextView) add.findViewById(R.id.edt_notesDescription)).setText("   ");
        add.findViewById(R.id.tv_Save).performClick();
        assertEquals(add.getString(R.string.can_not_save_empty_notes), OneNoteTest.snack(add));
        assertEquals(0, data.getNotesCount());
        assertFalse(add.isFinishing());

        add.findViewById(R.id.tv_notesDate).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the note's date to 10 Jan 2024; the OK button applies it.
        picker.updateDate(2024, Calendar.JANUARY, 10);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) add.findViewById(R.id.edt_notesDescription)).setText("A day at the sea");
        add.findViewById(R.id.tv_Save).performClick();
        assertTrue(add.isFinishing());

        Cursor row = data.getNotesSortData("notes_Master", "notes_created_date", "DESC");
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals(add.getString(R.string.untitled_note), get(row, "notes_title"));
        // 10 Jan 2024 is a Wednesday, so its Monday-to-Sunday week is 08–14 Jan.
        assertEquals("08 Jan 2024 - 14 Jan 2024", get(row, "notes_week"));
        assertEquals("January 2024", get(row, "notes_month"));
        assertEquals("2024", get(row, "notes_year"));
        Calendar created = Calendar.getInstance();
        // notes_created_date holds epoch milliseconds as text; reading it back in the default time
        // zone gives day 10.
        created.setTimeInMillis(Long.parseLong(get(row, "notes_created_date")));
        assertEquals(10, created.get(Calendar.DAY_OF_MONTH));
        long updated = Long.parseLong(get(row, "notes_updated_date"));
        // notes_updated_date is the time of the save, not the picked date, so it must lie within a
        // minute of now.
        assertTrue(Math.abs(System.currentTimeMillis() - updated) < 60000);
        row.close();

        // Restarting MainActivity makes it load the list again, which now shows the one new note
        // and a count of 1.
        main.restart().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(add.getString(R.string.untitled_note)), titles(main.get()));
        assertEquals("1", count(main.get()));
    }

    @Test
    public void tappingNoteOpensItAtItsPosition() {
        insert("a", "Jan one", "x", "2024-01-05 10:00:00", "2024-01-05 10:00:00");
        insert("b", "Jan two", "x", "2024-01-20 10:00:00", "2024-01-20 10:00:00");
        insert("c", "March", "x", "2024-03-05 10:00:00", "2024-03-05 10:00:00");
        MainActivity activity = start();
        drawer(activity, 2);
        // Groups: March [March], January [Jan two, Jan one]; flat position 4 is "Jan one".
        ExpandableListView list = activity.findViewById(R.id.expandableListView);
        list.performItemClick(((Adapter) list.getAdapter()).getView(4, null, list), 4, 4);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayNotesActivity.class.getName(), intent.getComponent().getClassName());
        // arrayPosition indexes MyNotesFragment.notesMasterArrayList, which holds the notes in
        // list order (March, Jan two, Jan one), not the flat position that counts group headers,
        // so "Jan one" is index 2.
        int index = intent.getIntExtra("arrayPosition", -1);
        assertEquals(2, index);
        assertEquals("Jan one", MyNotesFragment.notesMasterArrayList.get(index).getNotesTitle());
    }
}
