/*
 * Adds the map returned by CdidProvider.getOaid as a nested JSON object under "oaid". Unlike most
 * collectors, it returns false when the provider gives no map, so the caller sees a failed
 * collection.
 */
package analytics.collect;

import analytics.device.CdidProvider;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class OaidParams extends BaseParams {
    public final Context context;
    public final EventConfig config;

    public OaidParams(Context context, EventConfig eventConfig) {
        super(true, false);
        this.context = context;
        this.config = eventConfig;
    }

    @Override
    public boolean collect(JSONObject params) throws JSONException, SecurityException {
        SharedPreferences appLogLocalSharedPS = this.config.eventPrefs;
        Map oaid = CdidProvider.getOaid(context);
        if (oaid != null) {
            // The map's entries are copied into a new JSONObject at this point.
            params.put("oaid", new JSONObject(oaid));
            return true;
        } else {
            return false;
        }
    }
}
