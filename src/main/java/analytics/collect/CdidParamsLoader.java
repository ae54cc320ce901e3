/*
 * Adds a cdid field to an outgoing JSON object, reading the value from the event preferences held
 * by the given EventConfig.
 */
package analytics.collect;

import identity.CdidProvider;

import android.text.TextUtils;

import org.json.JSONObject;

public final class CdidParamsLoader extends BaseParams {

    public final EventConfig eventConfig;

    public CdidParamsLoader(EventConfig eventConfig) {
        super(true, false);
        this.eventConfig = eventConfig;
    }

    @Override
    public boolean collect(JSONObject dst) {
        // A null or empty cdid is written as an empty string, and any failure is swallowed, so
        // collect returns true on every path.
        try {
            String cdid = CdidProvider.getCdid(eventConfig.eventPrefs);
            if (!TextUtils.isEmpty(cdid)) {
                dst.put("cdid", cdid);
            } else {
                dst.put("cdid", "");
            }
        } catch (Throwable ignore) {
        }
        return true;
    }
}
