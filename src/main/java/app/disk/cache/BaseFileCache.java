/*
 * Adds files to a directory-based cache and then deletes files until a subclass-defined limit
 * holds. put hands the work to one background thread, which touches the file, lists its parent
 * directory and walks that list, deleting entries while isWithinLimit reports that the running
 * totals exceed the limit.
 */
package app.disk.cache;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.disk.util.CacheLogger;

public abstract class BaseFileCache implements DiskCache {

    /**
     * 始终在后台线程处理
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void put(File file) throws IOException {
        // Returns at once; the single worker thread runs tasks one at a time in submission order,
        // so two trims never overlap.
        executor.submit(new TrimTask(file));
    }

    /**
     * 逐个删除超出约束的文件，直到符合约束内
     */
    public final void trimToLimit(List<File> files) {
        // Totals are computed once and then reduced after each deletion, so later files are judged
        // against the shrinking figures; with a 100-byte limit and files of 60, 50 and 30 bytes,
        // the 60 is deleted (140 drops to 80) and the other two are kept.
        long totalSize = totalSize(files);
        int count = files.size();
        for (File file : files) {
            if (isWithinLimit(file, totalSize, count)) {
                continue;
            }
            long size = file.length();
            if (file.delete()) {
                count--;
                totalSize -= size;
                CacheLogger.debug("Cache file " + file + " is deleted because it exceeds cache limit");
            } else {
                CacheLogger.error("Error deleting file " + file + " for trimming cache");
            }
        }
    }

    public final long totalSize(List<File> files) {
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        return size;
    }

    public final void putAndTrim(File file) throws IOException {
        AssistantApi.touch(file);
        File parentFile = file.getParentFile();
        List<File> files = AssistantApi.listFiles(parentFile);
        trimToLimit(files);
    }

    public abstract boolean isWithinLimit(File file, long totalSize, int count);

    public static void runPut(BaseFileCache cache, File src) throws IOException {
        cache.putAndTrim(src);
    }

    public class TrimTask implements Callable<Void> {

        public final File file;

        public TrimTask(File file) {
            this.file = file;
        }

        @Override
        public Void call() throws Exception {
            runPut(BaseFileCache.this, file);
            return null;
        }
    }

}
