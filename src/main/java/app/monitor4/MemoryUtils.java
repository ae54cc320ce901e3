/*
 * Memory and file utilities. One gives heap usage as a percent of the VM's maximum heap, and the
 * other deletes a file or folder tree depth-first.
 */
package app.monitor4;

import androidx.annotation.NonNull;

import java.io.File;
import java.math.BigDecimal;

public class MemoryUtils {
    public static long cachedMaxMemory = -1;

    public static float getMemoryUsagePercent() {
        final long total = Runtime.getRuntime().totalMemory();
        final long free = Runtime.getRuntime().freeMemory();
        long usedMemory = total - free;
        BigDecimal usedM = new BigDecimal(usedMemory);
        // maxMemory is read once and then reused.
        if (cachedMaxMemory == -1) {
            cachedMaxMemory = Runtime.getRuntime().maxMemory();
        }
        BigDecimal totalM = new BigDecimal(cachedMaxMemory);
        // For example, 64 MB used of a 256 MB max gives 0.2500 at 4 decimal places, times 100
        // equals 25.0.
        float usage = (float) usedM.divide(totalM, 4, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
        return usage;
    }

    public static void deleteRecursively(@NonNull File currentDir) {
        if (currentDir == null) {
            return;
        }

        if (!currentDir.exists()) {
            return;
        }

        if (currentDir.isDirectory()) {
            for (File file : currentDir.listFiles()) {
                if (file.isFile()) {
                    file.delete();
                } else if (currentDir.isDirectory()) {
                    deleteRecursively(file);
                }
            }
        }

        // Runs after the children are removed, because File.delete only succeeds on an empty
        // folder.
        currentDir.delete();
    }
}
