/*
 * IOException subtype for download failures that carry only a caller-supplied message.
 */
package exceptions;

import java.io.IOException;

public class OtherDownloadException extends IOException {
    public OtherDownloadException(String message) {
        super(message);
    }
}
