/*
 * Mutable settings that CrashManager.setConfig adopts and CrashManager.init spreads across the
 * tombstone manager, the Java handler and the native handler. The handlers get their values only
 * on the first init call, so set fields before calling it.
 */
package app.crash2

import app.crash2.CrashCallback as AnrListener
import app.crash2.CrashCallback
import crash.upload.CrashUploader

class CrashConfig {

    var debug: Boolean = false

    /**
     * setConfig replaces a blank value with a default version name from FriendLiveRoomStore.
     */
    var versionName: String = ""
    /**
     * setConfig publishes this as the code_tag extra and sends null as an empty string.
     */
    var codeTag: String? = null
    var userId: String? = null

    var appId: Int = 0
    /**
     * setConfig turns a blank value into a tombstones folder under the app files directory. The
     * local record scan reads that folder.
     */
    var tombstoneDir: String = ""
    var maxJavaRecords: Int = 10
    var maxLogFiles: Int = 10
    var maxAnrLogs: Int = 10
    var maxLogBytes: Int = 128
    var timeoutMs: Int = 5000
    var enableJavaCrash: Boolean = true
    var enableNativeCrash: Boolean = true
    var maxNativeRecords: Int = 50
    var maxNativeLogs: Int = 50
    var maxLogLines: Int = 200
    var enableNativeDump: Boolean = true
    var enableTombstoneCopy: Boolean = true
    var enableAnr: Boolean = true
    var threadLimit: Int = 0
    var libraryWhitelist: Array<String>? = null
    /**
     * Gets each .java.xcrash path that the main-process scan finds.
     */
    var javaFilter: CrashCallback = CrashUploader()

    var enableLogcat: Boolean = true
    var enableSignalHandler: Boolean = true
    var maxFrames: Int = 50
    var maxTombstones: Int = 50
    var maxCrashRecords: Int = 200
    var enableScanLocal: Boolean = true
    var enableDebugLog: Boolean = true
    var enableMemoryInfo: Boolean = true
    var enableFdInfo: Boolean = true
    var enableThreadInfo: Boolean = true
    var dumpLimit: Int = 0
    var libraryBlacklist: Array<String>? = null
    var nativeFilter: CrashCallback = CrashUploader()
    var enableLibraryInfo: Boolean = true
    var enableDumpLog: Boolean = true
    var enableCopyNative: Boolean = true

    var maxFiles: Int = 50
    var maxLogs: Int = 50
    var maxNativeFrames: Int = 200
    var enableBacktrace: Boolean = true
    var enableRecords: Boolean = true
    var javaCallback: CrashCallback? = null

    /** Whether an uploaded crash log is kept (renamed) rather than deleted: only in debug. */
    fun shouldKeepUploadedLog(): Boolean = debug

    fun getAnrListener(): AnrListener? {
        return null
    }

    override fun toString(): String {
        return "CrashConfig(debug=$debug,userId=$userId,codeTag=$codeTag)"
    }

}
