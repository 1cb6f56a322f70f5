// Small working replacement for Google Drive (see Drive): files are kept in a folder of this
// machine.
// A DriveId is the stored file's path: toString() gives "DriveId:<path>", which decodeFromString
// reads back.
package com.google.android.gms.drive;

import java.io.File;

public class DriveId {
    private static final String PREFIX = "DriveId:";

    private final File mFile;

    DriveId(File file) {
        mFile = file;
    }

    public static DriveId decodeFromString(String s) {
        return new DriveId(new File(s.substring(PREFIX.length())));
    }

    public DriveFile asDriveFile() {
        return new DriveFile(mFile);
    }

    @Override
    public String toString() {
        return PREFIX + mFile.getAbsolutePath();
    }
}
