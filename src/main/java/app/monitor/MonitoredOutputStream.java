/*
 * Wraps an OutputStream and adds to bytesWritten after each write the sink accepts. Listeners get
 * a single event through its EventNotifier: a closed event after the sink closes, or an error
 * event with the exception when a write, flush or close fails. Each event carries the byte count
 * at that point.
 */
package app.monitor;

import java.io.IOException;
import java.io.OutputStream;

public final class MonitoredOutputStream extends OutputStream {
    
    public final OutputStream sink;
    public long bytesWritten = 0;
    public final EventNotifier notifier = new EventNotifier();

    public MonitoredOutputStream(OutputStream os) {
        this.sink = os;
    }
    
    @Override
    public void write(int b) throws IOException {
        try {
            sink.write(b);
            // Counted only after the sink returns, so a failed write adds nothing.
            bytesWritten += 1;
        } catch (IOException e) {
            notifyError(e);
            throw e;
        }
    }

    @Override
    public void write(byte[] b) throws IOException {
        try {
            sink.write(b);
            bytesWritten += b.length;
        } catch (IOException e) {
            notifyError(e);
            throw e;
        }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        try {
            sink.write(b, off, len);
            bytesWritten += len;            
        } catch (IOException e) {
            notifyError(e);
            throw e;
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            sink.flush();
        } catch (IOException e) {
            notifyError(e);
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        try {
            sink.close();
            // Skips building an event once the notifier has fired, so a second close sends
            // nothing.
            if (!notifier.isClosed()) {
                StreamEvent event = new StreamEvent(MonitoredOutputStream.this, bytesWritten, null);
                notifier.notifyClosed(event);
            }
        } catch (IOException e) {
            // After a failing sink close the notifier stays closed, so a later successful close
            // sends no closed event.
            notifyError(e);
            throw e;
        }
    }

    public final void notifyError(Exception e) {
        if (!notifier.isClosed()) {
            StreamEvent event = new StreamEvent(MonitoredOutputStream.this, bytesWritten, e);
            notifier.notifyError(event);
        }
    }

}
