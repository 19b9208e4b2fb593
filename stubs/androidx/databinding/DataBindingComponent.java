// Stand-in for the androidx.databinding runtime, which no registry serves: the component that
// generated bindings receive. The app sets none, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
