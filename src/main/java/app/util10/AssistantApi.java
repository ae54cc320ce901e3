package app.util10;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Where DeviceInfo reads the country code: the one the SIM card gives, else the region that the
 * game engine sets here.
 */
public final class AssistantApi {

    /** The region the game engine runs in (PlayLinkConfig.region); null until it is set. */
    public static volatile String countryCode;

    private AssistantApi() {
    }

    public static void setRegion(String region) {
        countryCode = region;
    }

    /** The SIM card's country code in upper case, or null when the device gives none. */
    public static String getCountry(Context context) {
        if (context == null) {
            return null;
        }
        Object service = context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (!(service instanceof TelephonyManager)) {
            return null;
        }
        String iso = ((TelephonyManager) service).getSimCountryIso();
        if (iso == null || iso.trim().isEmpty()) {
            return null;
        }
        return iso.toUpperCase(Locale.ROOT);
    }
}
