/*
 * Process-wide tables of listeners, one table per callback type, each keyed by a string. The maps
 * are static and concurrent, so any thread may add, read or remove entries without locking.
 * Nothing here fills or reads them.
 */
package app.storage;

import java.util.concurrent.ConcurrentHashMap;

import playlink.listener.GameErrorListener;
import playlink.listener.DownloadStatusListener;
import playlink.listener.GameInfoProvider;
import playlink.listener.FragmentLifecycleListener;
import playlink.listener.GameEventListener;

public final class ListenerRegistry {
    /**
     * ConcurrentHashMap rejects null keys and null values, so registering with either throws
     * NullPointerException.
     */
    public static final ConcurrentHashMap<String, GameInfoProvider> providers = new ConcurrentHashMap<>();

    public static final ConcurrentHashMap<String, GameEventListener> handlers = new ConcurrentHashMap<>();

    public static final ConcurrentHashMap<String, DownloadStatusListener> interceptors = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, FragmentLifecycleListener> callbacks = new ConcurrentHashMap<>();

    public static final ConcurrentHashMap<String, GameErrorListener> observers = new ConcurrentHashMap<>();
}
