/*
 * Declares the one operation for handing a file to a disk cache.
 */
package app.disk.cache;

import java.io.File;
import java.io.IOException;

public interface DiskCache {

    /**
     * 异步
     */
    void put(File sourceFile) throws IOException;
}
