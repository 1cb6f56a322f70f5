// Small working replacement for Google Drive (see Drive): files are kept in a folder of this
// machine.
package com.google.android.gms.drive;

import java.io.File;

public class DriveFile extends DriveResource {
    DriveFile(File file) {
        super(file);
    }
}
