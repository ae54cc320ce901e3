/*
 * Downloads game packages with PRDownloader, then unpacks and installs them, and exposes each
 * task's progress as a StateFlow of DownloadStatus. downloadGame registers a task and launches a
 * coroutine for it. That coroutine starts the download, waits in observeStatus for a terminal
 * download state, and on DOWNLOAD_COMPLETED runs extractAndInstall, which writes its own states
 * into the same flow. Three concurrent maps track live tasks, and the task coroutine's finally
 * block clears all three. downloadAndInstallGameSync and preDownloadGames suspend on that flow
 * until a final state, and the downloader is initialized in the constructor before any request can
 * be made.
 */
package com.telnolio.playlink.download

import game.event.AnalyticsEvent
import game.event.GameSdk
import android.content.Context
import androidx.annotation.Keep
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.telnolio.playlink.models.DownloadStatus
import com.telnolio.playlink.models.GamePackage
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.logging2.PlayLinkLogger
import app.storage.StorageManager
import util.toIntClamped
import java.net.URLEncoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * coroutineScope hosts every task coroutine and the pre-download loop; context is used to
 * initialize PRDownloader and as the fallback download directory.
 */
class DownloadManager(
    private val context: Context,
    internal val storageManager: StorageManager,
    val logger: PlayLinkLogger,
    private val coroutineScope: CoroutineScope) {

    /**
     * One live entry per task in jobs; status is the flow handed to callers read-only, and
     * downloadId stays null until the task coroutine records the id returned by startDownload.
     */
    @Keep
    data class DownloadJob(
        val taskId: String,
        val job: Job,
        // 下载状态，初始为 null
        val status: MutableStateFlow<DownloadStatus?>,
        var downloadId: Int? = null
    )

    /**
     * Keyed by task id; an entry exists from registration in downloadGame until the task
     * coroutine's finally, and while it exists downloadGame returns its flow instead of starting a
     * second download.
     */
    internal val jobs = ConcurrentHashMap<String, DownloadJob>()

    /**
     * Written right after startDownload returns an id and removed by value in the task's finally
     * block.
     */
    internal val taskIdsByDownloadId = ConcurrentHashMap<Int, String>() // downloadId -> taskId
    /**
     * Keyed by gameId alone, so starting another version of the same game overwrites the entry
     * with the newer task id.
     */
    internal val taskIdsByGameId = ConcurrentHashMap<String, String>() // gameId -> taskId

    init {
        initDownloader()
    }

    /**
     * Returns true only when the task reaches EXTRACT_COMPLETED. The wait runs in a child launched
     * on coroutineScope and joined, so success is written before join returns. An exception that
     * reaches the catch is logged and yields false.
     */
    suspend fun downloadAndInstallGameSync(gamePackage: GamePackage, source: String): Boolean {
        return try {
            var success = false
            val flow = downloadGame(gamePackage, source)
            // DOWNLOAD_COMPLETED is not in this list, because after it the task goes on to
            // extraction and later emits an extraction state.
            coroutineScope.launch {
                // 等待下载或解压进入结束状态
                val finalStatus = flow.first { status ->
                    status?.state == DownloadStatus.State.EXTRACT_COMPLETED ||
                        status?.state == DownloadStatus.State.EXTRACT_FAILED ||
                        status?.state == DownloadStatus.State.EXCEPTION ||
                        status?.state == DownloadStatus.State.FAILED ||
                        status?.state == DownloadStatus.State.CANCELLED
                }
                // EXTRACT_FAILED, EXCEPTION, FAILED and CANCELLED all leave success false.
                success = finalStatus?.state == DownloadStatus.State.EXTRACT_COMPLETED
            }.join()
            success
        } catch (e: Exception) {
            logger.logError("DownloadManager", "Download and install failed", e)
            false
        }
    }

    /**
     * The steps run in a fixed order: report EXTRACTING, wipe the target directory, copy any patch
     * baseline into it, unpack the archive on top, mark the package installed, remove old versions
     * for updates, and report EXTRACT_COMPLETED. Only then do the analytics event and archive
     * deletion follow. Any exception along the way becomes EXTRACT_FAILED, and the archive file is
     * then left on disk.
     */
    private suspend fun extractAndInstall(
        gameFile: File,
        gamePackage: GamePackage,
        progressHandler: (DownloadStatus) -> Unit,
        baseStatus: DownloadStatus
    ) {
        val startTime = System.currentTimeMillis()
        try {
            // 更新为解压中状态
            progressHandler(baseStatus.copy(state = DownloadStatus.State.EXTRACTING))

            val gameDir = storageManager.getGameDirectory2(gamePackage)
            // 如果有就先删除
            if (gameDir.exists()) {
                logger.logInfo("DownloadManager", "Deleting existing game directory: ${gameDir.absolutePath}")
                gameDir.deleteRecursively()
            }

            // 添加增量基准目录
            baseStatus.patchBaseLineDir?.also {
                // The baseline must be copied before unpacking so the patch archive is unpacked
                // over the previous version's files.
                copyDirectory(it, gameDir)
            }
            // Each progress update copies baseStatus and changes only progress, so the state stays
            // that of baseStatus, which is DOWNLOAD_COMPLETED when this is called from
            // downloadGame.
            storageManager.unpackGameBundle(gameFile, gameDir) { progress ->
                progressHandler(baseStatus.copy(progress = progress))
            }

            storageManager.markInstalled(gamePackage)

            // isUpdate was fixed when the task started, from hasOtherVersions.
            if(baseStatus.isUpdate) {
                logger.logInfo("DownloadManager", "This was an update download. Cleaning up old versions.")
                val deletedCount = storageManager.downloadGameBundle(gamePackage)
                logger.logInfo("DownloadManager", "Deleted $deletedCount old version(s) of game ${gamePackage.gameId}")
            }

            // This is emitted before the analytics event and the archive deletion, so a waiter in
            // downloadAndInstallGameSync can resume while the zip still exists.
            progressHandler(baseStatus.copy(state = DownloadStatus.State.EXTRACT_COMPLETED))

            // The duration covers extraction only, measured from startTime at the top of this
            // method and clamped to Int.
            GameSdk.getInstance()?.trackEvent(
                AnalyticsEvent.GameExtractEvent(
                    isUpdate = baseStatus.isUpdate,
                    isPatch = baseStatus.patchBaseLineDir != null,
                    duration = System.currentTimeMillis().minus(startTime).toIntClamped(),
                    gameId = gamePackage.gameId,
                    gameVersion = gamePackage.versionName,
                    source = baseStatus.source
                )
            )

            logger.logInfo(
                "DownloadManager",
                "Game extraction completed. Total download and install duration: ${baseStatus.downloadDurationText}"
            )
            // The archive is deleted only on the success path.
            gameFile.takeIf { it.exists() }?.delete()
        } catch (e: Exception) {
            logger.logError("DownloadManager", "Extraction failed", e)
            // The failure status keeps the other fields of baseStatus, including its last progress
            // value.
            progressHandler(baseStatus.copy(state = DownloadStatus.State.EXTRACT_FAILED))
        }
    }

    /**
     * Polls jobs every 20 ms for up to timeoutMs, about 10 checks at the default of 200 ms, and
     * returns null if no entry appears. This is needed because downloadGame registers the entry
     * only after launch returns, and the coroutine may already be running by then.
     */
    private suspend fun waitForActiveTask(taskId: String, timeoutMs: Long = 200L): DownloadJob? {
        val start = System.currentTimeMillis()
        while (System.currentTimeMillis() - start < timeoutMs) {
            val job = jobs[taskId]
            if (job != null) return job
            delay(20)
        }
        return null
    }

    @Synchronized
    fun downloadGame(gamePackage: GamePackage, source: String = "default"): StateFlow<DownloadStatus?> {
        // versionCode is not part of the id, so two packages with equal gameId and versionPath
        // count as the same task.
        val taskId = taskIdFor(gamePackage)
        jobs[taskId]?.let {
            logger.logInfo("DownloadManager", "Game ${gamePackage.gameId} is already downloading, returning existing flow")
            // Callers of an existing task get the same flow, which may already hold a later state
            // than PENDING.
            return it.status.asStateFlow()
        }

        // The flow holds null until the task coroutine runs, and every listener update is a no-op
        // while it is null.
        val statusFlow = MutableStateFlow<DownloadStatus?>(null)

        // For example, gameId "g1", versionPath "v2" and versionCode 5 give "g1-v2_5.zip".
        val fileName = "${gamePackage.gameId}-${gamePackage.versionPath}_${gamePackage.versionCode}.zip"
        val destinationFile = storageManager.createTempFile(fileName)
        // PRDownloader takes the directory and the file name separately, and the cache directory
        // is used when the temp file has no parent.
        val dirPath = destinationFile.parent ?: context.cacheDir.absolutePath

        val isUpdate = storageManager.hasOtherVersions(gamePackage)
        if (isUpdate) {
            logger.logInfo("DownloadManager", "Detected update download for game ${gamePackage.gameId} to version ${gamePackage.versionName} (${gamePackage.versionCode})")
        }

        // A patch is looked up only for updates, so a first install always downloads the full
        // package.
        val patchVersion = if (isUpdate) {
            // 只有升级包才会有补丁包
            storageManager.findInstalledPatch(gamePackage)
        } else {
            null
        }

        // When a patch exists, its URL replaces the full package URL, and its baseDirectory
        // becomes patchBaseLineDir for extraction.
        val downloadUrl = patchVersion?.downloadUrl ?: gamePackage.downloadUrl
        patchVersion?.also {
            logger.logInfo("DownloadManager", "use patch update for game ${gamePackage.gameId} base on version ${it.tag}")
        }

        val downloadStatus = DownloadStatus(
            taskId = taskId,
            downloadUrl = downloadUrl,
            fileName = fileName,
            filePath = destinationFile.absolutePath,
            state = DownloadStatus.State.PENDING,
            createdAt = System.currentTimeMillis(),
            source = source,
            isUpdate = isUpdate,
            patchBaseLineDir = patchVersion?.baseDirectory
        )

        // PENDING is set inside the coroutine, so the returned flow briefly holds null.
        val job = coroutineScope.launch {
            statusFlow.value = downloadStatus
            try {
                // startDownload resumes as soon as the request is enqueued, not when it finishes.
                val downloadId = startDownload(downloadUrl, dirPath, destinationFile.name, statusFlow)
                // 任务在启动协程之后才登记，稍等片刻再记录下载 id
                waitForActiveTask(taskId)?.downloadId = downloadId
                taskIdsByDownloadId[downloadId] = taskId

                // observeStatus suspends until the listeners set DOWNLOAD_COMPLETED, EXCEPTION,
                // FAILED or CANCELLED.
                val finalStatus = observeStatus(statusFlow)
                // FAILED, EXCEPTION and CANCELLED end the task with that state still in the flow.
                if (finalStatus?.state == DownloadStatus.State.DOWNLOAD_COMPLETED) {
                    extractAndInstall(destinationFile, gamePackage, { statusFlow.value = it }, finalStatus)
                }
            } finally {
                // finally runs on normal completion, on an exception and on cancellation, so the
                // task id is freed and a later downloadGame call starts a fresh task.
                jobs.remove(taskId)
                taskIdsByGameId.remove(gamePackage.gameId)
                // Removing from the values view deletes every downloadId entry that maps to this
                // task id.
                taskIdsByDownloadId.values.remove(taskId)
            }
        }

        // The entry is registered after launch, which is why the coroutine uses waitForActiveTask
        // to set downloadId.
        jobs[taskId] = DownloadJob(
            taskId = taskId,
            job = job,
            status = statusFlow
        )

        taskIdsByGameId[gamePackage.gameId] = taskId
        return statusFlow.asStateFlow()
    }


    /**
     * 初始化下载器
     */
    private fun initDownloader() {
        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .setReadTimeout(10 * 60 * 1000) // 10 分钟
            .setConnectTimeout(60 * 1000) // 1 分钟
            .build()
        PRDownloader.initialize(context, config)
    }

    /**
     * 预下载游戏包
     */
    fun preDownloadGames(gamePackages: List<GamePackage>) {
        if (gamePackages.isEmpty()) {
            logger.logDebug("DownloadManager", "No games to pre-download")
            return
        }

        // Runs on coroutineScope and returns to the caller immediately. Packages are handled one
        // at a time, each waiting for its install to finish before the next starts, and an
        // exception for one package is logged and the loop continues.
        coroutineScope.launch {
            logger.logInfo("DownloadManager", "Starting pre-download for ${gamePackages.size} games")

            storageManager.requireSelf()

            for (gamePackage in gamePackages) {
                try {
                    // 检查是否已安装
                    if (storageManager.deleteOldVersions(gamePackage)) {
                        logger.logDebug(
                            "DownloadManager",
                            "Game ${gamePackage.gameId} already installed, skipping pre-download"
                        )
                        continue
                    }

                    logger.logInfo("DownloadManager", "Pre-downloading game ${gamePackage.gameId}")
                    // The package is tagged with source "preDownload" for the analytics event sent
                    // after extraction.
                    val success = downloadAndInstallGameSync(gamePackage, source = "preDownload")
                    logger.logInfo(
                        "DownloadManager",
                        "Pre-download of game ${gamePackage.gameId} ${if (success) "succeeded" else "failed"}"
                    )
                } catch (e: Exception) {
                    logger.logError(
                        "DownloadManager",
                        "Error pre-downloading game ${gamePackage.gameId}",
                        e
                    )
                }
            }

            logger.logInfo("DownloadManager", "Pre-download process completed")
        }
    }

    /**
     * Hashes "gameId_versionPath", so versionCode does not change the result.
     */
    private fun computePackageHash(gamePackage: GamePackage): Long {
        val hashKey = "${gamePackage.gameId}_${gamePackage.versionPath}"
        return abs(hashKey.hashCode()).toLong()
    }

    /**
     * Builds the request, wires each listener to update status, starts it, and resumes at once
     * with the downloader id. Every update uses copy on the current value, so nothing changes
     * while status is null.
     */
    internal suspend fun startDownload(
        url: String,
        dirPath: String,
        fileName: String,
        status: MutableStateFlow<DownloadStatus?>
    ): Int = suspendCancellableCoroutine { cont ->
        var lastUpdateTime = System.currentTimeMillis()
        // These two values are captured by the progress listener and carry the previous sample
        // between callbacks.
        var lastBytes = 0L

        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        val id = PRDownloader.download(url, dirPath, fileName)
            .build()
            .setOnStartOrResumeListener {
                status.update {
                    it?.copy(state = DownloadStatus.State.DOWNLOADING)
                }
            }
            .setOnPauseListener {
                status.update {
                    it?.copy(state = DownloadStatus.State.PAUSED)
                }
            }
            .setOnCancelListener {
                status.update {
                    it?.copy(state = DownloadStatus.State.CANCELLED)
                }
            }
            .setOnProgressListener { progress ->
                val currentTime = System.currentTimeMillis()
                val timeElapsed = currentTime - lastUpdateTime

                // Samples are throttled to one every 500 ms. For example, 1,000,000 bytes in 500
                // ms gives 1,000,000 * 1000 / 500 = 2,000,000 B/s, and 50 MB of 200 MB gives a
                // progress of 25.0. An unknown total of 0 or less gives 0.
                if (timeElapsed >= 500) {
                    val bytesDownloaded = progress.currentBytes - lastBytes
                    val speedBps = bytesDownloaded * 1000 / timeElapsed

                    val percent = if (progress.totalBytes > 0) {
                        progress.currentBytes * 100f / progress.totalBytes
                    } else 0f

                    status.update {
                        it?.copy(
                            progress = percent,
                            downloadSpeed = speedBps,
                            totalBytes = progress.totalBytes
                        )
                    }

                    lastUpdateTime = currentTime
                    lastBytes = progress.currentBytes
                }
            }
            .start(object : OnDownloadListener {
                // DOWNLOAD_COMPLETED with endTime is the state that observeStatus and extraction
                // wait for.
                override fun onDownloadComplete() {
                    val endTime = System.currentTimeMillis()
                    status.update {
                        it?.copy(
                            state = DownloadStatus.State.DOWNLOAD_COMPLETED,
                            endTime = endTime
                        )
                    }
                }

                // The Error details are not stored; only the FAILED state and endTime are
                // recorded.
                override fun onError(error: Error?) {
                    val endTime = System.currentTimeMillis()
                    status.update {
                        it?.copy(
                            state = DownloadStatus.State.FAILED,
                            endTime = endTime
                        )
                    }
                }
            })

        // The id is returned before any listener fires, so the cancellation handler is attached
        // after resume.
        cont.resume(id)
        cont.invokeOnCancellation {
            PRDownloader.cancel(id)
        }
    }

    /**
     * Returns the first status in a terminal download state. Null, PENDING, DOWNLOADING and PAUSED
     * are skipped, and the suspension lasts until a listener sets one of the listed states.
     */
    internal suspend fun observeStatus(
        statusFlow: MutableStateFlow<DownloadStatus?>
    ) = statusFlow.asStateFlow()
        .filter {
            when (it?.state) {
                DownloadStatus.State.DOWNLOAD_COMPLETED,
                DownloadStatus.State.EXCEPTION,
                DownloadStatus.State.FAILED,
                DownloadStatus.State.CANCELLED -> true
                else -> false
            }
        }
        .first()

    internal suspend fun runDownloadAndInstallJob(
        scope: CoroutineScope,
        flow: Flow<DownloadStatus>,
        extracted: Ref.BooleanRef
    ) {
        // Collection ends when DownloadAndInstallCollector sees EXTRACT_COMPLETED and cancels
        // scope; extracted then tells the caller which way it ended.
        flow.collect(DownloadAndInstallCollector(extracted, scope))
    }

    internal suspend fun reportDownloadUrl(
        status: DownloadStatus,
        gamePackage: GamePackage
    ) {
        // Both the URL and the report are URL-encoded as UTF-8 before they go into the event.
        val report = NetworkDiagnostics.getReport(status.url)
        GameSdk.instance?.trackEvent(
            AnalyticsEvent.DownloadExpReportEvent(
                downloadUrl = URLEncoder.encode(status.url, "UTF-8"),
                gameId = gamePackage.gameId,
                version = gamePackage.versionName,
                msg = URLEncoder.encode(report, "UTF-8")
            ),
            null,
            null
        )
    }

    internal class ExtractionProgressHandler(
        private val manager: DownloadManager,
        private val statusFlow: MutableStateFlow<DownloadStatus?>
    ) : Function1<DownloadStatus, Unit> {
        /**
         * Logs each status at debug level, then publishes it unchanged into statusFlow.
         */
        override fun invoke(updatedStatus: DownloadStatus) {
            manager.logger.logDebug(
                "DownloadManager",
                "Extraction progress: " + updatedStatus.progress + ", state: " + updatedStatus.state
            )
            statusFlow.value = updatedStatus
        }
    }

    /**
     * Marks the extraction as done and cancels the collecting job once extraction completes
     */
    private class DownloadAndInstallCollector(
        private val extracted: Ref.BooleanRef,
        private val scope: CoroutineScope
    ) : FlowCollector<DownloadStatus> {
        override suspend fun emit(value: DownloadStatus) {
            if (value.state == DownloadStatus.State.EXTRACT_COMPLETED) {
                // The flag is set before cancelling, so the caller can read it even though
                // cancellation interrupts the collection.
                extracted.element = true
                scope.coroutineContext.cancel()
            }
        }
    }

    companion object {
        /**
         * For example, gameId "g1" and versionPath "v2" give "task_g1_v2".
         */
        private fun taskIdFor(gamePackage: GamePackage): String {
            return "task_${gamePackage.gameId}_${gamePackage.versionPath}"
        }

        /**
         * Copies recursively and overwrites existing files. A missing or non-directory src copies
         * nothing, and a null listFiles result also copies nothing.
         */
        private fun copyDirectory(src: File, dst: File) {
            if (!src.exists()) return
            if (!src.isDirectory) return
            if (!dst.exists()) dst.mkdirs()
            
            src.listFiles()?.forEach { file ->
                val toFile = File(dst, file.name)
                if (file.isDirectory) {
                    copyDirectory(file, toFile)
                } else {
                    // getOrThrow rethrows the copy failure, which extractAndInstall turns into
                    // EXTRACT_FAILED.
                    runCatching {
                        file.copyTo(toFile, true)
                    }.getOrThrow()
                }
            }
        }
    }
}
