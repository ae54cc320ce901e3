/*
 * Defines one callback that receives a type, an un string and a JSON result.
 */
package app.callback;

import org.json.JSONObject;

/**
 * 返回结果
 */
public interface ResultCallback {

    void onResult(String type, String un, JSONObject jsonObject);
}
