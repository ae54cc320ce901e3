/*
 * Coordinates one reader thread that copies a ProxySource into a CacheFile with client threads
 * that block until enough bytes are cached. readBytes loops over startReading, waitForData and
 * checkReadErrors. readSource, run by ReadTask, appends 8192-byte chunks under readLock and wakes
 * waiters through publishProgress on waitLock. Reader errors are counted and raised in the
 * client's next check. shutdown takes readLock, so it cannot close the cache in the middle of an
 * append.
 */
package media.proxy.cache;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads the source by chunks to the cache on client's request. Data is read from {@link ProxySource} and written to {@link CacheFile}.
 * Reading is done in a separate thread; the client's thread waits while the next chunk is being read.
 */
public class ProxyCache {

  public final ProxySource source;
  public final CacheFile cache;
  public final Object waitLock = new Object();
  public final Object readLock = new Object();
  public final AtomicInteger readErrors;

  public volatile Thread readerThread;
  public volatile boolean stopped;
  public volatile int percentsAvailable = -1;

  public ProxyCache(ProxySource source, CacheFile cache) {
    this.source = Preconditions.requireNonNull(source);
    this.cache = Preconditions.requireNonNull(cache);
    this.readErrors = new AtomicInteger();
  }

  /**
   * Reads {@code length} bytes from cache starting with {@code offset} byte. Blocks current thread during read operation.
   *
   * @param bytes  buffer for data from offset position
   * @param offset offset in source
   * @param length rest of the buffer to read from the offset
   * @return bytes read count
   * @throws ProxyException if an error happens
   */
  public int readBytes(byte[] bytes, long offset, int length) throws ProxyException {
    Bounds.checkBounds(bytes, offset, length);
    // Waits until offset + length bytes are cached, the cache completes, or the cache is stopped;
    // offset 1000 with length 500 blocks until 1500 bytes are available. The sum is computed as a
    // long, so it cannot overflow int.
    while (!cache.isCompleted() && cache.available() < (length + offset) && !stopped) {
      startReading();
      waitForData();
      checkReadErrors();
    }
    int read = cache.read(bytes, offset, length);
    // Guarantees 100 is reported once after completion, even if the reader's last progress update
    // fell short.
    if (cache.isCompleted() && percentsAvailable != 100) {
      percentsAvailable = 100;
      onPercentsAvailableChanged(100);
    }
    return read;
  }

  public final void readSource() {
    long sourceAvailable = -1;
    long offset = 0;
    try {
      // Resumes from the bytes already cached, so the source is opened at that offset instead of
      // at zero.
      offset = cache.available();
      this.source.open(offset);
      sourceAvailable = this.source.length();
      byte[] buffer = new byte[8192];
      int readBytes;
      while ((readBytes = this.source.read(buffer)) != -1) {
        // The stop check and the append share readLock with shutdown, so no chunk is written after
        // the cache has been closed.
        synchronized (this.readLock) {
          if (isStopped()) {
            return;
          }
          this.cache.append(buffer, readBytes);
        }
        offset += readBytes;
        publishProgress(offset, sourceAvailable);
      }
      completeCacheIfDone();
      onCompleted();
    } catch (Throwable error) {
      this.readErrors.incrementAndGet();
      handleError(error);
    } finally {
      closeSource();
      // Progress is published in finally so that blocked clients wake after an error or a stop,
      // not only after a chunk.
      publishProgress(offset, sourceAvailable);
    }
  }

  public void shutdown() {
    synchronized (this.readLock) {
      try {
        this.stopped = true;
        if (this.readerThread != null) {
          this.readerThread.interrupt();
        }
        this.cache.close();
      } catch (ProxyException e) {
        handleError(e);
      }
    }
  }

  public final void waitForData() throws ProxyException {
    synchronized (this.waitLock) {
      try {
        // The wait is bounded to one second, so readBytes rechecks its condition even when no
        // notification arrives.
        this.waitLock.wait(1000);
      } catch (InterruptedException e) {
        throw new ProxyException("Waiting source data is interrupted!", e);
      }
    }
  }

  public final void onCompleted() {
    this.percentsAvailable = 100;
    onPercentsAvailableChanged(this.percentsAvailable);
  }

  public final void checkReadErrors() throws ProxyException {
    final int errorCount = this.readErrors.get();
    // The count is reset before throwing so the next call starts clean; two failed reads produce
    // "Error reading source 2 times".
    if (errorCount >= 1) {
      this.readErrors.set(0);
      throw new ProxyException("Error reading source " + errorCount + " times");
    }
  }

  public final void closeSource() {
    try {
      this.source.close();
    } catch (ProxyException e) {
      handleError(new ProxyException("Error closing source " + this.source, e));
    }
  }

  public final boolean isStopped() {
    // Also honours the interrupt that shutdown sends to the reader thread.
    return Thread.currentThread().isInterrupted() || this.stopped;
  }

  public void onPercentsAvailableChanged(int percents) {
    throw null;
  }

  public void updateProgress(long offset, long sourceAvailable) {
    // Offset 512 of 2048 gives 25 and length 0 gives 100; with an unknown length (-1) the value is
    // stored but never reported.
    int percents = sourceAvailable == 0 ? 100 : (int) ((float) offset / sourceAvailable * 100);
    boolean percentsChanged = percents != this.percentsAvailable;
    boolean sourceAvailableKnown = sourceAvailable >= 0;
    if (sourceAvailableKnown && percentsChanged) {
      onPercentsAvailableChanged(percents);
    }
    this.percentsAvailable = percents;
  }

  public final void publishProgress(long offset, long sourceAvailable) {
    this.updateProgress(offset, sourceAvailable);
    synchronized (this.waitLock) {
      this.waitLock.notifyAll();
    }
  }

  public final void handleError(Throwable e) {
    if (e instanceof ProxyInterruptedException) {
      ProxyLog.info("ProxyCache is interrupted");
    } else {
      ProxyLog.error("ProxyCache error", e.getMessage());
    }
  }

  public final synchronized void startReading() throws ProxyException {
    // Synchronized, so that concurrent clients start at most one reader thread while an earlier
    // one is still alive.
    final boolean readingInProgress = this.readerThread != null && this.readerThread.getState() != Thread.State.TERMINATED;
    if (!this.stopped && !this.cache.isCompleted() && !readingInProgress) {
      this.readerThread = new Thread(new ReadTask(), "Source reader for " + this.source);
      this.readerThread.start();
    }
  }

  public final void completeCacheIfDone() throws ProxyException {
    synchronized (this.readLock) {
      // The cache is completed only when every source byte has been appended and the cache has not
      // been stopped.
      if (!isStopped() && this.cache.available() == this.source.length()) {
        this.cache.complete();
      }
    }
  }

  public class ReadTask implements Runnable {
    public ReadTask() {
    }

    @Override
    public void run() {
      ProxyCache.this.readSource();
    }
  }
}
