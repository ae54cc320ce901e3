/*
 * Reads process and device statistics from procfs, sysfs, ActivityManager and the runtime. Several
 * readers cache their first result in public static fields (clockTicks, cpuCount, maxMemory), so
 * later calls skip the system query, and any caller can overwrite those fields. Most failures are
 * swallowed and reported as -1. readFile is the exception: it rethrows IOException unchecked
 * through sneakyThrow.
 */
package app.util;

import apm.util.ApmUtils;

import android.app.ActivityManager;
import android.content.Context;
import android.system.Os;
import android.system.OsConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SystemInfo {
    /**
     * -1 means not yet queried; getClockTicks fills it on first use.
     */
    public static long clockTicks = -1;

    /**
     * 业务进程的USER mode和KERNEL mode时间总数(此时间总数即TICK)
     */
    public static long getProcessCpuTime(){
        int myPid = android.os.Process.myPid();
        BufferedReader reader = null;
        long result = -1;
        try {
            // The stat line is read with a 1000-char buffer. Zero-based fields 13 to 16 are utime,
            // stime, cutime and cstime, all counted in clock ticks, so dividing the sum by
            // getClockTicks gives seconds.
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + myPid + "/stat")
            ), 1 * 1000);
            String result0 = reader.readLine();
            reader.close(); 
            String[] fields = result0.split(" ");
            /* jiffies measured in cycles of SC_CLK_TCK */
            result = Long.parseLong(fields[13]) + Long.parseLong(fields[14])
                    + Long.parseLong(fields[15]) + Long.parseLong(fields[16]);
            return result;
        } catch (Throwable t) {
        } finally {
            ApmUtils.closeStream(reader);
        }
        // Reached only when reading or parsing fails, so the result stays -1.
        return result;
    }

    /**
     * Only the first call consults sysconf. defVal is cached only when sysconf reports a
     * non-positive value, and later calls ignore their own defVal. Example: if sysconf returns
     * 100, every call returns 100.
     */
    public static long getClockTicks(long defVal){
        if (clockTicks == -1){
            long v = Os.sysconf(OsConstants._SC_CLK_TCK);
            clockTicks = v > 0 ? v : defVal;
        }
        return clockTicks;
    }

    public static long getTotalMemory(Context ctx){
        // Returns -1 for a null context or a missing ActivityManager.
        if (ctx == null) return -1;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(
                Context.ACTIVITY_SERVICE
        );
        if (activityManager == null) return -1;
        activityManager.getMemoryInfo(memoryInfo);
        // totalMem is in bytes, so the result is in kilobytes; for example, 4294967296 bytes gives
        // 4194304.
        return memoryInfo.totalMem / 1024;
    }


    /**
     * Reads the whole file as text in the platform charset and appends '\n' after every line. A
     * last line without a newline gains one, and CR LF endings become '\n'.
     */
    public static String readFile(String pathname) {
        File file = new File(pathname);
        InputStream in = null;
        StringBuilder fileData = new StringBuilder(1000);
        BufferedReader reader = null;
        String lineData = "";
        try {
            try {
                in = new FileInputStream(file);
                try {
                    reader = new BufferedReader(new InputStreamReader(in));
                    while ((lineData = reader.readLine()) != null) {
                        fileData.append(lineData).append('\n');
                    }
                } finally {
                    if (null != reader) {
                        reader.close();
                    }
                }
            } finally {
                if (null != in) {
                    in.close();
                }
            }
        } catch (IOException e) {
            // IOException, including FileNotFoundException for a missing path, escapes unchecked
            // even though readFile declares no checked exceptions.
            throw sneakyThrow(e);
        }
        return fileData.toString();
    }

    /**
     * Number of lines starting with "processor" in /proc/cpuinfo. 0 means either not yet counted
     * or none found, so a zero count is retried on every call.
     */
    public static int cpuCount;

    /**
     * CPU 各个频率的时间之和,
     */
    public static long getCpuTimeInState() {
        // The class lock stops concurrent first calls from counting at once, and cpuCount is
        // assigned only after the whole file has been read.
        synchronized (SystemInfo.class) {
            if (cpuCount == 0) {
                BufferedReader cpuCountReader = null;
                try {
                    cpuCountReader = new BufferedReader(
                            new FileReader("/proc/cpuinfo")
                            , 50
                    );
                    int count = 0;
                    String line = null;
                    while ((line = cpuCountReader.readLine()) != null) {
                        if (line.startsWith("processor")) {
                            count++;
                        }
                    }
                    cpuCountReader.close();
                    cpuCount = count;
                } catch (Throwable t) {
                } finally {
                    if (cpuCountReader != null) {
                        try {
                            cpuCountReader.close();
                        } catch (Throwable t) {
                        }
                    }
                }
            }
        }
        // Without a CPU count there are no per-core files to read.
        if (cpuCount <= 0) {
            return -1;
        }
        BufferedReader timeCosStatsReader = null;
        String[] linePart = null;
        String  line = null;
        long  total = -1;
        // Cores are taken as numbered 0 to cpuCount-1. Each time_in_state line holds a frequency
        // and the time spent at it, and the second column is summed over all cores.
        for (int i = 0; i < cpuCount; i++) {
            try {
                timeCosStatsReader = new BufferedReader(
                        new FileReader("/sys/devices/system/cpu/cpu"+ i +"/cpufreq/stats/time_in_state")
                        , 50
                );
                while (true){
                    line = timeCosStatsReader.readLine();
                    // An empty line ends a core's data, just as end of file does.
                    if (line == null || line.isEmpty()) break;
                    linePart = line.split("\\s+");
                    // Lines without exactly two whitespace-separated columns are skipped.
                    if (linePart.length != 2) continue;
                    // 时间之和
                    total += Long.parseLong(linePart[1]);
                }
                timeCosStatsReader.close();
            } catch (Throwable t) {
                // The first unreadable core stops the scan, so the total covers only the cores
                // before it.
                break;
            } finally {
                if (timeCosStatsReader != null) {
                    try {
                        timeCosStatsReader.close();
                    } catch (Throwable t) {
                    }
                }
            }
        }
        return total;
    }

    public static long  maxMemory = -1;
    /**
     * Cached after the first successful read; Runtime.maxMemory is the heap limit in bytes.
     */
    public static long getMaxMemory(){
        if (maxMemory == -1){
            try {
                maxMemory = Runtime.getRuntime().maxMemory();
            } catch (Exception t){
                // ignore
            }
        }
        return maxMemory;
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
