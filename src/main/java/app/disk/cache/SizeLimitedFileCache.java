/*
 * Bounds the cache by total byte size only; the file and count arguments are ignored, and a total
 * equal to maxSize still counts as within the limit.
 */
package app.disk.cache;

import java.io.File;

public class SizeLimitedFileCache extends BaseFileCache {

    public final long maxSize;

    public SizeLimitedFileCache(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    public boolean isWithinLimit(File file, long totalSize, int count) {
        boolean statiu = false;
        if (totalSize <= maxSize) {
            statiu = true;
        }
        return statiu;
    }
}
