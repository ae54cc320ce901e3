/*
 * Reports the current network type (1 Wi-Fi, 2 cellular, 0 otherwise) to listeners whenever
 * connectivity changes. One shared instance holds the listener list, a Context, a framework
 * network callback and a receiver for the connectivity broadcast. Whichever of the two is
 * registered with the system calls notifyListeners with a type freshly read by getNetworkType. The
 * network callback reads the public context field, so that field must be set before the callback
 * is registered.
 */
package network2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class NetworkMonitor {

    public static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public interface NetworkChangeListener {

        void onNetworkChanged(int net);

    }

    public Context context;
    /**
     * Listeners run on whatever thread delivers the event: the main thread for a
     * default-registered receiver, and a ConnectivityManager thread for the network callback.
     */
    public List<NetworkChangeListener> listeners = new ArrayList<>();

    public ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            // The type is read from the currently active network rather than derived from the
            // given Network.
            notifyListeners(getNetworkType(context));
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            // After a loss, another network may already be active, so listeners can receive 1 or 2
            // here, not only 0.
            notifyListeners(getNetworkType(context));
        }
    };

    public boolean registered = false;

    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null) {
                return;
            }

            // The receiver uses the Context it is handed, not the stored field.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                notifyListeners(getNetworkType(context));
            }
        }
    };

    private void notifyListeners(int netType) {
        // size() is re-read on each pass, so a listener added during notification is also called
        // in the same pass.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onNetworkChanged(netType);
        }
    }

    // Returns 1 for Wi-Fi, 2 for cellular, 0 for none or anything else.
    public int getNetworkType(Context context) {
        try {
            // A null context throws inside the try, so it also yields 0.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetwork and NetworkCapabilities are used from API 23. Older versions fall
            // back to NetworkInfo types.
            if (Build.VERSION.SDK_INT >= 23) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (networkCapabilities != null) {
                        // Wi-Fi is checked first, so a network that reports both transports counts
                        // as 1.
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            return 1;
                        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            return 2;
                        }
                    }
                }
            } else {
                // Other types, such as Ethernet, fall through to 0.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return 2;
                    } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return 1;
                    }
                }
            }

        } catch (Exception e) {
            // treated as no network
        }

        return 0;
    }
}
