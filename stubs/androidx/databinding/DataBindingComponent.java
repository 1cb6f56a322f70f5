// Small working replacement for the data-binding runtime (androidx.databinding), which no registry
// serves here. The app declares no binding adapters, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
