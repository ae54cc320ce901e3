/*
 * IOException for an unhandled response code. The code is kept as a field, while the download
 * offset appears only in the message.
 */
package exceptions;

import java.io.IOException;

public class ResponseCodeException extends IOException {

    public final int responseCode;

    public ResponseCodeException(int responseCode, long downloadedOffset) {
        super("Response code can't handled on internal " + responseCode
                + " with current offset " + downloadedOffset);
        this.responseCode = responseCode;
    }
}
