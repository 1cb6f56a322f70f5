/*
 * Lets the user browse external storage and pick a file. mDirectory holds the current folder.
 * mFiles is the list the adapter shows. Every move, whether a folder tap or back, changes
 * mDirectory and then calls refreshFilesList, which refills mFiles and notifies the adapter.
 * Tapping a file ends the screen with RESULT_OK and its absolute path.
 */
package com.apps.utils;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.mydairy.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Browses the folders from the external storage root. A tapped folder is opened, back goes up one
 * folder (and closes the screen at the root), and a tapped file is returned as EXTRA_FILE_PATH.
 */
public class FilePickerActivity extends ListActivity {

    public static final String EXTRA_FILE_PATH = "file_path";

    private File mDirectory;
    private final ArrayList<File> mFiles = new ArrayList<>();
    private FilePickerListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The empty view is added to the list's parent and set as its empty view. It shows
        // whenever a folder lists nothing.
        View emptyView = getLayoutInflater().inflate(R.layout.file_picker_empty_view, null);
        ((ViewGroup) getListView().getParent()).addView(emptyView);
        getListView().setEmptyView(emptyView);

        // Browsing starts at the external storage root, and onBackPressed stops at that same
        // folder.
        mDirectory = Environment.getExternalStorageDirectory();
        mAdapter = new FilePickerListAdapter(this, mFiles);
        setListAdapter(mAdapter);
        refreshFilesList();
    }

    /**
     * Lists the current folder: folders first, then files, each by name.
     */
    private void refreshFilesList() {
        mFiles.clear();
        // listFiles gives null for a folder it can't read. mFiles then stays empty, and the empty
        // view shows.
        File[] files = mDirectory.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    // Folders come before files. For example, a folder "zeta" comes before a file
                    // "alpha", and among names of one kind "Apple" comes before "banana", ignoring
                    // case.
                    if (f1.isDirectory() != f2.isDirectory()) {
                        return f1.isDirectory() ? -1 : 1;
                    }
                    return f1.getName().compareToIgnoreCase(f2.getName());
                }
            });
            mFiles.addAll(Arrays.asList(files));
        }
        // The adapter was built on mFiles itself, so a notify is enough to redraw it.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        File parent = mDirectory.getParentFile();
        // At the storage root, or where there is no parent, the default back closes the screen
        // with no result.
        if (parent != null && !mDirectory.equals(Environment.getExternalStorageDirectory())) {
            mDirectory = parent;
            refreshFilesList();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        File newFile = (File) l.getItemAtPosition(position);
        // Any file is returned, whatever its extension. Anything else is treated as a folder and
        // opened.
        if (newFile.isFile()) {
            Intent extra = new Intent();
            extra.putExtra(EXTRA_FILE_PATH, newFile.getAbsolutePath());
            setResult(RESULT_OK, extra);
            finish();
        } else {
            mDirectory = newFile;
            refreshFilesList();
        }
    }

    private static class FilePickerListAdapter extends ArrayAdapter<File> {

        FilePickerListAdapter(Context context, ArrayList<File> objects) {
            super(context, 0, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            // Recycled rows are reused, and only missing ones are inflated.
            if (row == null) {
                row = LayoutInflater.from(getContext()).inflate(R.layout.file_picker_list_item, parent, false);
            }
            File file = getItem(position);
            ImageView imageView = (ImageView) row.findViewById(R.id.file_picker_image);
            TextView textView = (TextView) row.findViewById(R.id.file_picker_text);
            textView.setText(file.getName());
            // The icon shows whether the entry is a file or a folder, next to its name.
            imageView.setImageResource(file.isFile() ? R.drawable.file : R.drawable.folder);
            return row;
        }
    }
}
