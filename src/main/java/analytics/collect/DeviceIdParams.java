/*
 * A collector flagged critical and non-optional whose collect writes nothing and always returns
 * true; its constructor ignores all three of its arguments.
 */
package analytics.collect;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdParams extends BaseParams {
    public DeviceIdParams(Context context, EventConfig eventConfig, JsonFiller jsonFiller) {
        super(true, false);
    }

    @SuppressLint({"HardwareIds"})
    @Override
    public boolean collect(JSONObject params) throws JSONException {
        return true;
    }
}
