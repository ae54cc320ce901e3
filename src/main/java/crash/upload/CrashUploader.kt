package crash.upload

import app.apm.ApmSdk
import app.crash2.CrashManager
import crash.crashLogger
import java.io.File
import live.FriendLiveManager
import app.crash2.CrashCallback
/**
 * Receives crash callbacks, uploads a filtered subset of the parsed crash log through ApmSdk, and
 * on success either deletes the log file or keeps it under a prefixed name.
 */
class CrashUploader : CrashCallback {

    @JvmField
    var TAG = javaClass.simpleName

    @JvmField
    var crashAppId = "example-crash-android"
    @JvmField
    var appId = "example-android"

    override fun onCrash(path: String?, extra: String?) {
        try {
            // The parsed map feeds two payloads: the listed crash fields go into commonData, while
            // member_id and code_tag go into commonInfo, each defaulting to an empty string when
            // absent.
            val map = FriendLiveManager.ApmConfigurer.parseCrashLog(path, extra)
            val commonKeys = listOf(
                    "crash_type"
                    , "record_time"
                    , "record_time"
                    , "start_at"
                    , "rooted"
                    , "foreground"
                    , "reason"
                    , "java_stack"
                    , "native_stack"
                    , "backtrace"
                    , "signal"
                    , "code"
                    , "instance_id"
            )
            // Keys not in commonKeys are dropped, and a listed key missing from the map simply
            // yields no entry.
            val commonData = map.filterKeys { commonKeys.contains(it) }
            val commonInfo = mapOf(
                    "member_id" to (map["member_id"] ?: ""),
                    "code_tag" to (map["code_tag"] ?: ""))

            crashLogger().i(TAG, "onCrash :: uploading : file = $path, commonData = $commonInfo")

            // The callback runs after the upload finishes, and the log file is touched only on
            // success, so a failed upload leaves the file where it was.
            ApmSdk.uploader.uploadData(
                    appId, crashAppId, commonData, commonInfo
            ) { success ->
                if (success) {
                    crashLogger().d(TAG, "onCrash :: upload success : file = $path")
                    this.deleteLogAfterUpload(path)
                } else {
                    crashLogger().e(TAG, "onCrash :: upload failed : file = $path")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from parsing or starting the upload is logged and swallowed, so
            // onCrash never throws back to its caller.
            crashLogger().logException(TAG, e, "onCrash :: upload exception")
        }
    }

    fun deleteLogAfterUpload(path: String?) {
        if (path == null) {
            return
        }
        try {
            // When the config does not ask to keep uploaded logs, the file is deleted; otherwise
            // it is renamed below.
            if (!CrashManager.config.shouldKeepUploadedLog()) {
                val file = File(path)
                if (file.exists()) {
                    file.delete()
                    crashLogger().v(TAG, "onDeleteLogAfterUpload :: path = $path")
                }
                return
            }
            // rename
            val src = File(path)
            // A kept log gets an underscore prefix in the same directory, so crash.log becomes
            // _crash.log.
            val dst = File(src.parentFile, "_${src.name}")
            src.renameTo(dst)
            crashLogger().v(TAG, "onDeleteLogAfterUpload :: rename to ${dst.absolutePath}")
        } catch (e: Exception) {
            // Failures during delete or rename are only printed, not rethrown.
            e.printStackTrace()
        }
    }
}
