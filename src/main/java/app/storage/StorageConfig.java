package app.storage;

import android.content.Context;

import app.common3.AppGlobals;
import app.common3.StorageInfo;

/**
 * Where the memory monitor keeps its files (app.dump.CacheDirs) and whether the device is short of
 * space (app.heapdump.HeapDumpManager). No storage dir is configured, so CacheDirs falls back to
 * its default under external storage; storage counts as low below LOW_STORAGE_BYTES free on the
 * data partition.
 */
public final class StorageConfig {

    public static final long LOW_STORAGE_BYTES = 500L * 1024 * 1024;

    private static volatile StorageConfig instance;

    private String storageDir;

    public static StorageConfig getInstance() {
        if (instance == null) {
            synchronized (StorageConfig.class) {
                if (instance == null) {
                    instance = new StorageConfig();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return AppGlobals.INSTANCE.getAppContext();
    }

    public String getStorageDir() {
        return storageDir;
    }

    public boolean isStorageLow() {
        return StorageInfo.INSTANCE.getAvailableStorageBytes() < LOW_STORAGE_BYTES;
    }
}
