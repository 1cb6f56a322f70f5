package com.apps.mydairy;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.localdatabase.NotesData;
import com.apps.mydairy.databinding.ActivityFilesBinding;
import com.apps.mydairy.databinding.RowFileDetailsBinding;
import com.apps.utils.SessionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the .db backups of the app folder, the ones imported before first, and imports the tapped
 * one through the open SettingActivity.
 */
public class ListAppFolderFilesActivity extends AppCompatActivity {

    private ActivityFilesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFilesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The static history methods read the preferences this instance opens.
        new SessionManager(this);
        setContents();
    }

    private void setContents() {
        // The folder SettingActivity's export writes the backups to.
        File myDirectory = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/MyNotesDairy/")
                : new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/MyNotesDairy/");

        ArrayList<File> files = new ArrayList<>();
        File[] listed = myDirectory.listFiles();
        if (listed != null) {
            Arrays.sort(listed);
            for (File file : listed) {
                if (file.isFile() && file.getName().endsWith(".db")) {
                    files.add(file);
                }
            }
        }

        ArrayList<String> recentHistory = SessionManager.get_RecentDBHistory(this);
        if (recentHistory == null) {
            recentHistory = new ArrayList<>();
        }

        // Recent files keep the order of the history, the latest first.
        ArrayList<File> recentFiles = new ArrayList<>();
        for (String path : recentHistory) {
            File file = new File(path);
            if (files.contains(file)) {
                recentFiles.add(file);
            }
        }
        ArrayList<File> otherFiles = new ArrayList<>(files);
        otherFiles.removeAll(recentFiles);

        for (File file : recentFiles) {
            addRow(binding.lnrRecentFiles, file);
        }
        for (File file : otherFiles) {
            addRow(binding.lnrFiles, file);
        }
        binding.tvLblRecent.setVisibility(recentFiles.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvLblOther.setVisibility(otherFiles.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvNoNotesMsg.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void addRow(LinearLayout parent, final File file) {
        RowFileDetailsBinding row = RowFileDetailsBinding.inflate(getLayoutInflater(), parent, true);
        row.tvFileName.setText(file.getName());
        row.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                importFile(file);
            }
        });
    }

    /**
     * Records the file as the latest recent one, then copies it and merges it into the live
     * database through SettingActivity, which shows its success dialog once this screen closes.
     */
    private void importFile(File file) {
        ArrayList<String> recentHistory = SessionManager.get_RecentDBHistory(this);
        if (recentHistory == null) {
            recentHistory = new ArrayList<>();
        }
        recentHistory.remove(file.getAbsolutePath());
        recentHistory.add(0, file.getAbsolutePath());
        SessionManager.save_RecentDBHistory(recentHistory);

        SettingActivity settingActivity = SettingActivity.Companion.getInstance();
        // As showRestoreDialog does, the copy is named after the picked file.
        NotesData.IMPORTED_DATABASE_NAME = file.getName();
        settingActivity.restoreDatabase(file);
        settingActivity.new ImportDatabaseFileTask().execute();
        finish();
    }
}
