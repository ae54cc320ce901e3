/*
 * Holds two nullable, publicly mutable values, and compares, hashes and prints a pair by both of
 * them.
 */
package app.util;

import androidx.annotation.Nullable;

public class Pair<F ,S> {
    @Nullable
    public F first;
    @Nullable
    public S second;

    public Pair(@Nullable F first, @Nullable S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) return false;
        Pair<F,S> p = (Pair<F,S>) o;
        return ObjectUtils.equal(p.first, first) && ObjectUtils.equal(p.second, second);
    }

    @Override
    public int hashCode() {
        // XOR ignores order, so Pair(a, b) and Pair(b, a) hash alike, and two equal non-null
        // fields hash to 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
