/*
 * IOException subtype carrying a caller-supplied message, which lets handlers single out this
 * download failure.
 */
package exceptions;

import java.io.IOException;

public class DownloadMessageException extends IOException {
    public DownloadMessageException(String message) {
        super(message);
    }
}
