package im.zego.ktv.chorus.protocol;

import im.zego.enjoycommon.log.ZegoAppLog;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

/**
 * Requests to the KTV music service, which goes through the ZEGO SDK. The SDK on this build has
 * no music service, so every request answers -2 (the network failure code the callers check).
 */
public class APIBase {
    public static final int ERROR_NETWORK = -2;

    public static Builder builder() {
        return new Builder();
    }

    public static <T> void postSDKRequest(String url, String params, Class<T> clazz, IPostSDKRequestCallback<T> callback) {
        ZegoAppLog.i("postSDKRequest", "url = " + url + ", params = " + params);
        if (callback != null) {
            callback.onResponse(ERROR_NETWORK, "music service unavailable", null);
        }
    }

    /** Builds the JSON body of a request. */
    public static class Builder {
        private final JSONObject json = new JSONObject();

        public Builder addParams(String key, Object value) {
            try {
                if (value instanceof Collection) {
                    json.put(key, new JSONArray((Collection<?>) value));
                } else {
                    json.put(key, value);
                }
            } catch (JSONException e) {
                ZegoAppLog.e("postSDKRequest", "addParams :: " + e.getMessage());
            }
            return this;
        }

        public String build() {
            return json.toString();
        }
    }
}
