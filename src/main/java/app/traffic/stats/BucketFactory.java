/*
 * Creates an empty NetworkStats.Bucket that querySummary results are read into.
 */
package app.traffic.stats;

public final class BucketFactory {

    public static android.app.usage.NetworkStats.Bucket newBucket() {
        return new android.app.usage.NetworkStats.Bucket();
    }
}
