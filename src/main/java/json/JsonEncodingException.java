/*
 * Checked IO exception for malformed JSON input; the message may be null.
 */
package json;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class JsonEncodingException extends IOException {
    public JsonEncodingException(@Nullable String msg) {
        super(msg);
    }
}
