/*
 * Supplies the fallback reply for api requests: run and onInvalidParam each send a "fail" message
 * whose data holds only an errMsg, and stop does nothing. ClassApiFactory builds an instance of a
 * given DefaultApi subclass by reflection, so each create call yields a fresh object.
 */
package app.api;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultApi extends NativeApi {

    @Override
    public void run() {
        JSONObject data = new JSONObject();
        try {
            data.put("errMsg", "fail: not support this api");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessage("fail", data);
    }

    @Override
    public void stop() {

    }

    @Override
    public void onInvalidParam() {
        JSONObject data = new JSONObject();
        try {
            data.put("errMsg", "fail: invalid param");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessage("fail", data);
    }

    public static class ClassApiFactory extends ApiFactory {
        public final Class<? extends DefaultApi> apiClass;

        public ClassApiFactory(Class<? extends DefaultApi> apiClass) {
            this.apiClass = apiClass;
        }

        @Override
        public NativeApi create(JSONObject params) {
            try {
                // The class needs an accessible no-argument constructor; if reflection fails, the
                // error is printed and null is returned, so callers must check for null.
                return apiClass.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
