/*
 * Keeps static tuning values for timeouts, retries and batch size. Names ending in Ms are in
 * milliseconds, so 60 * 2 * 1000 is two minutes.
 */
package app.config4;

public class ScanConfig {
    public static long timeoutMs = 60 * 2 * 1000L;
    public static long retryCount = 5L;
    public static long maxTimeoutMs = 60 * 4 * 1000L;
    public static int minRetry = 5;
    public static long idleTimeoutMs = 60 * 2 * 1000L;
    public static int maxRetries = 10;
    public static int batchSize = 5;
    public static long maxDelayMs = 60 * 4 * 1000L;
}
