/*
 * Event given to listeners: the stream as source, its byte count at that time, and the exception,
 * null for a close.
 */
package app.monitor;

import java.util.EventObject;

public final class StreamEvent extends EventObject {
    
    public final long byteCount;
    public final Exception error;

    public StreamEvent(Object source, long byteCount, Exception error) {
        super(source);
        this.byteCount = byteCount;
        this.error = error;
    }//end cons

}
