/*
 * IOException subtype carrying a caller-supplied message, which lets catch blocks tell this
 * failure apart.
 */
package exceptions;

import java.io.IOException;

public class DownloadStringException extends IOException {
    public DownloadStringException(String message) {
        super(message);
    }
}
