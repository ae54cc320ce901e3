/*
 * IOException with a fixed message, signalling that this download may run only on Wi-Fi.
 */
package exceptions;

import java.io.IOException;

public class WifiOnlyException extends IOException {
    public WifiOnlyException() {
        super("Only allows downloading this task on the wifi network type!");
    }
}
