/*
 * Adds the SIM country ISO code as "sim_region" when telephony is enabled. The code is loaded at
 * most once per process and cached in static fields shared by all instances.
 */
package analytics.collect;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.log6.AppLog2;

import com.bytedance.apm.common.utility.NetworkUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class SimRegionParams extends BaseParams {
    public final Context context;
    /**
     * The compare-and-set lets only one thread do the load. Another thread calling while the value
     * is still null skips the load and puts null for that call.
     */
    public static AtomicBoolean simCountryLoading = new AtomicBoolean(false);
    public volatile static String simCountry;

    public SimRegionParams(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean collect(JSONObject params) {
        if (NetworkUtils.isTelephonyEnable()) {
            try {
                if (simCountry == null && simCountryLoading.compareAndSet(false, true)) {
                    AppLog2.log("SimCountryLoader do load sim country", null);
                    try {
                        simCountry = ((TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
                    } catch (Throwable e) {
                    }
                    if (simCountry == null) {
                        // An empty string marks a finished lookup that found nothing, so later
                        // calls do not retry it.
                        simCountry = "";
                    }
                }
                JsonFiller.put(params, "sim_region", simCountry);
            } catch (Throwable e) {
            }
        }
        return true;
    }
}
