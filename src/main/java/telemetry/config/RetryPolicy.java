/*
 * Holds a retry count and a maximum delay copied from a Builder. builder() returns a fresh Builder
 * whose defaults are 0 retries and a maximum delay of Integer.MAX_VALUE (2147483647), widened to
 * long.
 */
package telemetry.config;

public class RetryPolicy {

    public long maxDelayMs;

    public int retryCount;

    public RetryPolicy(Builder builder) {
        this.retryCount = builder.maxRetries;
        this.maxDelayMs = builder.maxDelayMs;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        public long maxDelayMs = Integer.MAX_VALUE;
        public int maxRetries = 0;

        public RetryPolicy build() {
            return new RetryPolicy(this);
        }

        public static int getMaxRetries(Builder it) {
            return it.maxRetries;
        }

        public static long getMaxDelayMs(Builder b) {
            return b.maxDelayMs;
        }
    }
}
