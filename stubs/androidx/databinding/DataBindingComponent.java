// Stand-in for androidx.databinding (not on Maven Central): the component that generated bindings
// receive; this program defines no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
