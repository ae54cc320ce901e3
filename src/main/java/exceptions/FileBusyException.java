/*
 * IOException with a fixed message. The shared busyInstance can be thrown instead of allocating a
 * new exception each time.
 */
package exceptions;

import java.io.IOException;

public class FileBusyException extends IOException {

    public static final FileBusyException busyInstance = new FileBusyException() {
    };

    public FileBusyException() {
        super("File busy after run");
    }
}
