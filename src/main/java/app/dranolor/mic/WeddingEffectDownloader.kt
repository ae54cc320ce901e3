/*
 * Resolves a URL to a local video path and delivers it through a callback. A path stored under the
 * URL in notClearStorage whose file still exists is returned at once. Otherwise a single
 * OkDownload task fetches the file into a wedding_effect_download folder. On completion an .mp4 is
 * handed back directly, while a .zip is extracted on a background thread and its first .mp4 entry
 * is passed back through Threads.runOnMainDelayed. Each path handed back is stored under the URL,
 * so later calls with that URL skip the network.
 */
package app.dranolor.mic

import app.res.values.GiftConfig
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import app.log6.LogFacade
import app.storage2.StorageManager
import app.task3.Threads
import app.gift.resource.FileZipWriter
import app.util.Pair
import java.io.File
import java.io.FileInputStream

object WeddingEffectDownloader {
    /**
     * callBack receives a path or null. It runs synchronously on a cache hit and from download or
     * background callbacks otherwise; scStyle is only attached as the task tag.
     */
    fun downloadEffect(url: String, scStyle: Int, downloadDirPath: String, callBack: (String?) -> Unit) {
        val localPath = StorageManager.notClearStorage.getString(url)
        // An empty cache entry, or a cached path whose file is gone, falls through to a fresh
        // download; the entry is replaced only once a new path is handed back.
        if(!localPath.isNullOrEmpty() && File(localPath).exists()) {
            LogFacade.info("WeddingEffectDownloadUt", "downloadWeddingEffect::from Cached::filePathCached=$localPath")
            callBack.invoke(localPath)
            return
        }
        val parent =
            File(downloadDirPath + File.separator + "wedding_effect_download")
        // The folder is created before the task is built so the download has a directory to write
        // into.
        if (!parent.exists()) {
            parent.mkdirs()
        }
        // One connection fetches the file as a single block. Progress callbacks may fire as often
        // as every millisecond, and here they only log.
        val task = DownloadTask.Builder(url, parent).setConnectionCount(1).setMinIntervalMillisCallbackProcess(1).build()
        task.setTag(scStyle)
        val tasks: Array<DownloadTask> = arrayOf(task)

        DownloadTask.enqueue(tasks, object : DownloadListener {
            override fun taskStart(task: DownloadTask) {
                LogFacade.info("WeddingEffectDownloadUt", "taskStart::${task.id}")
            }

            override fun fetchEnd(task: DownloadTask, blockIndex: Int, requestContentLength: Long) {
                LogFacade.info("WeddingEffectDownloadUt", "fetchEnd::${task.id}")
            }

            override fun connectStart(task: DownloadTask, blockCount: Int, requestHeaderFields: Map<String, List<String>>) {
                LogFacade.info("WeddingEffectDownloadUt", "connectStart::${task.id}")
            }

            override fun connectTrialEnd(task: DownloadTask, i: Int, map: Map<String, List<String>>) {
                LogFacade.info("WeddingEffectDownloadUt", "connectTrialEnd::${task.id}")
            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                LogFacade.info("WeddingEffectDownloadUt", "taskEnd::${task.id},endCase:${cause.name},realCause:${realCause?.message}")
                // Comparing enum names matches comparing the constants themselves. Only COMPLETED
                // and ERROR lead to callBack, and other end causes only log.
                if(cause.name == EndCause.COMPLETED.name) {
                    GiftConfig.logger.i(
                        "WeddingEffectDownloadUt",
                        "downloadRes:: completed task=${task.url}")
                    // zip or mp4
                    val file = File(parent, task.filename)
                    // The downloaded file name decides the handling. Only a .mp4 or an extractable
                    // .zip ever reaches callBack with a path, and error ends pass null.
                    if(task.filename?.endsWith(".mp4") == true) {
                        // mp4 format
                        callBack.invoke(file.absolutePath)
                        // Storing the absolute path under the URL lets the next call return it
                        // from the cache check at the top.
                        StorageManager.notClearStorage.putString(url, file.absolutePath)
                    }else if(task.filename?.endsWith(".zip") == true) {
                        // unzip in the background, then hand over the extracted video
                        Threads.runInBackground {
                            val unZipFolderPath = downloadDirPath + File.separator + "wedding_effect_unzip"
                            val result: Pair<List<String?>?, String> =
                                FileZipWriter.writeZipToFile(FileInputStream(file.absoluteFile), unZipFolderPath)
                            val unzipFiles: List<String?>? = result.first
                            if (!unzipFiles.isNullOrEmpty()) {
                                GiftConfig.logger.i("WeddingEffectDownloadUt", "unzip success url=${task.url}")
                                Threads.runOnMainDelayed {
                                    // The video path is the first .mp4 entry of unzipFiles; the zip
                                    // writer stores each entry under its base name in the unzip folder.
                                    val outputVideoPath = unzipFiles.firstOrNull { it?.endsWith(".mp4") == true }
                                        ?.let { unZipFolderPath + File.separator + it.substringAfterLast("/") }
                                    // For example, entries cfg.json and anim/effect.mp4 give
                                    // downloadDirPath/wedding_effect_unzip/effect.mp4. With no
                                    // .mp4 entry, callBack gets null and nothing is cached.
                                    callBack.invoke(outputVideoPath)
                                    if (outputVideoPath != null) {
                                        StorageManager.notClearStorage.putString(url, outputVideoPath)
                                    }
                                }
                            } else {
                                GiftConfig.logger.e("WeddingEffectDownloadUt", "unzip error msg-=${result.second} url=${task.url}")
                                Threads.runOnMainDelayed {
                                    // A failed extraction still answers callBack with null, posted
                                    // the same way as a success.
                                    callBack.invoke(null)
                                }
                            }
                        }
                    }
                }
                // This check is separate from the COMPLETED branch, so an ERROR end passes null at
                // once, without any background step.
                if (cause.name == EndCause.ERROR.name) {
                    GiftConfig.logger.e("WeddingEffectDownloadUt", "downloadRes::  error msg=${realCause?.message}")
                    callBack.invoke(null)
                }
            }

            override fun fetchStart(
                task: DownloadTask,
                blockIndex: Int,
                requestContentLength: Long
            ) {
                LogFacade.info("WeddingEffectDownloadUt", "fetchStart::${task.id}")
            }

            override fun fetchProgress(
                task: DownloadTask,
                blockIndex: Int,
                requestContentLength: Long
            ) {
                LogFacade.info("WeddingEffectDownloadUt", "fetchProgress::${task.id}")
            }

            override fun connectTrialStart(
                task: DownloadTask,
                requestHeaderFields: Map<String, List<String>>
            ) {
                LogFacade.info("WeddingEffectDownloadUt", "connectTrialStart::${task.id}")
            }

            // Both resume callbacks only log, so restarting from the beginning or resuming from
            // breakpoint data does not change what callBack receives.
            override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
                LogFacade.info("WeddingEffectDownloadUt", "downloadFromBeginning::${task.id}")
            }

            override fun connectEnd(
                task: DownloadTask,
                blockCount: Int,
                responseCode: Int,
                responseHeaderFields: Map<String, List<String>>
            ) {
                LogFacade.info("WeddingEffectDownloadUt", "connectEnd::${task.id}")
            }

            override fun downloadFromBreakpoint(
                task: DownloadTask,
                info: BreakpointInfo
            ) {
                LogFacade.info(
                    "WeddingEffectDownloadUt",
                    "downloadFromBreakpoint::${task.id}"
                )
            }
        })
    }
}
