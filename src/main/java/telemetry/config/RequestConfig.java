/*
 * Builds request settings in which most values are fixed returns of the Builder's static getters
 * rather than builder state, such as a 1 000 ms retry interval, a 20 000 ms request timeout and a
 * 1 000 ms backoff. Only async, cacheConfig, logger and debug come from Builder fields. The
 * constructor also passes the debug flag to MonitorGlobals, so creating a RequestConfig changes
 * process-wide state.
 */
package telemetry.config;

import app.trace.Interceptor;

import app.data.TimeSpan;

import webview.event.MonitorGlobals;

public class RequestConfig {

    public boolean async;
    public boolean secure;
    public boolean cacheEnabled;
    public long requestTimeoutMs;
    public int retryIntervalMs;
    public long backoffMs;
    public CacheConfig cacheConfig;
    public TimeSpan logger;

    /**
     * secure and cacheEnabled are set to false after their getters run, and the connect, socket,
     * retry, token, URL and interceptor getters are called without their results being stored.
     */
    public RequestConfig(Builder builder) {
        this.retryIntervalMs = Builder.getRetryIntervalMs(builder);
        Builder.isSecure(builder);
        this.secure = false;
        this.requestTimeoutMs = Builder.getRequestTimeoutMs(builder);
        Builder.getConnectTimeoutMs(builder);
        Builder.getInterceptor(builder);
        Builder.isCacheEnabled(builder);
        this.cacheEnabled = false;
        this.backoffMs = Builder.getBackoffMs(builder);
        this.async = Builder.isAsync(builder);
        Builder.getSocketTimeoutMs(builder);
        Builder.getMaxRetries(builder);
        Builder.getAuthToken(builder);
        Builder.getBaseUrl(builder);
        this.cacheConfig = Builder.getCacheConfig(builder);
        this.logger = Builder.getLogger(builder);
        // Each construction passes the builder's debug flag, which defaults to false, to
        // MonitorGlobals.setDebugMode.
        MonitorGlobals.setDebugMode(Builder.isDebug(builder));
    }

    public static final class Builder {
        public boolean debug = false;
        public boolean async;
        public CacheConfig cacheConfig;
        public TimeSpan logger;

        /**
         * These getters ignore the builder and return constants, for example 30 000 ms here and 15
         * 000 ms for getConnectTimeoutMs, so setting builder fields cannot change them.
         */
        public static long getSocketTimeoutMs(Builder requestConfig) {
            return 30_000L;
        }

        public static boolean isSecure(Builder requestConfig) {
            return false;
        }

        public static Interceptor getInterceptor(Builder v) {
            return null;
        }

        public static String getAuthToken(Builder it) {
            return null;
        }

        public static boolean isCacheEnabled(Builder it) {
            return false;
        }

        public static String getBaseUrl(Builder it) {
            return null;
        }

        public static boolean isAsync(Builder builder) {
            return builder.async;
        }

        public static CacheConfig getCacheConfig(Builder builder) {
            return builder.cacheConfig;
        }

        public static long getRequestTimeoutMs(Builder it) {
            return 20_000L;
        }

        public static TimeSpan getLogger(Builder it) {
            return it.logger;
        }

        public static boolean isDebug(Builder requestConfig) {
            return requestConfig.debug;
        }

        public static int getRetryIntervalMs(Builder it) {
            return 1_000;
        }

        public static int getMaxRetries(Builder it) {
            return 0;
        }

        public static long getConnectTimeoutMs(Builder requestConfig) {
            return 15_000L;
        }

        public static long getBackoffMs(Builder it) {
            return 1_000L;
        }
    }
}
