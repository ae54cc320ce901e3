/*
 * Wraps an InputStream, counting consumed bytes in bytesRead and reporting end of stream, close or
 * I/O failure to listeners through its EventNotifier. Each event carries the count at that moment.
 * In buffered mode the constructor pre-reads up to 2048 bytes into a heap ByteBuffer once. Reads
 * and skips then serve from that buffer first and go to the source only for the rest. Access to
 * the buffer in those paths is synchronized on the buffer itself.
 */
package app.monitor;

import app.log.Logger;
import app.log.LoggerHolder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MonitoredInputStream extends InputStream {
    
    public static final Logger logger = LoggerHolder.instance;

    public final InputStream source;
    /**
     * Null unless the two-argument constructor gets buffered true; every buffered-mode path
     * dereferences it.
     */
    public final ByteBuffer buffer;
    public final EventNotifier notifier = new EventNotifier();
    public boolean buffered = false;
    /**
     * Counts bytes returned or skipped, from buffer and source alike, and is copied into every
     * StreamEvent.
     */
    public long bytesRead = 0;

    public MonitoredInputStream(InputStream source) {
        this.source = source;
        this.buffer = null;
    }//end cons

    public MonitoredInputStream(InputStream source, boolean buffered) {
        this.source = source;
        this.buffered = buffered;
        
        if(buffered) {
            
            buffer = ByteBuffer.allocate(2048);
            // Reads the source during construction; a failure here is only logged and leaves the
            // buffer empty.
            fillBuffer();
            
        } else {
            buffer = null;
        }
    }
    

    @Override
    public int read(byte[] b) throws IOException {
        int remaining = b.length;
        int fromBuffer = 0;
        if(buffered) {
            synchronized (buffer) {
                // The whole request fits in the buffer: with 100 buffered and b.length 40, it
                // copies 40 and leaves 60.
                if(hasBufferedBytes(remaining)) {
                    
                    // A zero-length array returns 0 without touching the buffer, since
                    // readBuffered would give -1 on an empty buffer and trigger the exception.
                    int read = b.length == 0 ? 0 : readBuffered(b, 0, b.length);
                    if (read < 0) {
                        throw new IOException("readBufferBytes failed");
                    } else {
                        bytesRead += read;
                    }                        
                    
                    return read;
                } else {
                    // Otherwise drain what is buffered into the start of b. For example, 30
                    // buffered and b.length 100 copies 30, then asks the source for the other 70
                    // at offset 30.
                    int bufRem = buffer.remaining();
                    
                    if(bufRem > 0) {
                        fromBuffer = readBuffered(b, 0, bufRem);
                        if(fromBuffer < 0) {
                            throw new IOException("partial read from buffer failed");
                        } else {
                            bytesRead += fromBuffer;
                            remaining -= fromBuffer;
                        }
                    }
                }
            }
        } 
        
        try {
            // The source may return fewer than remaining; the result adds the buffered bytes
            // already copied.
            int read = source.read(b, fromBuffer, remaining);
            if(read >= 0) {
                bytesRead += read;
                return read + fromBuffer;
            }
            // end of stream: report only if nothing came from the buffer
            if(fromBuffer <= 0) {
                // When buffered bytes were delivered, end of stream is reported by the next call,
                // which finds the buffer empty and gets -1.
                notifyClosed();
                return read;
            }
            return fromBuffer;

        } catch (IOException e) {
            // Unlike the other overloads, this path also logs and prints the exception before
            // notifying and rethrowing.
            logger.logError(e.toString());

            System.out.println("NOTIFY STREAM ERROR: "+e);
            e.printStackTrace();

            notifyError(e);
            throw e;
        } 
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // Counts bytes taken from the buffer when the request only partly fits.
        int read2 = 0;
        if(buffered) {
            synchronized (buffer) {
                if(hasBufferedBytes(len)) {
                    
                    int read = len == 0 ? 0 : readBuffered(b, off, len);
                    if (read < 0) {
                        throw new IOException("readBufferBytes failed");
                    } else {
                        bytesRead += read;
                    }                        
                    
                    return read;
                } else {
                    int bufRem = buffer.remaining();
                    
                    if(bufRem > 0) {
                        read2 = readBuffered(b, off, bufRem);
                        if(read2 < 0) {
                            throw new IOException("partial read from buffer failed");
                        } else {
                            bytesRead += read2;
                            // Shifts off and len past the copied bytes, so the source fills the
                            // rest of the caller's range.
                            off += read2;
                            len -= read2;
                        }
                    }
                }
            }
        }
        
        try {
            int read = source.read(b, off, len);
            if(read >= 0) {
                bytesRead += read;
                return read + read2;
            }
            // end of stream: report only if nothing came from the buffer
            if(read2 <= 0) {
                notifyClosed();
                return read;
            }
            return read2;
        } catch (IOException e) {
            notifyError(e);
            throw e;
        }
    }
    

    @Override
    public int read() throws IOException {
        if(buffered) {
            synchronized (buffer) {
                if(hasBufferedBytes(1)) {
                    // The mask returns 0 to 255, so a stored byte of 0xFF is not mistaken for end
                    // of stream.
                    int read = buffer.hasRemaining() ? (buffer.get() & 0xFF) : -1;
                    if(read >= 0) {
                        bytesRead += 1;
                    }
                    return read;                    
                }
            }
        }
        
        try {
            int read = source.read();
            if(read >= 0) {
                bytesRead += 1;
            } else {
                // A repeated -1 fires nothing more, because notifyClosed checks that the notifier
                // is already closed.
                notifyClosed();
            }
            return read;
        } catch (IOException e) {
            notifyError(e);
            throw e;
        }
    }

    @Override
    public long skip(long n) throws IOException {
        long fromBuffer = 0;
        if(buffered) {
            synchronized (buffer) {
                if(hasBufferedBytes(n)) {

                    // The skip fits in the buffer, so it just moves the position forward by n.
                    buffer.position(buffer.position() + (int) n);
                    bytesRead += n;
                    return n;

                } else {
                    // Otherwise consume the rest of the buffer and skip the shortfall in the
                    // source. For example, 10 buffered and n 50 calls source.skip(40).
                    fromBuffer = buffer.remaining();
                    n -= fromBuffer;
                    if(n <= 0) {
                        // shouldn't happen - ?
                        throw new IOException("partial read from buffer (skip) failed");
                    } else {
                        buffer.position(buffer.limit());
                        bytesRead += fromBuffer;
                    }
                }
            }
        }
        
        try {
            long skipped = source.skip(n);
            bytesRead += skipped;
            // The source may skip fewer than asked; the result adds the buffered bytes consumed.
            return skipped + fromBuffer;
        } catch (IOException e) {
            notifyError(e);
            throw e;
        }
    }

    @Override
    public int available() throws IOException {        
        // Adds the unread buffered bytes to the source's own estimate.
        int buf = buffered ? buffer.remaining() : 0;
        
        int avail;
        try {
            avail = source.available();
        } catch (IOException e) {
            notifyError(e);
            throw e;
        }
        return buf + avail;
    }

    @Override
    public void close() throws IOException {
        try {
            source.close();
            // The closed event fires only after the source closes; a failing close sends an error
            // event instead.
            notifyClosed();
        } catch (IOException e) {
            notifyError(e);
            throw e;
        }
    }

    @Override
    public void mark(int readlimit) {
        // Mark and reset act on the source only, not on the pre-read buffer.
        if(source.markSupported()) {
            source.mark(readlimit);
        }
    }

    @Override
    public void reset() throws IOException {
        if(!source.markSupported()) {
            // Without mark support, reset returns quietly rather than throwing.
            return;
        }
        try {
            source.reset();
        } catch (IOException e) {
            notifyError(e);
            throw e;
        }
    }

    @Override
    public boolean markSupported() {
        return source.markSupported();
    }

    // Pre-reads up to the buffer's capacity from the source and limits the buffer to what was read.
    public void fillBuffer() {
        // Needs an array-backed buffer because the source reads straight into buffer.array();
        // ByteBuffer.allocate provides one.
        if((buffer != null) && (buffer.hasArray()) ) {
            synchronized (buffer) { 
                int read;
                try {
                    read = source.read(buffer.array(), 0, buffer.capacity());
                } catch (IOException e) {
                    logger.logError(e.toString());
                    // A failure is treated as nothing read, so the buffer ends up empty.
                    read = 0;
                }
                // The limit trims the buffer to what was read; position stays 0. For example, 500
                // read gives limit 500, a full 2048 keeps the capacity, and end of stream gives
                // limit 0.
                if(read <= 0) {
                    buffer.limit(0);
                } else if (read < buffer.capacity()) {
                    buffer.limit(read);
                }
            }
        }
    }

    public final void notifyError(Exception e) {
        // Once the notifier has fired, no further event is built.
        if (!notifier.isClosed()) {
            StreamEvent event = new StreamEvent(this, bytesRead, e);
            notifier.notifyError(event);
        }
    }

    public final void notifyClosed() {
        if (!notifier.isClosed()) {
            StreamEvent event = new StreamEvent(this, bytesRead, null);
            notifier.notifyClosed(event);
        }
    }

    /**
     * Returns true for a required count of 0, even on an empty buffer.
     */
    public final boolean hasBufferedBytes(long required) {
        return buffer.remaining() >= required;
    }

    // Copies bytes from the buffer; returns the count copied, or -1 if the buffer is empty.
    public final int readBuffered(byte[] b, int offset, int max) {
        if(!buffer.hasRemaining()) {
            return -1;
        }
        int rem = buffer.remaining();
        // get copies exactly max bytes; each caller passes max no larger than remaining, so the
        // drop in remaining equals max.
        buffer.get(b, offset, max);
        return rem - buffer.remaining();
    }
    
}
