/*
 * Configuration whose fields are final and can only be built through the nested Builder, because
 * the constructor is private. build copies each builder field into the matching final field. The
 * arrays are stored by reference, so changing them after build also changes the config. userAgent,
 * secret and region have no builder setters and stay null unless the public builder fields are
 * assigned directly.
 */
package app.tracker;

public class ReadOnlyConfig {
    public final String appId;
    public final String token;
    public final String[] tokens;
    public final String[] channels;
    public final String sessionName;
    public final String userAgent;
    public final String secret;
    public final String region;
    public final String environment;
    public final String flavor;

    /**
     * One builder can build several times; each call takes a snapshot of the current field values,
     * but the configs share the same array objects.
     */
    public static class Builder {
        public String channels[];
        public String appId;
        public String token;
        public String tokens[];
        public String sessionName;
        public String userAgent;
        public String secret;
        public String region;
        public String environment;
        public String flavor;

        public ReadOnlyConfig build() {
            return new ReadOnlyConfig(this);
        }

        public Builder setAppId(String str) {
            this.appId = str;
            return this;
        }

        public Builder setToken(String str) {
            this.token = str;
            return this;
        }

        public Builder setEnvironment(String str) {
            this.environment = str;
            return this;
        }

        public Builder setFlavor(String str) {
            this.flavor = str;
            return this;
        }


        public Builder setSessionName(String str) {
            this.sessionName = str;
            return this;
        }


        /**
         * Stores the caller's array itself, and every config built afterwards will share that
         * array.
         */
        public Builder setTokens(String[] strArr) {
            this.tokens = strArr;
            return this;
        }


        public Builder setChannels(String[] strArr) {
            this.channels = strArr;
            return this;
        }
    }

    private ReadOnlyConfig(Builder builder) {
        this.appId = builder.appId;
        this.token = builder.token;
        this.tokens = builder.tokens;
        this.channels = builder.channels;
        this.sessionName = builder.sessionName;
        this.userAgent = builder.userAgent;
        this.secret = builder.secret;
        this.region = builder.region;
        this.environment = builder.environment;
        this.flavor = builder.flavor;
    }

    public String getAppIdValue() {
        return this.appId;
    }

    /**
     * Returns the stored array, not a copy, so callers can change the config's contents through
     * it.
     */
    public String[] getChannels() {
        return this.channels;
    }

    public String[] getTokens() {
        return this.tokens;
    }

}
