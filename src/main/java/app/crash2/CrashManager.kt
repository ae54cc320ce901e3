package app.crash2

import android.app.Application
import android.content.Context
import com.daltavia.apm.core.tools.base.utils.TaskScheduler
import com.daltavia.micrash.micrash.handler.NativeCrashHandler
import java.io.File
import java.lang.ref.WeakReference
import app.log6.LogFacade
import app.crash2.CrashCallback
import javacrash.JavaCrashHandler
import monitor.TombstoneFileManager
import monitor.FriendLiveRoomStore
import monitor.RequestExecutor
import org.json.JSONObject

/**
 * Application-wide crash capture entry point.
 *
 * Initializes the Java and native crash collectors, holds the active [CrashConfig], collects extra
 * report fields and scans the tombstone directory for local crash records.
 *
 * The native test library is loaded when the object is initialized.
 */
object CrashManager {

    private val TAG = javaClass.simpleName
    val logger = LogFacade.newModule("base:apm:crash")

    var initialized = false
    var config = CrashConfig()
        private set
    var userId: String? = null
    var tombstoneDir: String? = null
    var contextRef: WeakReference<Context>? = null
    var packageName: String? = null
    var nativeLibraryDir: String? = null
    var nativeFilter: CrashCallback? = null

    init {
        System.loadLibrary("mi_crash_test")
    }

    fun getContext(): Context? = contextRef?.get()

    @JvmStatic
    fun setMemberId(codeTag: String) {
        putExtra("member_id", codeTag)
    }

    @JvmStatic
    fun setCodeTag(id: String) {
        putExtra("code_tag", id)
    }

    /**
     * Installs all enabled crash collectors for the current process.
     *
     * Initialization is one-shot: repeated calls are ignored. Only the main process scans the
     * tombstone directory for local records.
     *
     * @param context Application or component context used for package and filesystem metadata.
     * @param crashConfig Capture/upload configuration. `null` keeps the current config.
     * @return Native handler initialization result, or `0` when initialization was skipped or the
     * native handler is disabled.
     */
    @JvmStatic
    fun init(context: Context, crashConfig: CrashConfig?): Int {
        // Initialization is one-shot, so a second call returns 0 without touching the active
        // config or collectors.
        if (initialized) {
            logger.w(TAG, "init :: already init, skipped")
            return 0
        }
        // Set before any work runs, so a later call is skipped even if this one throws partway
        // through.
        initialized = true

        val processId = android.os.Process.myPid()
        val processName = FriendLiveRoomStore.instance.processName()
        logger.d(TAG, "init :: process = $processName($processId)")

        // Keeps the application context, not an activity, and only weakly, so getContext() can
        // return null later.
        contextRef = WeakReference(if (context is Application) context else context.applicationContext)

        // Must follow the contextRef assignment, because setConfig reads the context with a
        // non-null assertion.
        if (crashConfig != null) {
            setConfig(crashConfig)
        } else {
            setConfig(config)
        }
        packageName = context.packageName
        // An empty or null package name is reported as "unknown", so later steps always get a
        // value.
        if (packageName.isNullOrEmpty()) {
            packageName = "unknown"
        }
        nativeLibraryDir = context.applicationInfo.nativeLibraryDir

        TombstoneFileManager.instance.configure(
            config.tombstoneDir,
            config.maxJavaRecords,
            config.maxLogFiles,
            config.maxAnrLogs,
            config.appId,
            config.maxLogBytes,
            config.timeoutMs
        )

        // The request executor starts only for an Application context, even when these features
        // are enabled.
        if ((config.enableJavaCrash || config.enableLogcat || config.enableLibraryInfo)
            && context is Application
        ) {
            RequestExecutor.instance.start(context)
        }

        if (config.enableJavaCrash) {
            JavaCrashHandler.instance().setup(
                processId,
                processName,
                packageName,
                config.versionName,
                config.tombstoneDir,
                config.enableNativeCrash,
                config.maxNativeRecords,
                config.maxNativeLogs,
                config.maxLogLines,
                config.enableNativeDump,
                config.enableTombstoneCopy,
                config.enableAnr,
                config.threadLimit,
                config.libraryWhitelist ?: emptyArray(),
                config.javaFilter
            )
        }

        var nativeResult = 0
        // The native handler runs only when logcat or library info is enabled; otherwise init
        // returns 0.
        if (config.enableLogcat || config.enableLibraryInfo) {
            config.getAnrListener()
            nativeResult = NativeCrashHandler.instance.init(
                context, null,
                packageName ?: "",
                config.versionName,
                config.tombstoneDir,
                config.enableLogcat,
                config.enableSignalHandler,
                config.maxFrames,
                config.maxTombstones,
                config.maxCrashRecords,
                config.enableScanLocal,
                config.enableDebugLog,
                config.enableMemoryInfo,
                config.enableFdInfo,
                config.enableThreadInfo,
                config.dumpLimit,
                config.libraryBlacklist ?: emptyArray(),
                config.nativeFilter,
                config.enableLibraryInfo,
                config.enableDumpLog,
                config.enableCopyNative,
                config.maxFiles,
                config.maxLogs,
                config.maxNativeFrames,
                config.enableBacktrace,
                config.enableRecords,
                config.javaCallback
            )
        }

        // Started after the Java and native handlers are set up with the current config.
        TombstoneFileManager.instance.start()

        // Only the main process scans, so each stored record is handed to the filters once rather
        // than once per process.
        if (FriendLiveRoomStore.instance.isMainProcess(context)) {
            logger.i(TAG, "init :: scanning local crash records")
            scanLocalRecords(config.nativeFilter, config.javaFilter)
        } else {
            logger.i(TAG, "init :: non-main process, skipped scan local records")
        }

        logger.d(TAG, "init :: end")
        return nativeResult
    }

    /**
     * Shared extras; putExtra on an existing key replaces the earlier value.
     */
    var extraJson = JSONObject()
    var extraInfo = HashMap<String, String>()

    @JvmStatic
    fun putExtra(key: String, value: String) {
        extraJson.put(key, value)
    }

    /**
     * Makes [config] the active configuration, publishes its user id and code tag as extras and
     * fills in a default version name and tombstone directory when they are blank.
     *
     * Requires the context to be set already.
     */
    @JvmStatic
    fun setConfig(config: CrashConfig) {
        this.config = config
        setCodeTag(config.codeTag ?: "")
        setMemberId(config.userId ?: "")
        nativeFilter = config.nativeFilter

        // Throws if the context was never set or has been collected; init sets it before calling
        // here.
        val appContext = getContext()!!

        if (config.versionName.isNullOrEmpty()) {
            config.versionName = FriendLiveRoomStore.instance.defaultVersionName(appContext)
        }
        // For example, a filesDir of /data/data/pkg/files gives /data/data/pkg/files/tombstones.
        if (config.tombstoneDir.isNullOrEmpty()) {
            config.tombstoneDir =
                appContext.filesDir.toString() + File.separator + "tombstones"
        }

        // Mirrored here so LocalRecordScanner can read the directory without the config.
        tombstoneDir = config.tombstoneDir
        if (config.debug) {
            logger.i(TAG, "setConfig :: config = $config")
        }
    }

    /**
     * Convenience overload that configures first and initializes second.
     *
     * @param context Context used by crash collectors.
     * @param config Function that mutates the current [CrashConfig] before initialization.
     */
    fun initWithConfig(context: Context, config: (CrashConfig) -> Unit) {
        // Mutates the current config object in place rather than a copy, so the change sticks even
        // if init then skips.
        val newConfig = this.config
        config(newConfig)
        init(context, newConfig)
    }

    fun scanLocalRecords(nativeFilter: CrashCallback?, javaFilter: CrashCallback?) {
        val scanner = LocalRecordScanner(nativeFilter, javaFilter)
        // Runs on the TaskScheduler, so the caller does not wait for the directory listing.
        TaskScheduler.execute(scanner)
    }

    /**
     * Background worker that rediscovers persisted Java and native crash records.
     *
     * Records are recognized by their `.java.xcrash` / `.native.xcrash` suffix. Files containing an
     * underscore are treated as debug records and skipped.
     *
     * @param nativeFilter Handler for native records.
     * @param javaFilter Handler for Java records.
     */
    class LocalRecordScanner(private val nativeFilter: CrashCallback?, private val javaFilter: CrashCallback?) : Runnable {

        override fun run() {
            try {
                logger.i(TAG, "scanLocalRecords :: scanning dir = $tombstoneDir")

                // Read once into a local so the value cannot change mid-scan; null means nothing
                // is scanned.
                val tombstoneDir = tombstoneDir ?: return
                // listFiles returns null when the path is missing, not a directory, or cannot be
                // read.
                val files = File(tombstoneDir).listFiles()
                if (files != null) {
                    for (file in files) {
                        // The underscore check runs before the suffix checks, so an underscored
                        // name is skipped whatever its suffix.
                        if (!file.name.contains("_")) {
                            if (file.name.endsWith(".java.xcrash")) {
                                logger.d(TAG, "scanLocalRecords :: spot java record ${file.name}")
                                javaFilter?.onCrash(file.absolutePath, null)
                            } else if (file.name.endsWith(".native.xcrash")) {
                                logger.d(TAG, "scanLocalRecords :: spot native record ${file.name}")
                                nativeFilter?.onCrash(file.absolutePath, null)
                            }
                        } else {
                            logger.v(TAG, "scanLocalRecords :: skipped debug record ${file.name}")
                        }
                    }
                }
            } catch (e: Exception) {
                logger.logException(TAG, e, "scanLocalRecords :: exception")
                e.printStackTrace()
            }
        }
    }
}
