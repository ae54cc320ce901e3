/*
 * Carries upload settings that are first set on a Builder with public fields. The constructor
 * copies the project id, enabled flag and Android context into final fields. UploadCache later
 * reads the id and context to build its directory.
 */
package app.upload.config;

import android.content.Context;

import java.util.List;

import app.router.config.Router;
public class UploadConfig {
    public final String projectId;
    public final Context context;
    public final boolean enabled;



    /**
     * Each value is read through the builder's static getters, so builder must be non-null. The
     * config keeps no reference to the builder, so editing the builder afterwards does not change
     * it.
     */
    public UploadConfig(Builder builder) {
        projectId = Builder.getProjectId(builder);
        Builder.getRegion(builder);
        Builder.getSecretKey(builder);
        enabled = Builder.isEnabled(builder);
        context = Builder.getContext(builder);
        Builder.getBucket(builder);
        Builder.getAllowedTypes(builder);
        Builder.getBlockedTypes(builder);
        Builder.getRetryTypes(builder);
        Builder.getReporter(builder);
    }

    public static final class Builder {
        public String projectId;
        public String region;
        public String secretKey;
        public boolean enabled;
        public Context context;
        public String bucket;
        /**
         * These defaults point at the list objects held in Router's static fields rather than at
         * copies. Changing the lists through a builder therefore changes Router's lists as well.
         */
        public List<String> allowedTypes = Router.kickoutObserver;
        public List<String> blockedTypes = Router.kickoutListener;
        public List<String> retryTypes = Router.retryTypes;
        public Reporter reporter;

        /**
         * Each accessor takes the builder as an argument and returns the raw List type.
         */
        public static List getRetryTypes(Builder builder) {
            return builder.retryTypes;
        }

        public static String getProjectId(Builder builder) {
            return builder.projectId;
        }

        public static String getRegion(Builder builder) {
            return builder.region;
        }

        public static String getSecretKey(Builder builder) {
            return builder.secretKey;
        }

        public static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public static String getBucket(Builder builder) {
            return builder.bucket;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static List getAllowedTypes(Builder builder) {
            return builder.allowedTypes;
        }

        public static List getBlockedTypes(Builder builder) {
            return builder.blockedTypes;
        }

        public static Reporter getReporter(Builder builder) {
            return builder.reporter;
        }
    }
}
