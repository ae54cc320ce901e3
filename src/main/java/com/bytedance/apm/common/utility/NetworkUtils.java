package com.bytedance.apm.common.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.HttpURLConnection;

/**
 * Stand-in for the APM SDK's network helpers (the SDK is not on Maven Central): the network type
 * codes, the access type name, whether telephony may be queried, and the SSL set-up of a
 * connection (the platform default is kept).
 */
public class NetworkUtils {

    public enum NetworkType {
        UNKNOWN(0);

        private final int value;

        NetworkType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static volatile boolean telephonyEnable = true;

    public static boolean isTelephonyEnable() {
        return telephonyEnable;
    }

    /** "wifi", "mobile" or "" when there is no connection or it cannot be read. */
    public static String getNetworkAccessType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "";
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Exception e) {
            return "";
        }
    }

    public static void setupSSLFactory(HttpURLConnection connection) {
        // The platform's default socket factory and host name check stay in place.
    }
}
