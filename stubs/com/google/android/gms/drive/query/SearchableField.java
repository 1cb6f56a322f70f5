// Small working replacement for Google Drive queries (see com.google.android.gms.drive.Drive): a
// query filters a folder's files by title and MIME type.
package com.google.android.gms.drive.query;

public final class SearchableField {
    public static final SearchableField TITLE = new SearchableField(true);
    public static final SearchableField MIME_TYPE = new SearchableField(false);

    private final boolean mTitle;

    private SearchableField(boolean title) {
        mTitle = title;
    }

    String valueOf(String title, String mimeType) {
        return mTitle ? title : mimeType;
    }
}
