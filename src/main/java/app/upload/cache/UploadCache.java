/*
 * Holds upload state per project: one shared instance per project id, its config, and an upload
 * directory under the app's files directory. uploadDir stays null until setConfig runs, so
 * setConfig must come first. A recursive helper sums the bytes stored under a directory.
 */
package app.upload.cache;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.upload.config.UploadConfig;

public class UploadCache {

    public volatile File uploadDir;
    public UploadConfig config;
    public final Map<String, Boolean> flags = new HashMap<>();
    public static ConcurrentHashMap<String, UploadCache> instances = new ConcurrentHashMap<>();

    public void setConfig(UploadConfig config) {
        this.config = config;
        // The directory name is the fixed prefix plus the project id, so project "7" maps to
        // cloud_uploading7. A null id gives cloud_uploadingnull.
        uploadDir = new File(config.context.getFilesDir(), "cloud_uploading" + config.projectId);
    }


    public static UploadCache getInstance(String projectId) {
        UploadCache instance = instances.get(projectId);
        if (instance == null) {
            UploadCache created = new UploadCache();
            // putIfAbsent keeps a single instance per id when two threads race; the thread that
            // loses drops its own new object and returns the stored one.
            instance = instances.putIfAbsent(projectId, created);
            if (instance == null) instance = created;
        }
        return instance;
    }




    /**
     * Adds up file lengths, descending into subdirectories. listFiles returns null for a path that
     * is not a directory or cannot be read, so that case counts as 0.
     */
    public static long directorySize(final File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if(files == null) return 0;
        for (final File file : files) {
            if (file.isDirectory()) {
                size += directorySize(file);
            } else {
                size += file.length();
            }
        }

        return size;
    }

}
