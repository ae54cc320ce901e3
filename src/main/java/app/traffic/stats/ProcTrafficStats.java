/*
 * Reads this app's mobile and Wi-Fi byte counts, split by foreground and background, from the
 * per-uid stats file under /proc/net/xt_qtaguid. init only sets the file path. Each getter calls
 * refreshStats, which rereads the file at most once a second, keeps the previously cached lines if
 * reading fails, and then recomputes the four totals. Each refresh replaces the totals with sums
 * over the file's rows instead of adding deltas. The file carries a foreground flag per row, and
 * setForeground does nothing.
 */
package app.traffic.stats;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import apm.util.ApmUtils;

public class ProcTrafficStats implements TrafficStats {

    public File statsFile;
    /**
     * Replaced as a whole after a full read, so a read that throws keeps the previous lines.
     */
    public List<String> statLines = new CopyOnWriteArrayList<>();
    public long lastReadTime = -1;
    public volatile long wifiBackgroundBytes = 0;
    public volatile long wifiForegroundBytes = 0;


    public volatile long mobileBackgroundBytes = 0;
    public volatile long mobileForegroundBytes = 0;

    @Override
    public void setForeground(boolean foreground) {

    }

    @Override
    public long getForegroundMobileBytes() {
        refreshStats();
        return mobileForegroundBytes;
    }

    @Override
    public long getMobileTotalBytes() {
        refreshStats();
        // getForegroundMobileBytes refreshes again, but the one-second window turns that into a
        // no-op.
        return mobileBackgroundBytes + getForegroundMobileBytes();
    }


    @Override
    public long getBackgroundTotalBytes() {
        refreshStats();
        return mobileBackgroundBytes + getBackgroundWifiBytes();
    }

    @Override
    public long getBackgroundMobileBytes() {
        refreshStats();
        return mobileBackgroundBytes;
    }

    @Override
    public void init() {
        // Before init, statsFile is null, reading is skipped, and the getters return zeros.
        statsFile = new File("/proc/net/xt_qtaguid/stats");
    }

    @Override
    public long getTotalBytes() {
        return getMobileTotalBytes() + getWifiTotalBytes();
    }

    @Override
    public long getForegroundTotalBytes() {
        return getForegroundMobileBytes() + getForegroundWifiBytes();
    }


    @Override
    public long getBackgroundWifiBytes() {
        refreshStats();
        return wifiBackgroundBytes;
    }

    @Override
    public long getWifiTotalBytes() {
        refreshStats();
        return wifiBackgroundBytes + getForegroundWifiBytes();
    }


    @Override
    public long getForegroundWifiBytes() {
        refreshStats();
        return wifiForegroundBytes;
    }

    public final void refreshStats() {
        long currentTime = System.currentTimeMillis();
        // Throttles by wall-clock time, and lastReadTime is set before reading, so a failed read
        // also waits a second before the next try.
        if ((currentTime - lastReadTime) < 1000) {
            return;
        }
        lastReadTime = currentTime;

        // 获取本App的uid
        int appUid = android.os.Process.myUid();
        BufferedReader statsBuf = null;

        if (statsFile != null) {
            try {
                ArrayList<String> tempList = new ArrayList<String>();

                statsBuf = new BufferedReader(new InputStreamReader(new FileInputStream(statsFile), "utf-8"));
                // value starts at 1 and only increases, so the check passes and every line, the
                // header included, is kept.
                int value = 1;
                String str;
                while ((str = statsBuf.readLine()) != null) { // 读取stats文件中每行流量统计数据
                    if (value >= 0) {
                        tempList.add(str);
                    }
                    value++;
                }
                // Cleared and refilled only after the whole file was read without error.
                statLines.clear();
                statLines.addAll(tempList);
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                ApmUtils.closeStream(statsBuf);
            }
        }

        // With no lines, such as a file missing on the first read, the previous totals stay as
        // they were.
        if (ApmUtils.isListEmpty(statLines)) {
            return;
        }
        long wifiBackBytes = 0;
        long mobileBackBytes = 0;
        long wifiForeBytes = 0;
        long mobileForeBytes = 0;
        for (String line : statLines) {
            /*
             *  0 - 序号
             *  1 - 接口名称，比如 rmnet_data0：流量，  wlan0：WIFI
             *  3 - app的uid；Process.myUid()
             *  4 - 网络状态，0：后台，1前台
             *  5 - 接收字节数REC.BYTES
             *  6 - 接收过的REC.PACKETS
             *  7 - 发送过的字节数TX.BYTES
             *  8 - 发送过的包数TX.PACKETS
             */
            String[] split = line.split(" ");
            try {
                // Rows with too few fields throw here or at the later indexes and are skipped by
                // the catch below.
                String tag = split[3];

                // The header row has uid_tag_int in column 3 and is skipped before the number
                // parse.
                if (TextUtils.equals(tag, "uid_tag_int")) {
                    continue;
                }

                int appUidStr = Integer.parseInt(split[3]);
                // Only rows for this uid whose column 2 equals 0x0 are counted.
                if (appUid == appUidStr && TextUtils.equals(split[2], "0x0")) {
                    long rxBytes = Long.parseLong(split[5]);
                    long rxPackets = Long.parseLong(split[6]);
                    long txBytes = Long.parseLong(split[7]);
                    long txPackets = Long.parseLong(split[8]);

                    // Column 4 equal to 1 counts as foreground and 0 as background; any other
                    // value adds to neither.
                    Long foreground = Long.valueOf(split[4]);
                    if (foreground == 1) {
                        // Interfaces starting with rmnet_data count as mobile and those starting
                        // with wlan as Wi-Fi, and others are ignored. For example, a wlan0 row in
                        // state 1 with 400 received and 100 sent bytes adds 500 to the Wi-Fi
                        // foreground sum.
                        if (split[1].startsWith("rmnet_data")) {
                            mobileForeBytes += rxBytes + txBytes;
                        } else if (split[1].startsWith("wlan")) {
                            wifiForeBytes += rxBytes + txBytes;
                        }
                    }
                    Long background = Long.valueOf(split[4]);
                    if (background == 0) {
                        if (split[1].startsWith("rmnet_data")) {
                            mobileBackBytes += rxBytes + txBytes;
                        } else if (split[1].startsWith("wlan")) {
                            wifiBackBytes += rxBytes + txBytes;
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        // Assigned only after every line is parsed, replacing the previous values instead of
        // adding to them.
        wifiBackgroundBytes = wifiBackBytes;
        mobileBackgroundBytes = mobileBackBytes;
        wifiForegroundBytes = wifiForeBytes;
        mobileForegroundBytes = mobileForeBytes;
    }


}
