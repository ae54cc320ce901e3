package app.dranolor.mic

import app.res.values.GiftConfig
import download.DialogEvent
import download.TaskListener
import downloadcause.RestartCause
import downloadcause.TaskEndCause
import downloadinfo.BreakpointData
import app.log6.LogFacade
import app.storage2.StorageManager
import app.task3.Threads
import app.gift.resource.FileZipWriter
import java.io.File
import java.io.FileInputStream

/**
 * Resolves an effect URL to a local video path and remembers that path in notClearStorage under
 * the URL, so later calls for the same URL skip the download.
 */
object WeddingEffectDownloader {
    fun downloadEffect(url: String, scStyle: Int, downloadDirPath: String, callBack: (String?) -> Unit) {
        // A cached path is returned synchronously on the calling thread. On a download, the
        // callback runs later from the listener or the main thread instead.
        val localPath = StorageManager.notClearStorage.getString(url)
        if(!localPath.isNullOrEmpty()) {
            LogFacade.info("WeddingEffectDownloadUt", "downloadWeddingEffect::from Cached::filePathCached=$localPath")
            callBack.invoke(localPath)
            return
        }
        val parent =
            File(downloadDirPath + File.separator + "wedding_effect_download")
        // The downloader writes the file straight into this folder, so it is created first when
        // absent.
        if (!parent.exists()) {
            parent.mkdirs()
        }
        // Builds one task with a single connection and a 1 ms callback interval. Per-block
        // progress is only logged below.
        val task = DialogEvent.Builder(url, parent).setConnectionCount(1).setCallbackInterval(1).build()
        task.setStyle(scStyle)
        val tasks: Array<DialogEvent> = arrayOf(task)

        DialogEvent.enqueue(tasks, object : TaskListener {
            override fun taskStart(task: DialogEvent) {
                LogFacade.info("WeddingEffectDownloadUt", "taskStart::${task.id}")
            }

            override fun fetchEnd(task: DialogEvent, blockIndex: Int, requestContentLength: Long) {
                LogFacade.info("WeddingEffectDownloadUt", "fetchEnd::${task.id}")
            }

            override fun connectStart(task: DialogEvent, blockCount: Int, requestHeaderFields: Map<String, List<String>>) {
                LogFacade.info("WeddingEffectDownloadUt", "connectStart::${task.id}")
            }

            override fun connectTrialEnd(task: DialogEvent, i: Int, map: Map<String, List<String>>) {
                LogFacade.info("WeddingEffectDownloadUt", "connectTrialEnd::${task.id}")
            }

            override fun taskEnd(task: DialogEvent, cause: TaskEndCause, realCause: Exception?) {
                LogFacade.info("WeddingEffectDownloadUt", "taskEnd::${task.id},endCase:${cause.name},realCause:${realCause?.message}")
                // The end cause is matched by enum name. Only COMPLETED and ERROR are acted on;
                // every other cause is logged and nothing else happens.
                if(cause.name == TaskEndCause.COMPLETED.name) {
                    GiftConfig.log.i(
                        "WeddingEffectDownloadUt",
                        "downloadRes:: completed task=${task.url}")
                    // zip or mp4
                    val file = File(parent, task.filename)
                    // The downloaded file name decides the handling. Only a .mp4 or an extractable
                    // .zip ever reaches callBack, and error ends only log.
                    if(task.filename?.endsWith(".mp4") == true) {
                        // mp4 format
                        callBack.invoke(file.absolutePath)
                        // The cache entry is stored after the callback, so it is written only for
                        // a completed download.
                        StorageManager.notClearStorage.putString(url, file.absolutePath)
                    }else if(task.filename?.endsWith(".zip") == true) {
                        // unzip in the background, then hand over the extracted video
                        Threads.runInBackground {
                            // Every zip extracts into this one shared folder, next to the download
                            // folder rather than inside it.
                            val unZipFolderPath = downloadDirPath + File.separator + "wedding_effect_unzip"
                            val result: Pair<List<String>?, String?> =
                                FileZipWriter.writeZipToFile(FileInputStream(file.absoluteFile), unZipFolderPath)
                            val unzipFiles: List<String>? = result.first
                            // A null or empty entry list counts as failure, and result.second
                            // carries the message that is logged.
                            if (!unzipFiles.isNullOrEmpty()) {
                                GiftConfig.log.i("WeddingEffectDownloadUt", "unzip success url=${task.url}")
                                // The callback and cache write are posted back to the main thread.
                                Threads.runOnMainDelayed {
                                    // The video path is derived from the task id rather than read
                                    // from unzipFiles. For example, task id 42 gives
                                    // wedding_animate_42.mp4 inside the unzip folder.
                                    val outputVideoPath = unZipFolderPath + File.separator + "wedding_animate_${task.id}.mp4"
                                    callBack.invoke(outputVideoPath)
                                    StorageManager.notClearStorage.putString(url, outputVideoPath)
                                }
                            } else {
                                GiftConfig.log.e("WeddingEffectDownloadUt", "unzip error msg-=${result.second} url=${task.url}")
                            }
                        }
                    }
                }
                if (cause.name == TaskEndCause.ERROR.name) {
                    GiftConfig.log.e("WeddingEffectDownloadUt", "downloadRes::  error msg=${realCause?.message}")
                }
            }

            override fun fetchStart(
                task: DialogEvent,
                blockIndex: Int,
                requestContentLength: Long
            ) {
                LogFacade.info("WeddingEffectDownloadUt", "fetchStart::${task.id}")
            }

            override fun fetchProgress(
                task: DialogEvent,
                blockIndex: Int,
                requestContentLength: Long
            ) {
                LogFacade.info("WeddingEffectDownloadUt", "fetchProgress::${task.id}")
            }

            override fun connectTrialStart(
                task: DialogEvent,
                requestHeaderFields: Map<String, List<String>>
            ) {
                LogFacade.info("WeddingEffectDownloadUt", "connectTrialStart::${task.id}")
            }

            override fun downloadFromBeginning(task: DialogEvent, info: BreakpointData, cause: RestartCause) {
                LogFacade.info("WeddingEffectDownloadUt", "downloadFromBeginning::${task.id}")
            }

            override fun connectEnd(
                task: DialogEvent,
                blockCount: Int,
                responseCode: Int,
                responseHeaderFields: Map<String, List<String>>
            ) {
                LogFacade.info("WeddingEffectDownloadUt", "connectEnd::${task.id}")
            }

            override fun downloadFromBreakpoint(
                task: DialogEvent,
                info: BreakpointData
            ) {
                LogFacade.info(
                    "WeddingEffectDownloadUt",
                    "downloadFromBreakpoint::${task.id}"
                )
            }
        })
    }
}
