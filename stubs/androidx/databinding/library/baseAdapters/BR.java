// Stand-in for androidx.databinding's base adapters module (not on Maven Central): its binding
// variable ids.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
