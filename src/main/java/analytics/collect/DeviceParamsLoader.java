/*
 * Fills a JSON object with the carrier name, the MCC/MNC and two client identifiers. Carrier data
 * comes from the TelephonyManager at most once per process and is cached in static fields that
 * every instance shares. The identifiers come from the DeviceRegisterParams held by the header
 * filler. Errors are swallowed, and collect returns true on every path.
 */
package analytics.collect;

import app.log6.AppLog2;
import core.DeviceRegisterParams;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.bytedance.apm.common.utility.NetworkUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class DeviceParamsLoader extends BaseParams {

    /**
     * A null value means the cache is not loaded yet; an empty string means loading failed or no
     * TelephonyManager was available.
     */
    public volatile static String mccMnc;
    public volatile static String carrier;
    public final JsonFiller headerFiller;
    public final Context appContext;

    public DeviceParamsLoader(Context context, JsonFiller headerFiller) {
        super(false, false);
        this.appContext = context;
        this.headerFiller = headerFiller;
    }

    // only the first caller queries the TelephonyManager; concurrent callers get empty values
    public static AtomicBoolean operatorLoading = new AtomicBoolean(false);

    @Override
    public boolean collect(JSONObject dst) {
        // When telephony is disabled, neither the carrier key nor the mcc_mnc key is written.
        if (NetworkUtils.isTelephonyEnable()) {
            try {

                if (carrier == null || mccMnc == null) {
                    // The flag is never cleared here, so at most one caller per process queries
                    // the TelephonyManager. Any caller that loses the race reports empty strings.
                    if (operatorLoading.compareAndSet(false, true)) {
                        TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
                        AppLog2.log("DeviceParamsLoader do load operator", null);
                        if (tm != null) {
                            carrier = tm.getNetworkOperatorName();
                            mccMnc = tm.getNetworkOperator();
                        } else {
                            carrier = "";
                            mccMnc = "";
                        }
                    }
                }

                JsonFiller.put(dst, "carrier", carrier != null ? carrier : "");
                JsonFiller.put(dst, "mcc_mnc", mccMnc != null ? mccMnc : "");
            } catch (Throwable t) {
                // Resetting both caches to empty makes them non-null, so later calls skip the
                // lookup and report empty values.
                carrier = "";
                mccMnc = "";
                try {
                    JsonFiller.put(dst, "carrier", carrier);
                    JsonFiller.put(dst, "mcc_mnc", mccMnc);
                } catch (Throwable ignore) {
                }
            }
        }

        try {
            // The cast assumes the header filler's id holder is a DeviceRegisterParams. A
            // different type throws, and the catch absorbs it, so the remaining ids are left out.
            final DeviceRegisterParams idHolder = (DeviceRegisterParams) headerFiller.idHolder;
            JsonFiller.put(dst, "clientudid", idHolder.getClientUdid());
            final DeviceRegisterParams idHolder2 = (DeviceRegisterParams) headerFiller.idHolder;
            JsonFiller.put(dst, "openudid", idHolder2.getOpenUdid(false));
            ParamsFactory.isNewUserMode(appContext);
        } catch (Throwable ignore) {
        }

        return true;
    }
}
