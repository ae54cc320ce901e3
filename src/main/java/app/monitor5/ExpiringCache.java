/*
 * Keeps entries keyed by integer and, on a refresh at least ten minutes after the previous one,
 * sweeps them. The sweep drops some entries outright and passes entries whose expiry time has
 * passed to the subclass's processEntry. The foreground flag is read once, at construction.
 */
package app.monitor5;

import com.bytedance.apm.core.ActivityLifeObserver;

import cache.CacheEntry;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

//缓存过期机制
public abstract class ExpiringCache<T extends CacheEntry> implements TrafficCollector {
    public ConcurrentHashMap<Integer, T> entries = new ConcurrentHashMap<>();
    public long lastUpdateTime;
    public String tag;
    public boolean foreground; //是否在前台

    public ExpiringCache(String tag) {
        this.tag = tag;
        this.foreground = ActivityLifeObserver.getInstance().isForeground();
    }

    @Override
    public void refresh() {
        long now = System.currentTimeMillis();
        //10分钟移除过期的数据
        if (entries.size() != 0 && (now - lastUpdateTime >= TimeUnit.MINUTES.toMillis(10L))) {
            removeExpired(lastUpdateTime, now);
        }
        // The stamp advances even when no sweep ran, so each sweep receives the previous refresh
        // time as lastTime.
        lastUpdateTime = now;
    }

    public void removeExpired(long lastTime, long now) {
        Iterator<Map.Entry<Integer, T>> iter = entries.entrySet().iterator();
        while (iter.hasNext()) {
            T t = iter.next().getValue();

            // An entry with a positive time below its expireTime is dropped, and so is one
            // timestamped before the previous refresh.
            if (t.time > 0 && t.time < t.expireTime) {
                iter.remove();
                continue;
            }

            if(t.time > 0 && t.time < lastTime) {
                iter.remove();
                continue;
            }

            if (now >= t.expireTime) {
                processEntry(t, lastTime, now);
            }
        }
    }

    public abstract void processEntry(T t, long lastTime, long now);

}
