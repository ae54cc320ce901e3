/*
 * IOException with the fixed message "Interrupted". Its shared interruptedInstance throws
 * IllegalAccessError from the no-argument printStackTrace(), so printing that instance's stack
 * raises an error.
 */
package exceptions;

import java.io.IOException;

public class SignalInterruptedException extends IOException {

    public static final SignalInterruptedException interruptedInstance = new SignalInterruptedException() {
        @Override public void printStackTrace() {
            throw new IllegalAccessError("Stack is ignored for signal");
        }
    };

    public SignalInterruptedException() {
        super("Interrupted");
    }
}
