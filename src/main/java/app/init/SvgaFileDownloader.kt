/*
 * Adapts the SVGA player's file downloader interface to the FileDownloader library. Each `resume`
 * call makes sure the `svga` folder under the app's files directory exists, then starts one
 * download into it. When the download completes with the finished status, the saved file is opened
 * and handed to `complete` as an input stream; this class does not close that stream. Any other
 * completion status, or an error callback, reports an `Exception` through `failure`.
 */
package app.init

import com.opensource.svgaplayer.load.download.IFileDownloader
import app.common3.AppGlobals
import app.log6.LogFacade
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.URL

class SvgaFileDownloader : IFileDownloader {
    private val TAG = SvgaFileDownloader::class.java.simpleName
    /**
     * Built once per instance as the files directory path plus the separator plus "svga".
     */
    private val cacheDirInfo: String = AppGlobals.appContext.getFilesDir()?.absolutePath +
            File.separator + "svga"

    override fun resume(
        url: URL,
        complete: (InputStream) -> Unit,
        failure: (Exception) -> Unit
    ): () -> Unit {
        LogFacade.info(TAG, "resume:: url=$url")
        // Creates the folder and any parents only when it does not exist yet.
        File(cacheDirInfo).takeUnless { it.exists() }?.mkdirs()
        FileDownloader.getImpl()
            .create(url.toString())
            .setPath(cacheDirInfo, true)
            .setListener(object : FileDownloadListener() {
                override fun started(task: BaseDownloadTask?) {

                }

                override fun connected(
                    task: BaseDownloadTask?,
                    etag: String?,
                    isRangeSupport: Boolean,
                    blockIndex: Int,
                    blockCount: Int
                ) {

                }

                override fun pending(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                }

                override fun progress(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                }

                override fun completed(task: BaseDownloadTask) {
                    LogFacade.info(
                        TAG,
                        "completed:: file=${task.targetFilePath}, status=${task.status}"
                    )
                    // -3 marks a finished download
                    if (task.status.toInt() == -3) {
                        // If the target file no longer exists, neither `complete` nor `failure` is
                        // called.
                        File(task.targetFilePath).takeIf { it.exists() }?.let {
                            complete(FileInputStream(it))
                        }
                    } else {
                        // The message is null when the task carries no error cause.
                        failure(Exception(task.errorCause?.message))
                    }
                }

                override fun error(task: BaseDownloadTask, error: Throwable) {
                    LogFacade.info(TAG, "error:: url=$url, error=${error.message}")
                    // The original throwable is kept as the cause of the new exception.
                    failure(Exception(error))
                }

                override fun paused(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {

                }

                override fun retry(
                    task: BaseDownloadTask?,
                    error: Throwable?,
                    retryTimes: Int,
                    soFarBytes: Int
                ) {
                }

                override fun warn(task: BaseDownloadTask) {

                }
            }).start()
        return {}
    }

}
