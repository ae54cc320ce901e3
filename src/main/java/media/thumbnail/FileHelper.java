/*
 * Instance wrappers around java.io.File construction, existence and length, one call each.
 */
package media.thumbnail;

import java.io.File;

public class FileHelper {

    public boolean fileExists(File file) {
        return file.exists();
    }

    public File toFile(String path) {
        return new File(path);
    }

    public long getLength(File file) {
        return file.length();
    }
}
