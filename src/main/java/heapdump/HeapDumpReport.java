/*
 * Holds the measurements for one heap dump: the dump file, a reference name, durations in
 * milliseconds, two timestamps and a shrink file path. A mutable Builder collects them, the
 * constructor copies them once, and toString renders one labelled line per value.
 */
package heapdump;

import java.io.File;
import java.io.Serializable;

public final class HeapDumpReport implements Serializable {
    public File heapDumpFile;
    public final String referenceName;
    public boolean isDebug = true;
    public final long watchDurationMs;
    public final long gcDurationMs;
    public final long heapDumpDurationMs;
    public long currentTime;
    public long sidTime;
    public String shrinkFilePath;

    /**
     * Copies every builder field, so later changes to the builder do not reach this report, though
     * the File object itself is shared.
     */
    public HeapDumpReport(Builder builder) {
        isDebug = builder.isDebug;
        this.currentTime = builder.currentTime;
        this.sidTime = builder.sidTime;
        this.heapDumpFile = builder.heapDumpFile;
        this.referenceName = builder.referenceName;
        this.watchDurationMs = builder.watchDurationMs;
        this.shrinkFilePath = builder.shrinkFilePath;
        this.gcDurationMs = builder.gcDurationMs;
        this.heapDumpDurationMs = builder.heapDumpDurationMs;
    }

    @Override
    public String toString() {
        // Needs a non-null heapDumpFile or getPath throws; length reads the size from disk at call
        // time, giving 0 if the file is absent.
        return " heapDumpFilePath " + heapDumpFile.getPath()
                + "\n heapDumpFileSize " + heapDumpFile.length()
                + "\n referenceName " + referenceName
                + "\n isDebug " + isDebug
                + "\n currentTime " + currentTime
                + "\n sidTime " + sidTime
                + "\n watchDurationMs " + watchDurationMs + "ms"
                + "\n gcDurationMs " + gcDurationMs + "ms"
                + "\n shrinkFilePath " + shrinkFilePath
                + "\n heapDumpDurationMs " + heapDumpDurationMs + "ms"
                + "\n";
    }

    /**
     * Callers assign the public fields directly and pass the builder to the constructor; unset
     * fields keep these defaults, with currentTime and sidTime at 0.
     */
    public static final class Builder {
        public File heapDumpFile = null;
        public String referenceName = "";
        public long watchDurationMs = 0;
        public long gcDurationMs = 0;
        public long heapDumpDurationMs = 0;
        public boolean isDebug = true;
        public long currentTime;
        public long sidTime;
        public String shrinkFilePath;

    }
}
