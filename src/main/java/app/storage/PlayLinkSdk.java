/*
 * Process-wide entry object holding the application context, debug flag, logger and one coroutine
 * scope. It also holds the storage and download managers, both built lazily. Companion.init
 * creates the single instance once, and getInstance throws until it has. Later init calls are
 * ignored, whatever flag they pass. Building the download manager also builds the storage manager,
 * since it is constructed from it and from the shared scope.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.MainThread;

import com.telnolio.playlink.download.DownloadManager;
import com.telnolio.playlink.logger.PlayLinkLogLevel;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import app.logging2.PlayLinkLogger;

import app.util10.PrefsHelper;

public final class PlayLinkSdk {

    /**
     * Volatile so the instance published inside init's lock is fully visible to the unlocked null
     * check and to getInstance.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile PlayLinkSdk instance;
    public static final Companion Companion = new Companion();
    public final Context context;
    public final boolean debugEnabled;
    public final PlayLinkLogger logger;
    public final CoroutineScope scope;
    public final Lazy<StorageManager> storageManager;
    public final Lazy<DownloadManager> downloadManager;

    public PlayLinkSdk(Context context, boolean debugEnabled, PlayLinkLogger logger) {
        this.context = context;
        this.debugEnabled = debugEnabled;
        this.logger = logger;
        // The supervisor job keeps one failed child coroutine from cancelling its siblings, and
        // work runs on the IO dispatcher.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        // Kotlin's default lazy is synchronized, so concurrent first calls still build one
        // StorageManager.
        this.storageManager = LazyKt.lazy(() -> new StorageManager(this.context, this.logger));
        // The first getValue here forces the storage manager, if not yet built, and passes in the
        // same logger and scope.
        this.downloadManager = LazyKt.lazy(() -> new DownloadManager(this.context,
                this.storageManager.getValue(), this.logger, this.scope));
        // Runs during construction, before either lazy manager can be built.
        PrefsHelper.init(context);
    }

    /** As Companion.init, for callers that start the SDK through the class itself. */
    @MainThread
    public static void init2(Context context, boolean debugEnabled) {
        Companion.init(context, debugEnabled);
    }

    /** As Companion.getInstance: fails until init has run. */
    public static PlayLinkSdk getInstance() {
        return Companion.getInstance();
    }

    /** The storage manager, built on first use (the game page reads it as storageManagerLazy). */
    public final Lazy<StorageManager> getStorageManagerLazy() {
        return storageManager;
    }

    public final DownloadManager getDownloadManager() {
        return (DownloadManager) downloadManager.getValue();
    }

    public final PlayLinkLogger getLogger() {
        return logger;
    }

    public final boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static final class Companion {

        public static PlayLinkSdk getInstance() {
            PlayLinkSdk sdk = PlayLinkSdk.instance;
            if (sdk == null) {
                throw new IllegalStateException("PlayLinkSDK not initialized. Call init() first.");
            }
            return sdk;
        }

        @MainThread
        public final void init(Context context, boolean debugEnabled) {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner one stops two racing callers from both building it.
            if (PlayLinkSdk.instance == null) {
                synchronized (this) {
                    if (PlayLinkSdk.instance == null) {
                        // Only the application context is stored, so the singleton holds no
                        // reference to the caller's activity.
                        Context applicationContext = context.getApplicationContext();
                        Context applicationContext2 = context.getApplicationContext();
                        // Debug mode logs at DEBUG level; otherwise logging is set to NONE.
                        PlayLinkLogLevel level = debugEnabled ? PlayLinkLogLevel.DEBUG : PlayLinkLogLevel.NONE;
                        PlayLinkLogger logger = new PlayLinkLogger(applicationContext2, level);
                        PlayLinkSdk.instance = new PlayLinkSdk(applicationContext, debugEnabled, logger);
                    }
                }
            }
        }
    }
}
