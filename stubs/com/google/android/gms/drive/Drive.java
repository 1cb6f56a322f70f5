// Small working replacement for Google Drive: no Drive service here. The files are kept in the
// folder "drive" under the app's external files folder (context.getExternalFilesDir(null)), each at
// drive/<MIME type>/<title>, e.g. drive/application/x-sqlite3/MyNotesDairy.db; a file created again
// under the same title and MIME type replaces the earlier one. Every call does its work at once, on
// the caller's thread. The root folder is "drive" itself; there are no subfolders.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.io.File;

public final class Drive {
    public static final Api API = new Api();
    public static final Scope SCOPE_FILE = new Scope("https://www.googleapis.com/auth/drive.file");
    public static final Scope SCOPE_APPFOLDER = new Scope("https://www.googleapis.com/auth/drive.appdata");
    public static final DriveApi DriveApi = new DriveApi();

    private Drive() {
    }

    static File folder(GoogleApiClient client) {
        return new File(client.getContext().getExternalFilesDir(null), "drive");
    }
}
