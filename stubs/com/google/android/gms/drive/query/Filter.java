// Small working replacement for Google Drive queries (see com.google.android.gms.drive.Drive): a
// query filters a folder's files by title and MIME type.
package com.google.android.gms.drive.query;

public interface Filter {
    boolean matches(String title, String mimeType);
}
