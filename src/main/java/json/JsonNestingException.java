/*
 * Unchecked exception for JSON nested deeper than the reader's scope stack allows.
 */
package json;

import androidx.annotation.Nullable;

public final class JsonNestingException extends RuntimeException {
    public JsonNestingException(@Nullable String msg) {
        super(msg);
    }
}
