// Small working replacement for Google Drive queries (see com.google.android.gms.drive.Drive): a
// query filters a folder's files by title and MIME type.
package com.google.android.gms.drive.query;

public final class Filters {
    private Filters() {
    }

    public static Filter eq(SearchableField field, String value) {
        return (title, mimeType) -> value.equals(field.valueOf(title, mimeType));
    }

    public static Filter contains(SearchableField field, String value) {
        return (title, mimeType) -> field.valueOf(title, mimeType).contains(value);
    }

    public static Filter and(Filter... filters) {
        return (title, mimeType) -> {
            for (Filter filter : filters) {
                if (!filter.matches(title, mimeType)) {
                    return false;
                }
            }
            return true;
        };
    }
}
