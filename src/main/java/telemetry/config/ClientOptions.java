/*
 * Collects the options of a telemetry client: host lists, interceptors, queue and retry settings,
 * an HTTP service, a byte transformer for payloads, feature flags and extra JSON parameters. A
 * Builder is filled field by field and passed to the constructor, which copies each field
 * reference into the options object. Collections and the JSONObject are shared with the builder
 * rather than copied, so changes made through the builder after construction remain visible.
 */
package telemetry.config;

import app.listener.ApmModule;
import app.listener.ByteTransformer;

import com.bytedance.applog.encryptor.EncryptorUtil;
import com.bytedance.services.apm.api.IHttpService;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import hosts.DefaultHosts;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.IdentityProvider;

public class ClientOptions {
    public List<String> allowedHosts;
    public final Set<ApmModule> interceptors;
    public List<String> blockedHosts;
    public final long queueSize;
    public final IHttpService httpService;
    public final ByteTransformer encryptor;
    public final boolean enableUpload;
    public final boolean enableTrace;
    public final boolean enableDebug;
    public List<String> excludedHosts;
    public final boolean enableLog;
    public final JSONObject extraParams;
    public final boolean enableGzip;
    public final IdentityProvider deviceProvider;
    public final long retryDelayMs;
    public final boolean enableSign;
    public final boolean enableCompress;

    public ClientOptions(Builder builder) {
        this.extraParams = builder.extraParams;
        this.deviceProvider = builder.deviceProvider;
        this.allowedHosts = builder.allowedHosts;
        this.httpService = builder.httpService;
        this.enableLog = builder.enableLog;
        this.enableGzip = builder.enableGzip;
        this.enableSign = builder.enableSign;
        this.retryDelayMs = builder.retryDelayMs;
        this.enableCompress = builder.enableCompress;
        this.interceptors = builder.interceptors;
        this.blockedHosts = builder.blockedHosts;
        this.excludedHosts = builder.excludedHosts;
        this.queueSize = builder.queueSize;
        this.encryptor = builder.encryptor;
        this.enableUpload = builder.enableUpload;
        this.enableTrace = builder.enableTrace;
        this.enableDebug = builder.enableDebug;
    }

    public static final class Builder {
        /**
         * The three host lists start as the lists held in DefaultHosts, so options built without
         * overriding them share those same list objects.
         */
        public List<String> blockedHosts = DefaultHosts.blockedHosts;
        public List<String> excludedHosts = DefaultHosts.excludedHosts;
        public Set<ApmModule> interceptors;
        public long queueSize;
        public IHttpService httpService;
        public boolean enableUpload;
        public boolean enableTrace;
        public boolean enableDebug;
        public boolean enableLog;
        public List<String> allowedHosts = DefaultHosts.allowedHosts;
        public JSONObject extraParams;
        public boolean enableGzip;
        public IdentityProvider deviceProvider;
        public long retryDelayMs;
        public boolean enableSign;
        public ByteTransformer encryptor;
        public boolean enableCompress;

        /**
         * Defaults are an empty extra-params object, an empty interceptor set, queue size 10, a
         * retry delay of 2500 ms and gzip off; the other booleans start false, and httpService and
         * deviceProvider start null.
         */
        public Builder() {
            this.extraParams = new JSONObject();
            this.interceptors = new HashSet<>();
            this.queueSize = 10;
            this.retryDelayMs = 2500L;
            // The default transformer encrypts the whole array with EncryptorUtil.encrypt, passing
            // its full length; a null array throws at bytes.length.
            this.encryptor = new ByteTransformer() {
                @Override
                public byte[] transform(byte[] bytes) {
                    return EncryptorUtil.encrypt(bytes, bytes.length);
                }
            };
            this.enableGzip = false;
        }

        /**
         * Stores key and val in extraParams and returns this for chaining; a JSONException from
         * put, such as one caused by a null key, is swallowed, so that entry is dropped silently.
         */
        public Builder putExtraParam(String key, String val) {
            try {
                this.extraParams.put(key, val);
            } catch (JSONException ignored) {
            }
            return this;
        }
    }
}
