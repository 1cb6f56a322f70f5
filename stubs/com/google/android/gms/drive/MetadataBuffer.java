// Small working replacement for Google Drive (see Drive): files are kept in a folder of this
// machine.
package com.google.android.gms.drive;

import java.util.Iterator;
import java.util.List;

public class MetadataBuffer implements Iterable<Metadata> {
    private final List<Metadata> mItems;

    MetadataBuffer(List<Metadata> items) {
        mItems = items;
    }

    @Override
    public Iterator<Metadata> iterator() {
        return mItems.iterator();
    }

    /** Nothing to release here. */
    public void close() {
    }
}
