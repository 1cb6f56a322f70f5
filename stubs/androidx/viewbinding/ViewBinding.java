// Small working replacement for the view-binding runtime (androidx.viewbinding), which no registry
// serves here: the type every generated binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
