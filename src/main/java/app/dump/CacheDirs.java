/*
 * Works out and creates the on-disk folders for memory-widget caches and dump files. A single
 * instance is shared and built on first use, and the constructor does real file I/O: it creates
 * folders and deletes an old one. The base path comes from StorageConfig's storage dir, or from
 * the app's external Android/data folder when that is empty. The per-process subfolders under that
 * base keep each process's files apart.
 */
package app.dump;

import webview.event.MonitorGlobals;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;

import app.storage.StorageConfig;

import app.monitor4.MemoryUtils;

public final class CacheDirs {
    public final File festivalFile;//festival的缓存路径
    public final File festivalHeapFile;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before the
     * constructor has finished.
     */
    public static volatile CacheDirs instance = null;
    public final File widgetsDir;//memorywidgtDir的缓存路径
    public final File memoryDir;
    public final File cacheDir;//cache的路径
    public final File shrinkDir;
    public static CacheDirs getInstance() {
        if (instance == null) {
            synchronized (CacheDirs.class) {
                if (instance == null) {
                    // The context comes from StorageConfig, which must be set up before the first
                    // call.
                    instance = new CacheDirs(StorageConfig.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    public final String baseDir;



    public CacheDirs(@NonNull Context context) {
        String storageDir = StorageConfig.getInstance().getStorageDir();
        if (!TextUtils.isEmpty(storageDir)) {
            String basePath = new File(storageDir).getAbsolutePath();
            baseDir = basePath;
        } else {
            // Fallback when no storage dir is configured, for example
            // <external>/Android/data/<package>.
            File appDataDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data");
            baseDir = appDataDir.getAbsolutePath() + "/" + context.getPackageName();
        }

        // With process name "p", the folders become baseDir/memorywidgets/p and baseDir/memory/p;
        // the package name stands in when the name is null.
        String processName = MonitorGlobals.getProcessName();
        if (processName != null) {
            widgetsDir = new File(baseDir + "/memorywidgets", processName);
            memoryDir = new File(baseDir + "/memory", processName);
        } else {
            widgetsDir = new File(baseDir + "/memorywidgets", context.getPackageName());
            memoryDir = new File(baseDir + "/memory", context.getPackageName());
        }


        // The results of mkdirs are ignored, so later file writes are where a failed create would
        // show up.
        if (!widgetsDir.exists())
            widgetsDir.mkdirs();
        if (!memoryDir.exists())
            memoryDir.mkdirs();
        cacheDir = new File(widgetsDir, "cache");
        if (!cacheDir.exists())
            cacheDir.mkdirs();
        festivalFile = new File(widgetsDir, "festival.jpg");
        festivalHeapFile = new File(widgetsDir, "festival.jpg.heap");
        shrinkDir = new File(widgetsDir, "shrink");
        if (!shrinkDir.exists()) {
            shrinkDir.mkdirs();
        }

        // Removes a sibling folder named "memorywidget" (singular), not the "memorywidgets" tree
        // created above; any failure is swallowed.
        deleteMemoryWidgetDir();
    }

    public final void deleteMemoryWidgetDir() {
        try {
            File memoryWidget = new File(baseDir, "memorywidget");
            MemoryUtils.deleteRecursively(memoryWidget);
        } catch (Exception e){
        }

    }

    /**
     * Checks the disk on each call, so the result reflects files created or deleted after
     * construction.
     */
    public boolean hasFestivalHeap() {
        File file = new File(this.widgetsDir, "festival.jpg.heap");
        return file.exists();
    }
}
