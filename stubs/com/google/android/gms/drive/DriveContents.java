// Small working replacement for Google Drive (see Drive): files are kept in a folder of this
// machine.
// New contents are written to a temporary file until DriveFolder.createFile stores them or discard
// drops them.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class DriveContents {
    final File file;

    DriveContents(File file) {
        this.file = file;
    }

    /** Drops contents that were never stored. */
    public void discard(GoogleApiClient client) {
        file.delete();
    }

    public OutputStream getOutputStream() {
        try {
            return new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
