/*
 * Copies the stored bd_did, install_id and ssid values and the register time from the event
 * preferences into the JSON. It clears the stored register time when the ids fail ParamChecks, and
 * always reports success.
 */
package analytics.collect;

import app.log2.ParamChecks;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterTimeParams extends BaseParams {
    public final EventConfig config;

    public RegisterTimeParams(Context context, EventConfig eventConfig, JsonFiller jsonFiller) {
        super(true, false, false);
        this.config = eventConfig;
    }

    @Override
    public boolean collect(JSONObject params) throws JSONException {
        String installId;
        SharedPreferences appLogLocalSharedPS = this.config.eventPrefs;
        String bdDid = appLogLocalSharedPS.getString("bd_did", null);
        JsonFiller.put(params, "bd_did", bdDid);
        installId = appLogLocalSharedPS.getString("install_id", null);
        // The preference key for the ssid is supplied by the config rather than fixed here.
        String ssid = appLogLocalSharedPS.getString(this.config.getSsid(), null);
        JsonFiller.put(params, "install_id", installId);
        JsonFiller.put(params, "ssid", ssid);
        // Zero marks an unset register time, both as the default when nothing is stored and as the
        // reset value.
        long unset = 0;
        long registerTime = appLogLocalSharedPS.getLong("register_time", unset);
        // Reset the stored register time when the stored ids are not valid
        if (!(ParamChecks.isValid(installId) && (ParamChecks.isValid(null) || ParamChecks.isValid(bdDid))) && registerTime != unset) {
            this.config.eventPrefs.edit().putLong("register_time", unset).apply();
            registerTime = unset;
        }
        params.put("register_time", registerTime);
        return true;
    }
}
