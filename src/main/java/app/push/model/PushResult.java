/*
 * Mutable outcome record with a success flag, a message and a string map of extras; the
 * constructor keeps the caller's map object itself.
 */
package app.push.model;

import java.util.HashMap;

public class PushResult {
    public boolean success;
    public String message;
    public HashMap<String, String> extras;

    public PushResult(boolean success, String message, HashMap<String, String> extras) {
        this.success = success;
        this.message = message;
        this.extras = extras;
    }
}
