/*
 * IOException that keeps the required and free space as readable fields. The message prints them
 * as "free < required", for example "5 < 10".
 */
package exceptions;

import java.io.IOException;

public class NotEnoughSpaceException extends IOException {
    public final long requiredSpace;
    public final long freeSpace;

    public NotEnoughSpaceException(long requiredSpace, long freeSpace) {
        super("There is Free space less than Require space: " + freeSpace + " < " + requiredSpace);
        this.requiredSpace = requiredSpace;
        this.freeSpace = freeSpace;
    }
}
