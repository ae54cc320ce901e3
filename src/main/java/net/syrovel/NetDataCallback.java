/*
 * Listener that receives a request URL and that request's extra JSON data.
 */
package net.syrovel;

import org.json.JSONObject;

public interface NetDataCallback {
    public void onNetData(String url, JSONObject extra);
}
