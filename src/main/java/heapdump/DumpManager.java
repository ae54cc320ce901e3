package heapdump;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import app.dump.CacheDirs;
import app.common3.AppGlobals;

/**
 * Keeps the heap-dump state: the preferences that record the last dump ("lastDumpTime"), the
 * shrunk dumps kept on disk, and the dump cache that is dropped three days after a dump.
 */
public final class DumpManager {

    private static final String PREFS_NAME = "memory_widget_dump";

    private static volatile DumpManager instance;

    public static DumpManager getInstance() {
        if (instance == null) {
            synchronized (DumpManager.class) {
                if (instance == null) {
                    instance = new DumpManager();
                }
            }
        }
        return instance;
    }

    public SharedPreferences getPrefs() {
        Context context = AppGlobals.INSTANCE.getAppContext();
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Records when a heap dump began as "lastDumpTime", which the skip check and the cache cleanup read.
     */
    public void setDumpStartTime(long time) {
        getPrefs().edit().putLong("lastDumpTime", time).apply();
    }

    /**
     * Keeps the newest keep files of the shrink directory and deletes the older ones.
     */
    public void cleanup(int keep) {
        File[] files = CacheDirs.getInstance().shrinkDir.listFiles();
        if (files == null || files.length <= keep) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (int i = Math.max(keep, 0); i < files.length; i++) {
            files[i].delete();
        }
    }

    /**
     * Deletes the files of the dump cache directory.
     */
    public void deleteCache() {
        File[] files = CacheDirs.getInstance().cacheDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
