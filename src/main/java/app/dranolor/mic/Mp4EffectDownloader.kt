/*
 * Resolves an MP4 effect URL to a local file path, with a URL-to-path record in persistent storage
 * as the cache and OkDownload as the fallback. downloadEffect checks the record first and calls
 * back at once if the file still exists. Otherwise it queues a single-connection task into a
 * mp4_effect_download subfolder. Mp4DownloadListener logs each task event, and when an .mp4
 * download completes it passes the path to the callback and records it under the URL, so the next
 * call hits the cache.
 */
package app.dranolor.mic

import app.log6.LogFacade
import app.logging.base.logger
import app.storage2.StorageManager
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import java.io.File

object Mp4EffectDownloader {


    /**
     * On a cache hit the callback runs before this method returns, but after a download it runs
     * from the listener's taskEnd. effectName only tags the task for the log lines.
     */
    fun downloadEffect(url: String, effectName: String, dir: String, function: (filePath: String) -> Unit) {
        val filePathCached = StorageManager.notClearStorage.getString(url)
        // A cached path whose file has been deleted is ignored, and the effect is downloaded
        // again.
        if (filePathCached.isNullOrEmpty().not() && File(filePathCached!!).exists()) {
            LogFacade.info("Mp4EffectDownloadUtil", "downloadWeddingEffect::from Cached::filePathCached=$filePathCached")
            function(filePathCached!!)
            return
        }
        val downloadDir = File(dir + File.separator + "mp4_effect_download")
        if (downloadDir.exists().not()) {
            downloadDir.mkdirs()
        }

        // enqueue starts the task asynchronously, so this method returns before the download
        // finishes.
        val task = DownloadTask.Builder(url, downloadDir).setConnectionCount(1).setPriority(1).build()
        task.tag = effectName
        DownloadTask.enqueue(arrayOf(task), Mp4DownloadListener(downloadDir, function, url))
    }

    class  Mp4DownloadListener(val downloadDir: File, val onSuccess: (filePath: String) -> Unit, val url: String) : DownloadListener {
        override fun taskStart(task: DownloadTask) {
            LogFacade.info("Mp4EffectDownloadUtil", "taskStart::${task.tag}")
        }

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
            LogFacade.info("Mp4EffectDownloadUtil", "taskEnd::${task.tag},endCase:${cause.name},realCause:${realCause?.message}")
            // Compared by enum name. A download that ends any other way never reaches onSuccess
            // and writes no cache entry.
            if (cause.name == EndCause.COMPLETED.name) {
                logger.i("Mp4EffectDownloadUtil", "downloadRes:: completed task=${task.id}")
                val fileTmp = File(downloadDir, task.filename)
                // Only a file whose name ends in .mp4 is reported and cached, and a null filename
                // fails this check.
                if (task.filename?.endsWith(".mp4") == true) {
                    onSuccess(fileTmp.absolutePath)

                    // Stored after the callback, so the path is cached only if onSuccess returns
                    // without throwing.
                    StorageManager.notClearStorage.putString(url, fileTmp.absolutePath)
                }
            }
            if (cause.name == EndCause.ERROR.name) {
                logger.e("Mp4EffectDownloadUtil", "downloadRes::  error msg=${realCause?.message}")
            }
        }

        override fun connectTrialEnd(task: DownloadTask, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {
            LogFacade.info("Mp4EffectDownloadUtil", "connectTrialEnd::${task.tag}")
        }

        override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
            LogFacade.info("Mp4EffectDownloadUtil", "fetchProgress::${task.tag}")
        }

        override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
            LogFacade.info("Mp4EffectDownloadUtil", "downloadFromBeginning::${task.tag}")
        }

        override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {
            LogFacade.info("Mp4EffectDownloadUtil", "connectStart::${task.tag}")
        }

        override fun connectTrialStart(task: DownloadTask, requestHeaderFields: MutableMap<String, MutableList<String>>) {
            LogFacade.info("Mp4EffectDownloadUtil", "connectTrialStart::${task.tag}")
        }

        override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
            LogFacade.info("Mp4EffectDownloadUtil", "downloadFromBreakpoint::${task.tag}")
        }

        override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
            LogFacade.info("Mp4EffectDownloadUtil", "fetchStart::${task.tag}")
        }

        override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
            LogFacade.info("Mp4EffectDownloadUtil", "fetchEnd::${task.tag}")
        }

        override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {
            LogFacade.info("Mp4EffectDownloadUtil", "connectEnd::${task.tag}")
        }

    }

}
