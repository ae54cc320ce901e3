/*
 * Zips a list of file paths into one fixed archive in the app's external files directory and
 * reports the outcome to APM under "/base/log/upload". zipLogFiles2 is the public entry, and each
 * of its outcomes is reported once through uploadLog. Callers get the archive and its size in KB,
 * or null and 0 on any failure.
 */
package app.encounter

import android.content.Context
import android.util.Log
import app.apm.ApmSdk
import app.log6.LogFacade
import app.util7.ZipUtils
import java.io.File

object LogUploader {
    private val TAG = LogUploader::class.java.simpleName

    /**
     * 上报日志上传事件
     *
     * @param action 操作类型（如 zip）
     * @param result 操作结果（true 表示成功，false 表示失败）
     * @param logSize 日志大小（单位：KB, 默认为0）
     * @param reason 失败原因（可选）
     * @param e 异常对象（可选，用于提取堆栈信息）
     */
    private fun uploadLog(
        action: String,
        result: Boolean,
        logSize: Long = 0,
        reason: String? = null,
        e: Throwable? = null
    ) {
        // reason and stack_trace are added only when given, while log_size is always sent and is 0
        // on failures.
        ApmSdk.storage.track("/base/log/upload") {
            put("action", action)
            put("result", result.toString())
            put("log_size", logSize.toString())
            reason?.let { reason -> put("reason", reason) }
            e?.let { exception -> put("stack_trace", Log.getStackTraceString(exception)) }
        }
    }

    /**
     * 压缩日志文件
     * @param context 上下文
     * @param files 需要压缩的文件列表（first为文件路径）
     * @return 返回压缩包文件和大小的Pair
     */
    fun zipLogFiles2(context: Context, files: List<Pair<String, Boolean>>): Pair<File?, Long> {
        LogFacade.debug(TAG, "zipLogFiles()")
        try {
            // Only the path in each pair is used; the Boolean is ignored.
            val zipFileList: MutableList<String> = mutableListOf()
            zipFileList.addAll(
                files.map { it ->
                    LogFacade.verbose(TAG, "zipLogFiles :: add custom log : ${it.first}")
                    (it.first)
                }
            )
            val targetFile = File(context.getExternalFilesDir(null), "cydanix_log_local.zip")
            if (targetFile.exists()) {
                // An existing archive is deleted first so each call starts empty; the results of
                // delete and createNewFile are only logged, not checked.
                val deleted = targetFile.delete()
                LogFacade.verbose(TAG, "zipLogFiles :: target file deleted = $deleted")
            }
            val created = targetFile.createNewFile()
            LogFacade.verbose(TAG, "zipLogFiles :: target file created = $created")
            if (ZipUtils.zipFiles(zipFileList, targetFile.absolutePath) && targetFile.exists()) {
                // Integer division truncates, so 1,500,000 bytes gives 1464 KB, which the debug
                // line prints as 1464 / 1024 = 1.43m.
                val logSize = targetFile.length() / 1024
                LogFacade.debug(
                    TAG,
                    "zipLogFiles :: finished : size = ${String.format("%.2f", (logSize / 1024f))}m"
                )
                uploadLog("zip", true, logSize)
                return targetFile to logSize
            }
            // Reached when zipFiles returns false or the archive is missing afterwards.
            uploadLog("zip", false, reason = "zip file not exist or zip failed")
        } catch (exception: Exception) {
            LogFacade.error(TAG, "zipLogFiles :: exception = ${exception.message}")
            exception.printStackTrace()
            // Any exception, including one raised while creating the file, is reported with its
            // stack trace and then falls through to the failure result.
            uploadLog("zip", false, reason = "exp: ${exception.message}", e = exception)
        }
        return null to 0L
    }
}
