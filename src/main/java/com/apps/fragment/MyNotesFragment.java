/*
 * Reads the notes and their pictures from the local database into the shared static list. It then
 * shows them in a plain list or as groups in an expandable list, with a search mode on top.
 * onResume decides whether to reload from two static flags that other screens set, and then always
 * redraws through displayNotes. displayNotes picks the saved queries, the hits or all notes,
 * depending on the search state. A tapped note is opened by its index in the shared static list,
 * whichever view it was tapped in.
 */
package com.apps.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.apps.localdatabase.NotesData;
import com.apps.model.GroupByData;
import com.apps.model.ImageMaster;
import com.apps.model.NotesMaster;
import com.apps.mydairy.AddNewNoteActivity;
import com.apps.mydairy.DisplayNotesActivity;
import com.apps.mydairy.MainActivity;
import com.apps.mydairy.R;
import com.apps.mydairy.SettingActivity;
import com.apps.mydairy.databinding.RowExpandableMyNotesBinding;
import com.apps.mydairy.databinding.RowNotesViewBinding;
import com.apps.mydairy.databinding.RowSearchItemBinding;
import com.apps.mydairy.databinding.SubRowExpandableMyNotesBinding;
import com.apps.utils.Global;
import com.apps.utils.SessionManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * The notes list of the main screen: flat for sort type 0, else grouped by week, month or year.
 */
public class MyNotesFragment extends Fragment {

    /**
     * All notes, newest first by the saved date choice, in the order the list shows them.
     */
    public static ArrayList<NotesMaster> notesMasterArrayList = new ArrayList<>();
    /**
     * Set by MainActivity when a drawer choice changed the sorting, and by AddNewNoteActivity.
     */
    public static boolean needToRefreshData = false;
    /**
     * Set by MainActivity when this fragment is shown again for a drawer choice.
     */
    public static boolean isFromSlidingDrawerActivity = false;

    private ListView lvNotes;
    private ExpandableListView expandableListView;
    private TextView tvNoNotesMsg;
    private SearchView searchView;
    /**
     * True from a tap on the search icon until the search view closes. While it is true,
     * displayNotes shows saved queries or hits instead of all notes.
     */
    private boolean isSearchOpen = false;
    private NotesData dbHelper;
    private SessionManager sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called, and that is where searchView is created
        // and its listeners are set.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_notes, container, false);
        lvNotes = rootView.findViewById(R.id.lv_notes);
        expandableListView = rootView.findViewById(R.id.expandableListView);
        tvNoNotesMsg = rootView.findViewById(R.id.tv_noNotesMsg);
        dbHelper = new NotesData(getActivity());
        sessionManager = new SessionManager(getActivity());
        AdView adView = rootView.findViewById(R.id.adView);
        // Subscribed users get the ad view hidden. The ad request below is made either way.
        adView.setVisibility(sessionManager.getSubscription() ? View.GONE : View.VISIBLE);
        adView.loadAd(new AdRequest.Builder().build());

        rootView.findViewById(R.id.fab_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AddNewNoteActivity.class));
            }
        });
        return rootView;
    }

    /**
     * A drawer choice that kept the sorting shows the loaded list again; any other return (the
     * first start, a changed sorting, back from another screen) reads the notes again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // On a first start both flags are false, so the notes are read. A drawer return with
        // unchanged sorting has only isFromSlidingDrawerActivity set, so the read is skipped.
        if (!isFromSlidingDrawerActivity || needToRefreshData) {
            loadNotes();
        }
        // Both flags are cleared here, so the next resume that does not set them again reads the
        // notes afresh.
        isFromSlidingDrawerActivity = false;
        needToRefreshData = false;
        // The redraw happens even without a reload, so a changed sort type or date format shows on
        // the list already loaded.
        displayNotes();
    }

    private void loadNotes() {
        // The list is cleared first, so repeated loads do not stack duplicate notes in the shared
        // list.
        notesMasterArrayList.clear();
        // A sortByDate of 0 orders by creation date and any other value by update date. DESC puts
        // the newest first, which is the order every later view keeps.
        String dateColumn = sessionManager.getSortByDate() == 0 ? "notes_created_date" : "notes_updated_date";
        Cursor cursor = dbHelper.getNotesSortData("notes_Master", dateColumn, "DESC");
        while (cursor.moveToNext()) {
            NotesMaster notesMaster = new NotesMaster();
            notesMaster.setNotesID(cursor.getString(cursor.getColumnIndexOrThrow("notes_id")));
            notesMaster.setNotesTitle(cursor.getString(cursor.getColumnIndexOrThrow("notes_title")));
            notesMaster.setNotesWeek(cursor.getString(cursor.getColumnIndexOrThrow("notes_week")));
            notesMaster.setNotesMonth(cursor.getString(cursor.getColumnIndexOrThrow("notes_month")));
            notesMaster.setNotesYear(cursor.getString(cursor.getColumnIndexOrThrow("notes_year")));
            notesMaster.setNotesDescription(cursor.getString(cursor.getColumnIndexOrThrow("notes_description")));
            notesMaster.setNotesCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("notes_created_date")));
            notesMaster.setNotesUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("notes_updated_date")));
            // Each note runs its own picture query. Each picture then needs one more query for its
            // bytes, so a note with three pictures costs four queries beyond the note list itself.
            notesMaster.setImageMasterArrayList(getNotesImages(notesMaster.getNotesID()));
            notesMasterArrayList.add(notesMaster);
        }
        cursor.close();
    }

    private ArrayList<ImageMaster> getNotesImages(String notesId) {
        ArrayList<ImageMaster> images = new ArrayList<>();
        Cursor cursor = dbHelper.getRowData("image_Master", "notes_id", notesId);
        while (cursor.moveToNext()) {
            ImageMaster imageMaster = new ImageMaster();
            imageMaster.setNotesId(notesId);
            imageMaster.setImageId(cursor.getString(cursor.getColumnIndexOrThrow("image_id")));
            // The picture's bytes come from a separate lookup by image id, not from this cursor.
            imageMaster.setEventImage(dbHelper.getNotesImage("image_Master", imageMaster.getImageId()));
            images.add(imageMaster);
        }
        cursor.close();
        return images;
    }

    /**
     * Shows what fits the search state: the kept queries, the hits, or all notes.
     */
    private void displayNotes() {
        // searchView is created in onCreateOptionsMenu. isSearchOpen becomes true only from that
        // view's own listener, so searchView is set whenever these branches read it.
        if (isSearchOpen && searchView.getQuery().length() == 0) {
            showSearchHistory();
        } else if (isSearchOpen) {
            searchNotes(searchView.getQuery().toString());
        } else {
            // Only the full list updates the activity's note count. The search branches report
            // their own count.
            showNotes(notesMasterArrayList);
            ((MainActivity) requireActivity()).setNotesCount();
        }
    }

    private void showNotes(final ArrayList<NotesMaster> notes) {
        // The same message serves an empty note list and an empty hit list, since showNotes draws
        // both.
        tvNoNotesMsg.setText(R.string.no_notes_available);
        tvNoNotesMsg.setVisibility(notes.isEmpty() ? View.VISIBLE : View.GONE);
        int sortType = sessionManager.getSortType();
        // Sort type 0 is the plain list. For grouping, 1 groups by week, 2 and 3 by month, and any
        // other value by year.
        if (sortType == 0) {
            expandableListView.setVisibility(View.GONE);
            lvNotes.setVisibility(View.VISIBLE);
            // A new adapter is built on each call. The click listener captures the list passed in,
            // so a position maps into the hits when searching and into all notes otherwise.
            lvNotes.setAdapter(new NotesAdapter(notes));
            lvNotes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    openNote(notes.get(position));
                }
            });
        } else {
            // Groups are built from the list in its current order, which is newest first from
            // loadNotes or from the filtered hits.
            final ArrayList<GroupByData> groups = groupNotes(notes, sortType);
            lvNotes.setVisibility(View.GONE);
            expandableListView.setVisibility(View.VISIBLE);
            expandableListView.setAdapter(new GroupNotesAdapter(groups));
            // Month and year come expanded (2, 4) or collapsed (3, 5); weeks are expanded.
            boolean expand = sortType != 3 && sortType != 5;
            for (int i = 0; i < groups.size(); i++) {
                if (expand) {
                    expandableListView.expandGroup(i);
                } else {
                    expandableListView.collapseGroup(i);
                }
            }
            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    openNote(groups.get(groupPosition).getNotesMasterArrayList().get(childPosition));
                    // Returning true marks the click as handled.
                    return true;
                }
            });
        }
    }

    /**
     * Groups in the order of their newest note, notes keeping their order.
     */
    private ArrayList<GroupByData> groupNotes(ArrayList<NotesMaster> notes, int sortType) {
        // Each note is matched against the existing groups by exact string equality. A note whose
        // value has no group yet starts one at the end. For example, notes whose month values run
        // March, February, March give a March group holding the first and third notes, followed by
        // a February group.
        ArrayList<GroupByData> groups = new ArrayList<>();
        for (NotesMaster notesMaster : notes) {
            String value;
            if (sortType == 1) {
                value = notesMaster.getNotesWeek();
            } else if (sortType == 2 || sortType == 3) {
                value = notesMaster.getNotesMonth();
            } else {
                value = notesMaster.getNotesYear();
            }
            GroupByData group = null;
            for (GroupByData groupByData : groups) {
                if (groupByData.getGroupByValue().equals(value)) {
                    group = groupByData;
                }
            }
            if (group == null) {
                group = new GroupByData();
                group.setGroupByValue(value);
                groups.add(group);
            }
            group.getNotesMasterArrayList().add(notesMaster);
        }
        return groups;
    }

    private void openNote(NotesMaster notesMaster) {
        Intent intent = new Intent(getActivity(), DisplayNotesActivity.class);
        // The index is taken in the shared static list, not in the list shown, so it holds for
        // hits and grouped children as well. Both are built from the objects held in that shared
        // list.
        intent.putExtra("arrayPosition", notesMasterArrayList.indexOf(notesMaster));
        startActivity(intent);
    }

    private void searchNotes(String query) {
        // Both sides are lower-cased in the default locale, so the match ignores case. For
        // example, "Trip" finds a note whose text contains "road trip". A hit in either the title
        // or the text counts.
        String text = query.toLowerCase();
        ArrayList<NotesMaster> hits = new ArrayList<>();
        for (NotesMaster notesMaster : notesMasterArrayList) {
            if (notesMaster.getNotesTitle().toLowerCase().contains(text)
                    || notesMaster.getNotesDescription().toLowerCase().contains(text)) {
                hits.add(notesMaster);
            }
        }
        showNotes(hits);
        ((MainActivity) requireActivity()).setSearchNotesCount(hits.size());
    }

    /**
     * Newest first, without repeats.
     */
    private void saveSearchedText(String query) {
        // No saved history yet comes back as null, which is treated as an empty list.
        ArrayList<String> history = SessionManager.get_SearchedHistory(getActivity());
        if (history == null) {
            history = new ArrayList<>();
        }
        // Removing the query before inserting it at the front moves a repeat to the top. For
        // example, [a, b, c] with b submitted becomes [b, a, c]. The list has no length limit.
        history.remove(query);
        history.add(0, query);
        SessionManager.save_SearchedHistory(history);
    }

    private void showSearchHistory() {
        ArrayList<String> history = SessionManager.get_SearchedHistory(getActivity());
        // A missing history is shown as an empty list rather than left null, so the adapter and
        // the click handler always have a list.
        final ArrayList<String> searchedList = history == null ? new ArrayList<String>() : history;
        tvNoNotesMsg.setVisibility(View.GONE);
        expandableListView.setVisibility(View.GONE);
        lvNotes.setVisibility(View.VISIBLE);
        lvNotes.setAdapter(new SearchHistoryAdapter(searchedList));
        lvNotes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passing true submits the query. That runs onQueryTextSubmit, which saves it
                // again at the top of the history and shows its hits.
                searchView.setQuery(searchedList.get(position), true);
            }
        });
        ((MainActivity) requireActivity()).setNotesCount();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_syncronize, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_your_notes));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only submitted queries are saved. The live results from typing are not kept.
                // clearFocus hides the keyboard once the hits are shown.
                saveSearchedText(query);
                searchNotes(query);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text changes that arrive while the search is closed, such as the view clearing
                // itself on close, are ignored here. onClose redraws instead.
                if (isSearchOpen) {
                    displayNotes();
                }
                return true;
            }
        });
        // The search opens in place (not as a collapsible action view, which would hide the
        // toolbar's count of hits while searching).
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the history is shown, so any text event that follows goes
                // through the search branches of displayNotes.
                isSearchOpen = true;
                showSearchHistory();
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                isSearchOpen = false;
                displayNotes();
                // Returning false lets the SearchView run its default close, which clears the
                // query and collapses it back to the icon.
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills a note row; the row and sub-row bindings have the same views.
     */
    private void setRowData(NotesMaster notesMaster, TextView tvNotesTitle, TextView tvNotesDescription, TextView tvDate,
                            TextView tvMonth, TextView tvYear, TextView tvNotesCreateTime, TextView tvImageCount,
                            TextView tvVideoCount) {
        String title = notesMaster.getNotesTitle();
        // A blank or whitespace-only title shows the placeholder. Any other title is shown as
        // stored, without trimming.
        tvNotesTitle.setText(title.trim().isEmpty() ? getString(R.string.untitled_note) : title);
        tvNotesDescription.setText(notesMaster.getNotesDescription());
        String created = notesMaster.getNotesCreatedDate();
        // The three fixed patterns give the two-digit day, the short month name in the default
        // locale and the four-digit year. The line below uses the user's saved pattern.
        tvDate.setText(Global.longToCustomDate(created, new SimpleDateFormat("dd")));
        tvMonth.setText(Global.longToCustomDate(created, new SimpleDateFormat("MMM")));
        tvYear.setText(Global.longToCustomDate(created, new SimpleDateFormat("yyyy")));
        tvNotesCreateTime.setText(Global.longToCustomDate(created, new SimpleDateFormat(sessionManager.getDateFormat())));
        // A note with a null picture list counts as zero pictures, and the count is hidden when it
        // is zero.
        int imageCount = notesMaster.getImageMasterArrayList() == null ? 0 : notesMaster.getImageMasterArrayList().size();
        tvImageCount.setText(String.valueOf(imageCount));
        tvImageCount.setVisibility(imageCount > 0 ? View.VISIBLE : View.GONE);
        // The video count is always hidden.
        tvVideoCount.setVisibility(View.GONE);
    }

    /**
     * Rows keep their binding as the view's tag, so a recycled row reuses its views without
     * looking them up again.
     */
    private class NotesAdapter extends BaseAdapter {
        private final ArrayList<NotesMaster> notes;

        NotesAdapter(ArrayList<NotesMaster> notes) {
            this.notes = notes;
        }

        @Override
        public int getCount() {
            return notes.size();
        }

        @Override
        public Object getItem(int position) {
            return notes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowNotesViewBinding binding;
            if (convertView == null) {
                binding = RowNotesViewBinding.inflate(getLayoutInflater(), parent, false);
                binding.getRoot().setTag(binding);
            } else {
                binding = (RowNotesViewBinding) convertView.getTag();
            }
            setRowData(notes.get(position), binding.tvNotesTitle, binding.tvNotesDescription, binding.tvDate,
                    binding.tvMonth, binding.tvYear, binding.tvNotesCreateTime, binding.tvImageCount, binding.tvVideoCount);
            return binding.getRoot();
        }
    }

    /**
     * Groups and children are identified only by their position, and hasStableIds is false. A list
     * rebuilt after a sort change or a search is therefore not matched to the old rows by id.
     */
    private class GroupNotesAdapter extends BaseExpandableListAdapter {
        private final ArrayList<GroupByData> groups;

        GroupNotesAdapter(ArrayList<GroupByData> groups) {
            this.groups = groups;
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groups.get(groupPosition).getNotesMasterArrayList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).getNotesMasterArrayList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            RowExpandableMyNotesBinding binding;
            if (convertView == null) {
                binding = RowExpandableMyNotesBinding.inflate(getLayoutInflater(), parent, false);
                binding.getRoot().setTag(binding);
            } else {
                binding = (RowExpandableMyNotesBinding) convertView.getTag();
            }
            binding.tvTitle.setText(groups.get(groupPosition).getGroupByValue());
            // The number on each group header is its number of notes, so the headers' counts add
            // up to the notes shown.
            binding.tvCount.setText(String.valueOf(getChildrenCount(groupPosition)));
            return binding.getRoot();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            SubRowExpandableMyNotesBinding binding;
            if (convertView == null) {
                binding = SubRowExpandableMyNotesBinding.inflate(getLayoutInflater(), parent, false);
                binding.getRoot().setTag(binding);
            } else {
                binding = (SubRowExpandableMyNotesBinding) convertView.getTag();
            }
            setRowData((NotesMaster) getChild(groupPosition, childPosition), binding.tvNotesTitle, binding.tvNotesDescription,
                    binding.tvDate, binding.tvMonth, binding.tvYear, binding.tvNotesCreateTime, binding.tvImageCount,
                    binding.tvVideoCount);
            return binding.getRoot();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Lists the saved queries, newest first. Tapping one submits it through the search view.
     */
    private class SearchHistoryAdapter extends BaseAdapter {
        private final ArrayList<String> searchedList;

        SearchHistoryAdapter(ArrayList<String> searchedList) {
            this.searchedList = searchedList;
        }

        @Override
        public int getCount() {
            return searchedList.size();
        }

        @Override
        public Object getItem(int position) {
            return searchedList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowSearchItemBinding binding;
            if (convertView == null) {
                binding = RowSearchItemBinding.inflate(getLayoutInflater(), parent, false);
                binding.getRoot().setTag(binding);
            } else {
                binding = (RowSearchItemBinding) convertView.getTag();
            }
            // Each row shows the query text exactly as it was saved.
            binding.text1.setText(searchedList.get(position));
            return binding.getRoot();
        }
    }
}
