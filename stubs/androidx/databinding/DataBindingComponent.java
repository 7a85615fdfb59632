// Stand-in for the data-binding runtime (androidx.databinding), which no served package holds:
// the component handed to generated bindings. No binding adapter of this app needs one.
package androidx.databinding;

public interface DataBindingComponent {
}
