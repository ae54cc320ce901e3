/*
 * One step of a 31-style hash: (acc + str.hashCode()) * seed; str must be non-null.
 */
package app.storage;

public final class HashCombiner {

    public static int combine(String str, int acc, int seed) {
        return (acc + str.hashCode()) * seed;
    }
}
