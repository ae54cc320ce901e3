/*
 * Holds handler options as public mutable fields with no validation. Encryption and uploading
 * internal exceptions default to true, numeric limits default to zero, and the URL lists stay null
 * until a caller assigns them.
 */
package app.crash.config;

import java.util.List;

public class HandlerConfig {

    public boolean isEncrypt = true;

    /**
     * Measured in bytes, unlike maxSizeMB, which is in megabytes.
     */
    public long onceReportMaxSizeBytes;

    public int maxSizeMB;

    public int keepDays;

    public long reportInterval;

    public List<String> reportUrlList;

    public List<String> exceptionUrl;

    public List<String> traceReportUrl;

    public boolean isUploadInternalException = true;

    @Override
    public String toString() {
        // String concatenation prints any unassigned list as null rather than throwing.
        return "SlardarHandlerConfig{" +
                "onceReportMaxSizeBytes=" + onceReportMaxSizeBytes +
                ", reportUrlList=" + reportUrlList +
                ", exceptionUrl=" + exceptionUrl +
                ", traceReportUrl=" + traceReportUrl +
                ", isEncrypt=" + isEncrypt +
                ", isUploadInternalExcetpion=" + isUploadInternalException +
                ", reportInterval=" + reportInterval +
                ", maxSizeMB=" + maxSizeMB +
                ", keepDays=" + keepDays +
                ", maxSizeMBToday=" + 0 +
                '}';
    }
}
