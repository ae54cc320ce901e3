/*
 * Filters a directory listing down to regular files; the cache passed to the constructor is not
 * stored.
 */
package app.upload.cache;

import java.io.File;
import java.io.FileFilter;

public class FileOnlyFilter implements FileFilter {


    public FileOnlyFilter(UploadCache cache) {}


    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
