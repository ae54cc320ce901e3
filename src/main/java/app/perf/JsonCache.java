/*
 * Keeps a process-wide map of JSON objects keyed by page identity and returns copies of them, plus
 * a session name read from the AppStateMonitor service. getInstance creates the shared instance
 * lazily with double-checked locking, and the map is concurrent, so callers on different threads
 * can read and write entries.
 */
package app.perf;

import app.di.ServiceRegistry;
import app.lifecycle2.AppStateMonitor;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 *    创建json缓存数据逻辑
 */
public class JsonCache {
	
	/**
	 * Must stay volatile so the double-checked locking in getInstance never hands another thread a
	 * partly built instance.
	 */
	public static volatile JsonCache sInstance;

    public ConcurrentHashMap<String, JSONObject> entries = new ConcurrentHashMap<>();
	
	public static JsonCache getInstance() {
		if (sInstance == null) {
			synchronized (JsonCache.class) {
				if (sInstance == null) {
					sInstance = new JsonCache();
				}
			}
		}
		return sInstance;
	}

	@NonNull
	public JSONObject getCopy(String pageIdentity) {
		JSONObject result = null;
		JSONObject ret = this.entries.get(pageIdentity);
		JSONObject copy = null;
		if (ret != null) {
			LinkedList<String> keys = new LinkedList<String>();
			Iterator<String> iterator = ret.keys();
			if (iterator != null) {
				while (iterator.hasNext()) {
					keys.add(iterator.next());
				}
				try {
					copy = new JSONObject(ret, keys.toArray(new String[] {}));
				} catch (Exception e) {
					copy = ret;
					e.printStackTrace();
				}
			}
		}
		result = copy;
		if (result == null) {
			result = new JSONObject();
		}
		return result;
	}

	/**
	 * Returns the empty string when no AppStateMonitor is registered; otherwise it returns that
	 * monitor's getName result.
	 */
	public String getSessionId() {
		AppStateMonitor appStateMonitor = ServiceRegistry.getInstance(
				AppStateMonitor.class);
		if (appStateMonitor != null) {
			return appStateMonitor.getName();
		}
		return "";
	}
	

}
