// Small working replacement for Google Drive queries (see com.google.android.gms.drive.Drive): a
// query filters a folder's files by title and MIME type.
package com.google.android.gms.drive.query;

import java.util.ArrayList;
import java.util.List;

public class Query {
    private final List<Filter> mFilters;

    private Query(List<Filter> filters) {
        mFilters = filters;
    }

    /** True when the title and MIME type pass every filter. */
    public boolean matches(String title, String mimeType) {
        return Filters.and(mFilters.toArray(new Filter[0])).matches(title, mimeType);
    }

    public static class Builder {
        private final List<Filter> mFilters = new ArrayList<>();

        public Builder addFilter(Filter filter) {
            mFilters.add(filter);
            return this;
        }

        public Query build() {
            return new Query(mFilters);
        }
    }
}
