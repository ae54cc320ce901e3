/*
 * Adds the device's network access type under "access" via NetworkUtils and JsonFiller.put. The
 * collector is flagged critical and optional, and always reports success.
 */
package analytics.collect;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.apm.common.utility.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkAccessParams extends BaseParams {
    public final Context context;

    public NetworkAccessParams(Context context) {
        super(true, true);
        this.context = context;
    }

    @SuppressLint({"MissingPermission"})
    @Override
    public boolean collect(JSONObject params) throws JSONException {
        JsonFiller.put(params, "access", NetworkUtils.getNetworkAccessType(this.context));
        return true;
    }
}
