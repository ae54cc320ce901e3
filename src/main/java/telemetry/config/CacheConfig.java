/*
 * Holds a cache configuration built from a mutable Builder. Only the TTL and the sink are copied;
 * the enabled, secure and persistent flags are read by the constructor and then discarded.
 */
package telemetry.config;

import app.leak.LeakSink;

public class CacheConfig {

    /**
     * With the Builder defaults this gives a 60 000 ms TTL and a null sink when neither field is
     * set.
     */
    public CacheConfig(Builder builder) {
        Builder.isEnabled(builder);
        this.ttlMillis = Builder.getTtlMillis(builder);
        Builder.isSecure(builder);
        Builder.isPersistent(builder);
        this.sink = Builder.getSink(builder);
    }

    public long ttlMillis;
    public LeakSink sink;

    /**
     * Builder for {@link CacheConfig}.
     */
    public static final class Builder {

        public boolean persistent = true;
        public boolean enabled = false;
        public long ttlMillis = 60_000L;
        public boolean secure = false;
        public LeakSink sink;

        public static boolean isPersistent(Builder it) {
            return it.persistent;
        }

        public static long getTtlMillis(Builder it) {
            return it.ttlMillis;
        }

        public static boolean isEnabled(Builder it) {
            return it.enabled;
        }

        public static boolean isSecure(Builder it) {
            return it.secure;
        }

        public static LeakSink getSink(Builder it) {
            return it.sink;
        }
    }
}
