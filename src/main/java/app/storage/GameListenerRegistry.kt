package app.storage

import java.util.concurrent.ConcurrentHashMap
import playlink.listener.DownloadStatusListener
import playlink.listener.FragmentLifecycleListener
import playlink.listener.GameErrorListener
import playlink.listener.GameEventListener
import playlink.listener.GameInfoProvider

/**
 * The game page's names for the listener maps that GameEngine registers into ListenerRegistry:
 * each one is the same map, so what the engine registers for a gameId is what the page reads.
 */
object GameListenerRegistry {
    val gameProviders: ConcurrentHashMap<String, GameInfoProvider> get() = ListenerRegistry.providers
    val gameListeners: ConcurrentHashMap<String, GameEventListener> get() = ListenerRegistry.handlers
    val downloadStatusListeners: ConcurrentHashMap<String, DownloadStatusListener> get() = ListenerRegistry.interceptors
    val lifecycleListeners: ConcurrentHashMap<String, FragmentLifecycleListener> get() = ListenerRegistry.callbacks
    val errorListeners: ConcurrentHashMap<String, GameErrorListener> get() = ListenerRegistry.observers
}
