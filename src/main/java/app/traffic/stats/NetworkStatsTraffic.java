/*
 * Tracks this app's network bytes, split by foreground and background and by mobile and Wi-Fi,
 * from NetworkStatsManager summaries. init records the cumulative per-type totals as a baseline.
 * After that, every getter calls refreshTraffic, which re-queries the totals at most once a
 * second. It adds the change since the last snapshot to the foreground or background counters,
 * following the current flag. setForeground posts to the traffic handler thread, so traffic up to
 * the switch is booked under the old state before the flag flips. Until init runs, refreshTraffic
 * returns early and every counter stays zero.
 */
package app.traffic.stats;

import webview.event.MonitorGlobals;

import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import androidx.annotation.RequiresApi;

import apm.log.Logger;

import app.thread.AppHandlerThread;

public class NetworkStatsTraffic implements TrafficStats {

    public boolean initialized = false;
    /**
     * Last cumulative snapshot; refreshTraffic subtracts it from each new query and then replaces
     * it.
     */
    public long[] mobileTotals; //[0] bytes [1] packets
    public long[] wifiTotals;
    public NetworkStatsManager networkStatsManager;
    public volatile long backgroundWifiBytes = 0;
    public volatile long backgroundMobileBytes = 0;
    public volatile long foregroundWifiBytes = 0;
    public volatile long foregroundMobileBytes = 0;
    public volatile long backgroundWifiPackets = 0;
    public volatile long backgroundMobilePackets = 0;
    public volatile long foregroundWifiPackets = 0;
    public volatile long foregroundMobilePackets = 0;

    /**
     * -1 means init has not run, and refreshTraffic does no work in that state.
     */
    public long lastUpdateTime = -1;
    public volatile boolean foreground = true;
    /**
     * Resolved lazily from PackageManager when the first bucket is read; it stays -1 if the
     * package lookup fails.
     */
    public int appUid = -1;

    @Override
    @RequiresApi(api = android.os.Build.VERSION_CODES.M)
    public void setForeground(final boolean foreground) {
        AppHandlerThread.InstanceHolder.INSTANCE.postTraffic(new Runnable() {
            @Override
            public void run() {
                // The refresh is skipped if under a second has passed since the last one, so that
                // short slice ends up booked under the new state.
                refreshTraffic();
                NetworkStatsTraffic.this.foreground = foreground;
            }
        });
    }


    @Override
    @RequiresApi(api = android.os.Build.VERSION_CODES.M)
    public long getBackgroundTotalBytes() {
        refreshTraffic();
        return backgroundMobileBytes + backgroundWifiBytes;
    }

    @Override
    @RequiresApi(api = android.os.Build.VERSION_CODES.M)
    public long getForegroundMobileBytes() {
        refreshTraffic();
        return foregroundMobileBytes;
    }

    @Override
    @RequiresApi(api = android.os.Build.VERSION_CODES.M)
    public long getMobileTotalBytes() {
        refreshTraffic();
        return foregroundMobileBytes + backgroundMobileBytes;
    }

    @Override
    @RequiresApi(api = android.os.Build.VERSION_CODES.M)
    public long getBackgroundMobileBytes() {
        refreshTraffic();
        return backgroundMobileBytes;
    }


    @Override
    @RequiresApi(api = android.os.Build.VERSION_CODES.M)
    public void init() {
        // Repeated init calls do nothing, and lastUpdateTime is stamped together with the baseline
        // totals.
        if (!initialized) {
            initialized = true;
            lastUpdateTime = SystemClock.elapsedRealtime();
            // The range starts at 0 and ends far in the future, so these are cumulative totals
            // rather than a time window.
            wifiTotals = querySummaryBytes(0, Long.MAX_VALUE / 2, ConnectivityManager.TYPE_WIFI);
            mobileTotals = querySummaryBytes(0, Long.MAX_VALUE / 2, ConnectivityManager.TYPE_MOBILE);
            if (MonitorGlobals.isDebugMode()) {
                Logger.debug("NewTrafficStatisticsImp",
                        "initTrafficData: mTotalWifiBytes:" + wifiTotals[0] + " mTotalWifiPackets:" + wifiTotals[1] +
                                " mTotalMobileBytes:" + mobileTotals[0] + " mTotalMobilePackets:" + mobileTotals[1]);
            }
        }
    }

    @Override
    @RequiresApi(api = android.os.Build.VERSION_CODES.M)
    public long getTotalBytes() {
        // Both getters refresh, but the second falls inside the one-second window and reuses the
        // same data.
        return getMobileTotalBytes() + getWifiTotalBytes();
    }

    @Override
    @RequiresApi(api = android.os.Build.VERSION_CODES.M)
    public long getForegroundTotalBytes() {
        refreshTraffic();
        return foregroundMobileBytes + foregroundWifiBytes;
    }


    @Override
    @RequiresApi(api = android.os.Build.VERSION_CODES.M)
    public long getBackgroundWifiBytes() {
        refreshTraffic();
        return backgroundWifiBytes;
    }

    @Override
    @RequiresApi(api = android.os.Build.VERSION_CODES.M)
    public long getWifiTotalBytes() {
        refreshTraffic();
        return backgroundWifiBytes + foregroundWifiBytes;
    }

    @Override
    @RequiresApi(api = android.os.Build.VERSION_CODES.M)
    public long getForegroundWifiBytes() {
        refreshTraffic();
        return foregroundWifiBytes;
    }


    @RequiresApi(api = android.os.Build.VERSION_CODES.M)
    public final long[] querySummaryBytes(long begin, long end, int networkType) {
        Context context = MonitorGlobals.appContext;
        // The manager is cached after the first lookup; if the service is unavailable the result
        // is {0, 0}.
        if (networkStatsManager == null) {
            networkStatsManager = (NetworkStatsManager) context.getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
        }
        if (null == networkStatsManager) {
            return new long[]{0, 0};
        }
        android.app.usage.NetworkStats.Bucket summary = BucketFactory.newBucket();
        android.app.usage.NetworkStats stats = null;
        try {
            // A failed query leaves stats null, so the loop is skipped and zeros are returned.
            stats = networkStatsManager.querySummary(networkType, null, begin, end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long read = 0;
        long written = 0;
        long readP = 0;
        long writeP = 0;
        // Every bucket is read into the same summary object, and only buckets whose uid equals
        // this app's uid are summed.
        while (null != stats && stats.hasNextBucket()) {
            stats.getNextBucket(summary);
            int uid = summary.getUid();
            if (appUid == -1) {
                // 从PackageManager中获得本App的uid
                PackageManager pm = context.getApplicationContext().getPackageManager();
                try {
                    PackageInfo pi = pm.getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
                    if (pi != null) {
                        appUid = pi.applicationInfo.uid;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            if (appUid == uid) {
                read += summary.getRxBytes();
                written += summary.getTxBytes();
                readP += summary.getRxPackets();
                writeP += summary.getTxPackets();
            }
        }
        if (stats != null) {
            stats.close();
        }
        // Receive and transmit are summed; for example, 700 received and 300 sent bytes give 1000
        // in index 0.
        return new long[]{read + written, readP + writeP};
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.M)
    public final synchronized void refreshTraffic() {
        long now = SystemClock.elapsedRealtime();
        // Returns within 1000 ms of the last refresh, or before init has set lastUpdateTime.
        if ((now - lastUpdateTime) < 1000 || lastUpdateTime == -1) {
            return;
        }

        // 获取Wifi和移动数据底层统计的总读写量
        long[] newWifiTotal = querySummaryBytes(0, Long.MAX_VALUE / 2, ConnectivityManager.TYPE_WIFI);
        long[] newMobileTotal = querySummaryBytes(0, Long.MAX_VALUE / 2, ConnectivityManager.TYPE_MOBILE);
        // Example: a previous mobile total of 5000 and a new one of 5600 add 600 bytes to
        // whichever side the foreground flag currently names.
        long periodMobileBytes = (newMobileTotal[0] - mobileTotals[0]); // 两次获取Mobile流量之间的差值
        long periodMobilePackets = (newMobileTotal[1] - mobileTotals[1]); // 两次获取Mobile包之间的差值
        mobileTotals = newMobileTotal;
        long periodWifiBytes = (newWifiTotal[0] - wifiTotals[0]); // 两次获取Wifi流量之间的差值
        long periodWifiPackets = (newWifiTotal[1] - wifiTotals[1]); // 两次获取Wifi包之间的差值
        wifiTotals = newWifiTotal;

        if (MonitorGlobals.isDebugMode()) {
            Logger.debug("NewTrafficStatisticsImp",
                    "mTotalWifiBytes:" + wifiTotals[0] + " mTotalWifiPackets:" + wifiTotals[1] +
                            " mTotalMobileBytes:" + mobileTotals[0] + " mTotalMobilePackets:" + mobileTotals[1]);
        }

        if (foreground) {
            foregroundMobileBytes += periodMobileBytes;
            foregroundMobilePackets += periodMobilePackets;
            foregroundWifiBytes += periodWifiBytes;
            foregroundWifiPackets += periodWifiPackets;
        } else {
            backgroundMobileBytes += periodMobileBytes;
            backgroundMobilePackets += periodMobilePackets;
            backgroundWifiBytes += periodWifiBytes;
            backgroundWifiPackets += periodWifiPackets;
        }
        if (MonitorGlobals.isDebugMode()) {
            Logger.debug("NewTrafficStatisticsImp", "periodWifiBytes" + periodWifiBytes + " periodMobileBytes:" + periodMobileBytes + " mMobileBackBytes:" + backgroundMobileBytes + " mWifiBackBytes:" + backgroundWifiBytes);
        }

        // Stamped at the end of a completed refresh, so the one-second throttle counts from the
        // last real query.
        lastUpdateTime = now;
    }


}
