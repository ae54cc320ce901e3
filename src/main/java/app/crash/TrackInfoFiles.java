/*
 * Records a heartbeat timestamp under apminsight/TrackInfo/<day>/<name> in the app's inner data
 * directory and reads such files back. writeTrackInfo throttles writes to one per 30 seconds and
 * overwrites the file chosen by getCurrentFile; trimOldFiles keeps only the five last day folders
 * in sorted order.
 */
package app.crash;

import com.ralnevan.insight.CrashGlobals;

import com.daltavia.apm.core.tools.base.utils.DeviceUtils;
import app.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * 路径信息 apminsight/TrackInfo/${天数}/${文件名}
 */
public class TrackInfoFiles {

    /**
     * Starts at -30 s so the first writeTrackInfo with a time of 0 or more passes the throttle.
     */
    public static long lastWriteTime = -30*1000;
    public static File currentFile;

    public static String readTrackInfo(long timeStamp, String trackInfoName) {
        try{
            // Whole days since the epoch; e.g. 172,800,000 ms gives folder 2.
            long days = timeStamp / (24 * 3600 * 1000);
            File f = new File(DeviceUtils.getInnerDataDir(CrashGlobals.context()), "apminsight/TrackInfo/" + days + "/" + trackInfoName);
            return FileUtils.readTextLines(f);
        }catch(Throwable t){
            // On failure the exception message is returned in place of the file text.
            return t.getMessage();
        }
    }

    /**
     * 清除过时的缓存, 排序后只保留最后 5 项
     */
    public static void trimOldFiles() {
        File dir = new File(DeviceUtils.getInnerDataDir(CrashGlobals.context()), "apminsight/TrackInfo/");
        String[] list = dir.list();
        if (list == null) {
            return;
        }
        if (list.length > 5) {
            // Sorting is by string; day numbers of equal digit count sort oldest first, so
            // list.length - 5 oldest entries are deleted, e.g. 8 folders leave 5.
            Arrays.sort(list);
            for (int i = 0; i < list.length - 5; i++) {
                FileUtils.deleteRecursively(new File(dir, list[i]));
            }
        }
    }

    public static void writeTrackInfo(long time) {
        // Calls within 30 s of the last accepted time do nothing; the written value is the wall
        // clock, not time.
        if(time - lastWriteTime >= 30 * 1000 ){
            lastWriteTime = time;
        }else{
            return;
        }
        try {
           FileUtils.writeText(getCurrentFile(),
                   String.valueOf(System.currentTimeMillis()), false);
        } catch (IOException e) {
            // ignore
        }
    }


    public static File getCurrentFile() {
        // Computed once and cached, so the file stays in the folder of the day of the first call.
        if(currentFile == null){
            long now = System.currentTimeMillis();
            long days = now / (24 * 3600 * 1000);
            currentFile = new File(DeviceUtils.getInnerDataDir(CrashGlobals.context()), "apminsight/TrackInfo/" + days + "/" + CrashGlobals.trackInfoName());
        }
        return currentFile;
    }

}
