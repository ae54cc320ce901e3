/*
 * Shrinks the state Android keeps for an Activity by moving large saved Bundles into an in-memory
 * map and leaving only a UUID key in the Bundle itself. Once register has installed the lifecycle
 * callbacks (API 29 and up, once per process), onActivityPostSaveInstanceState goes through
 * saveBundle to stashBundle, which marshals the Bundle and swaps large ones for a key.
 * onActivityPreCreated goes through restoreBundle to restoreStashed, which looks the key up and
 * writes the bytes back into the same Bundle before the Activity reads it. The map is process
 * memory only, so after the process dies a stashed Bundle comes back empty.
 */
package app.activity.state;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 应用 Activity 状态恢复
 * stash大Bundle到内存, 缩小保存的Bundle大小,
 * 当需要恢复时再将Bundle信息释放出来
 * 现仅支持 Android Q 以上执行
 */
public class ActivityBundleStore {

    /**
     * Key under which the UUID replaces the original contents; restoreStashed only acts on Bundles
     * holding a String under it.
     */
    private static final String STASHED_BUNDLE_KEY = "TALTALOR_TTL_ActivityRecordKey";

    // 以 UUID 为键缓存序列化后的 Bundle
    public static final LinkedHashMap<String, byte[]> bundleStore = new LinkedHashMap<>();

    /**
     * Set by register so the callbacks are added to the Application at most once.
     */
    public static volatile boolean registered;
    public static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // A first launch has no saved state, so there is nothing to restore.
            if (savedInstanceState == null) {
                // 数据为空直接返回
                return;
            }
            // Runs before Activity.onCreate, so the Activity and its fragments see the restored
            // contents, not the stash key.
            restoreBundle(activity, savedInstanceState);
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(@NonNull Activity activity) {}

        @Override
        public void onActivityResumed(@NonNull Activity activity) {}

        @Override
        public void onActivityPaused(@NonNull Activity activity) {}

        @Override
        public void onActivityStopped(@NonNull Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

        @Override
        public void onActivityPostSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            // Post-save runs after the Activity and its fragments have written outState, so the
            // whole state is measured and stashed.
            saveBundle(activity, outState);
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {}
    };

    // 反序列化 Bundle
    public static Bundle toBundle(byte[] data, ClassLoader cl) {
        Parcel p = Parcel.obtain();
        try {
            // unmarshall leaves the read position at the end of the data, so it must be reset to 0
            // before readBundle.
            p.unmarshall(data, 0, data.length);
            p.setDataPosition(0);
            Bundle b = p.readBundle(cl);
            return b;
        } finally {
            p.recycle();
        }
    }

    public static void restoreBundle(Activity activity, Bundle savedInstanceState) {
        // 还原暂存的数据
        restoreStashed(activity, savedInstanceState);
    }

    // 注册声明周期监听器
    public static boolean register(Application app) {
        if (Build.VERSION.SDK_INT < 29) {
            return false;
        }

        if (registered) {
            return false;
        }

        registered = true;
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        return true;
    }

    /**
     * Returns null on any failure, such as a value that cannot be written to a Parcel; the Parcel
     * is recycled on both paths.
     */
    public static byte[] toBytes(Bundle bundle) {
        byte[] bytes;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            bytes = parcel.marshall();
        } catch (Throwable e) {
            parcel.recycle();
            return null;
        }
        parcel.recycle();
        return bytes;
    }

    /**
     * 藏大大小的bundle
     */
    public static void stashBundle(Activity activity, Bundle outState) {
        byte[] bytes = toBytes(outState);
        if (bytes == null) {
            // 序列化失败直接清空
            outState.clear();
            return;
        }
        // Bundles of 1024 bytes or less stay in outState unchanged; only larger ones are replaced
        // by a key.
        if (bytes.length > 1024) {
            String key = UUID.randomUUID().toString();
            try {
                // 缓存, 超过 64 条时移除最早的 12 条
                bundleStore.put(key, bytes);
                // The map keeps insertion order, so the first keys iterated are the oldest; when a
                // put makes the size 65, the loop collects 12 keys and leaves 53. Keys are
                // gathered first because removing while iterating the entry set would throw.
                int n = 12;
                if (bundleStore.size() > 64) {
                    Set<Map.Entry<String, byte[]>> entries = bundleStore.entrySet();
                    List<String> keys = new ArrayList<>();
                    for (Map.Entry<String, byte[]> entry : entries) {
                        keys.add(entry.getKey());
                        n--;
                        if (n <= 0) {
                            break;
                        }
                    }
                    for (String k:keys) {
                        bundleStore.remove(k);
                    }
                }
                // outState is cleared only after the bytes are stored, so a failure above keeps
                // the original contents.
                outState.clear();
                outState.putString(STASHED_BUNDLE_KEY, key);
            } catch (Throwable ignored) {
            }
        }
    }

    public static void saveBundle(Activity activity, Bundle outState) {
        stashBundle(activity, outState);
    }

    public static void restoreStashed(Activity activity, Bundle bundle) {
        // Bundles without a String under the stash key were small or never stashed and are left as
        // they are.
        Object key = bundle.get(STASHED_BUNDLE_KEY);
        if (key instanceof String) {
            try {
                // Cleared before lookup, so a key with no entry (evicted or lost with the process)
                // yields an empty Bundle. The entry is not removed here, so the same key can be
                // restored again.
                bundle.clear();
                byte[] bytes = bundleStore.get(key);
                if (bytes == null) {
                    return;
                }
                Bundle b = toBundle(bytes, activity.getClassLoader());
                if (b != null) {
                    bundle.putAll(b);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
