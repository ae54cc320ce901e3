/*
 * Downloads mesh game zip packages with OkDownload, unpacks them under the app's files directory
 * and records which games are ready to play. Paths come from the companion: getGamePath gives the
 * game's index.html at filesDir/mesh/<gameId>/v<version>/web-mobile/index.html, and
 * getGameDownloadPath gives the folder two levels above it, which holds both the zip and the
 * unpacked files. downloadGame fetches one game and suspends until the archive is unpacked or the
 * attempt fails, while preDownloadMeshGames queues every game not yet present and sends errored
 * ones to downloadGame once. Both mark a finished game by writing true under its index.html path
 * in StorageManager.notClearStorage, and checkGameIsDownload needs that flag and the file itself.
 */
package mesh.downloader

import android.util.Log
import app.common3.AppGlobals
import app.common3.StorageInfo
import app.common3.launch
import app.config6.ConfigManager
import app.spine.ZipUtils
import app.storage2.StorageManager
import app.util7.FileUtils
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.cydanix.feature.common.bean.bean.MeshGameBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.game.mesh.MeshGame
import core.CoreHolder
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Has no fields; all that carries over between calls lives in the download folders and in the
 * notClearStorage flags.
 */
class GameFileChecker {
    // 存储空间足够
    fun checkStorageEnough(): Boolean {
        val config = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
        val cfg = config?.tt_ab_switch?.storageCheckCfg
        // The check runs only when storageCheckCfg in the module configuration has check_switch
        // set to true; a missing configuration, a missing cfg or any other switch value reports
        // enough space without measuring.
        var isGiftStorageCheckREnable = cfg?.check_switch == true
        if (!isGiftStorageCheckREnable || cfg == null) {
            return true
        }
        val reserveStorageBytes = StorageInfo.getAvailableStorageBytes()
        // Strictly greater: with a minimum of 500 and exactly 500 available the check fails. The
        // two raw numbers are compared as they are, so the config value is read in the unit
        // getAvailableStorageBytes returns.
        return reserveStorageBytes > cfg.downloadGiftMinStorageSize
    }

    /**
     * Resumes the caller exactly once: false when no download path or URL exists, when space is
     * short, or when the task ends with any cause other than COMPLETED; otherwise the result of
     * unzip. The work runs in CoreHolder.scope, not in the caller's scope, and cancelling the
     * caller does not stop the task.
     */
    suspend fun downloadGame(gameBean: MeshGameBean): Boolean {
        return suspendCancellableCoroutine { cont ->
            CoreHolder.scope.launch(Dispatchers.IO) {
                MeshGame.logDebug("start downloadGame")
                // Null when the bean's gameId is 0 or below, so such games never download.
                val gameDownloadPath = GameFileChecker.getGameDownloadPath(gameBean)
                if (gameDownloadPath == null) {
                    MeshGame.logDebug("downloadGame gameDownloadPath == null")
                    cont.resume(false)
                    return@launch
                }

                val downloadUrl = gameBean.downloadUrl
                if (downloadUrl.isNullOrBlank()) {
                    MeshGame.logDebug("downloadGame downloadUrl == null")
                    cont.resume(false)
                    return@launch
                }
                // The target folder is made before the task is built so OkDownload has a place to
                // write the zip.
                val dir = File(gameDownloadPath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // For gameId 12 and version "3" the zip is filesDir/mesh/12/12-3.zip; the id and
                // version in the name keep versions of one game apart in the same folder. Progress
                // callbacks come at most every 99 ms.
                val task: DownloadTask =
                    DownloadTask.Builder(downloadUrl, gameDownloadPath, "${gameBean.gameId}-${gameBean.safeVersion}.zip")
                        .setMinIntervalMillisCallbackProcess(99)
                        .build()
                // 取消时不做处理
                cont.invokeOnCancellation {
                }
                MeshGame.logDebug("start downloadGame url:$downloadUrl")
                task.cancel()

                // Checked after the folder is created, so a short-space failure still leaves that
                // empty folder behind.
                if (!checkStorageEnough()) {
                    MeshGame.logDebug("!checkStorageEnough() return")
                    cont.resume(false)
                    return@launch
                }

                // Only taskEnd decides the outcome; every other callback here only logs.
                val taskListener = object : DownloadListener {
                    override fun taskStart(task: DownloadTask) {
                        MeshGame.logDebug("downloadGame taskStart:${task.url}")
                    }

                    // The disk work of unpacking runs in a new coroutine on the IO dispatcher
                    // rather than inside this OkDownload callback.
                    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: java.lang.Exception?) {
                        MeshGame.logDebug("downloadGame taskEnd ${cause.name}")
                        CoreHolder.scope.launch(Dispatchers.IO) {
                            // ERROR also logs the underlying exception; any cause other than
                            // COMPLETED, ERROR or not, ends the wait with false.
                            if (cause.name == "ERROR") {
                                MeshGame.logDebug("downloadGame taskEnd ${Log.getStackTraceString(realCause)}")
                            }
                            if (cause.name != EndCause.COMPLETED.name) {
                                cont.resume(false)
                                return@launch
                            }
                            // The download path already ends with a separator, so this gives e.g.
                            // filesDir/mesh/12/ + 12-3.zip.
                            val zipFileName = GameFileChecker.getGameDownloadPath(gameBean) + task.filename
                            MeshGame.logDebug("taskEnd EndCause.COMPLETED zipFileName:$zipFileName")


                            // 旧目录已存在则先删除
                            val oldPath = GameFileChecker.getGamePath(gameBean)
                            // oldPath is the very index.html this archive unpacks to; a flagged
                            // copy is deleted first, so until unzip writes it again
                            // checkGameIsDownload reports the game as missing.
                            if (oldPath != null && GameFileChecker.checkGameIsDownload(oldPath)) {
                                MeshGame.logDebug("old dir exits, delete")
                                FileUtils.deleteRecursively(File(oldPath))
                            }


                            // 解压
                            val success = unzip(zipFileName, gameBean)
                            // The flag is written only after a successful unzip. Since
                            // checkGameIsDownload also needs the file, a game counts as present
                            // only when the archive produced v<version>/web-mobile/index.html
                            // under the download folder.
                            if (success) {
                                val indexHtmlPath = GameFileChecker.getGamePath(gameBean)
                                if (indexHtmlPath != null) {
                                    StorageManager.notClearStorage.putBoolean(indexHtmlPath, true)
                                }
                            }
                            // True only when the download completed and unzip succeeded.
                            cont.resume(success)
                        }
                    }

                    override fun connectTrialEnd(
                        task: DownloadTask,
                        responseCode: Int,
                        responseHeaderFields: kotlin.collections.MutableMap<String, kotlin.collections.MutableList<String>>
                    ) {
                        MeshGame.logDebug("downloadGame connectTrialEnd:${task.url}")
                    }

                    override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
                        MeshGame.logDebug("downloadGame downloadFromBeginning:${task.url}")
                    }

                    override fun connectStart(
                        task: DownloadTask,
                        blockIndex: Int,
                        requestHeaderFields: kotlin.collections.MutableMap<String, kotlin.collections.MutableList<String>>
                    ) {
                        MeshGame.logDebug("downloadGame connectStart:${task.url}")
                    }

                    override fun connectTrialStart(
                        task: DownloadTask,
                        requestHeaderFields: kotlin.collections.MutableMap<String, kotlin.collections.MutableList<String>>
                    ) {
                        MeshGame.logDebug("downloadGame connectTrialStart:${task.url}")
                    }

                    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
                        MeshGame.logDebug("downloadGame downloadFromBreakpoint:${task.url}")
                    }

                    override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                        MeshGame.logDebug("downloadGame fetchStart:${contentLength}")
                    }

                    override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                        MeshGame.logDebug("downloadGame fetchEnd:${contentLength}")
                    }

                    override fun connectEnd(
                        task: DownloadTask,
                        blockIndex: Int,
                        responseCode: Int,
                        responseHeaderFields: kotlin.collections.MutableMap<String, kotlin.collections.MutableList<String>>
                    ) {
                        MeshGame.logDebug("downloadGame connectEnd:${task.url}")
                    }

                    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
                        MeshGame.logDebug("blockIndex:$blockIndex fetchProgress:$increaseBytes")
                    }
                }
                // After queuing, the suspended caller waits for taskEnd, the only remaining place
                // that resumes it.
                DownloadTask.enqueue(arrayOf(task), taskListener)
                MeshGame.logDebug("download request end")
            }
        }
    }

    /**
     * 预下载游戏
     */
    fun preDownloadMeshGames(gameBeans: List<MeshGameBean>?) {
        // A null or empty list returns at once; otherwise the batch is built and queued in
        // CoreHolder.scope and this call returns without waiting for any download.
        if (gameBeans.isNullOrEmpty()) {
            MeshGame.logDebug("start preDownloadMeshGames, game list is empty,return")
            return
        }
        CoreHolder.scope.launch(Dispatchers.IO) {
            MeshGame.logDebug("start preDownloadMeshGames")
            val taskList = mutableListOf<DownloadTask>()
            // A game is skipped, not failed, when it has no download path (gameId 0 or below), is
            // already unpacked and flagged, or has a blank URL; only the rest get a task.
            gameBeans.forEach { gameBean ->
                val gameDownloadPath = GameFileChecker.getGameDownloadPath(gameBean)
                if (gameDownloadPath == null) {
                    MeshGame.logDebug("start build download task, gameDownloadPath == null, ${gameBean.gameId}")
                    return@forEach
                }
                // Flagged games with an existing index.html are left alone, so calling this again
                // after a finished batch queues nothing for them.
                val isDownload = checkGameIsDownload(GameFileChecker.getGamePath(gameBean))
                if (isDownload) {
                    return@forEach
                }

                val downloadUrl = gameBean.downloadUrl
                if (downloadUrl.isNullOrBlank()) {
                    MeshGame.logDebug("start build download task, downloadUrl == null, ${gameBean.gameId}")
                    return@forEach
                }
                val dir = File(gameDownloadPath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // Same file name as downloadGame, so a retry through downloadGame writes to the
                // same zip; progress callbacks come at most every 10 ms.
                val task: DownloadTask = DownloadTask.Builder(downloadUrl, gameDownloadPath, "${gameBean.gameId}-${gameBean.safeVersion}.zip")
                    .setMinIntervalMillisCallbackProcess(10)
                    .build()
                // 将先前检索到的游戏bean设置为 task.tag
                task.tag = gameBean
                taskList.add(task)
                MeshGame.logDebug("start build download task success, [${gameBean.gameId}-${gameBean.safeVersion}] url:${downloadUrl}")
            }
            // One space check for the whole batch, after all tasks are built; when it fails none
            // of them is queued.
            if (!checkStorageEnough()) {
                MeshGame.logDebug("!checkStorageEnough() return")
                return@launch
            }
            // One listener serves every task of the batch, so taskEnd finds its game through
            // task.tag rather than through the loop.
            val taskListener = object : DownloadListener {
                override fun taskStart(task: DownloadTask) {
                    MeshGame.logDebug("preDownloadMeshGames taskStart:${task.url}")
                }

                override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: java.lang.Exception?) {
                    MeshGame.logDebug("preDownloadMeshGames downloadGame taskEnd ${cause.name}")
                    CoreHolder.scope.launch(Dispatchers.IO) {
                        // Only ERROR is retried: after 10 s the game goes once through
                        // downloadGame, whose result is not used here. downloadGame does not
                        // retry, so each errored game gets at most this one further attempt; other
                        // unfinished causes just end.
                        if (cause.name != EndCause.COMPLETED.name) {
                            if (cause.name == EndCause.ERROR.name) {
                                MeshGame.logDebug("preDownloadMeshGames downloadGame taskEnd ${Log.getStackTraceString(realCause)}")
                                // 开启失败重试
                                (task.tag as? MeshGameBean)?.let { retryGameBean ->
                                    // 延时10秒
                                    delay(10 * 1000L)
                                    // 重试
                                    MeshGame.logDebug("try retry download [${retryGameBean.gameId}-${retryGameBean.gameVersion}]")
                                    downloadGame(retryGameBean)
                                    return@launch
                                } ?: run {
                                    MeshGame.logDebug("preDownloadMeshGames error, task.tag as? MeshGameBean == null, taskUrl:${task.url}")
                                }
                            }
                            return@launch
                        }
                        // A task without a MeshGameBean tag can't be mapped to its folders, so it
                        // is logged and its zip is not unpacked.
                        val gameBean = (task.tag as? MeshGameBean) ?: run {
                            MeshGame.logDebug("preDownloadMeshGames complete, task.tag as? MeshGameBean == null, taskUrl:${task.url}")
                            return@launch
                        }
                        val zipFileName = GameFileChecker.getGameDownloadPath(gameBean) + task.filename
                        MeshGame.logDebug("taskEnd EndCause.COMPLETED zipFileName:$zipFileName")

                        // 旧目录已存在则先删除
                        val oldPath = GameFileChecker.getGamePath(gameBean)
                        // Same replace, unzip and flag steps as downloadGame's taskEnd, but here
                        // the outcome is only logged.
                        if (oldPath != null && GameFileChecker.checkGameIsDownload(oldPath)) {
                            MeshGame.logDebug("old dir exits, delete")
                            FileUtils.deleteRecursively(File(oldPath))
                        }

                        // 解压
                        val success = unzip(zipFileName, gameBean)
                        if (success) {
                            val indexHtmlPath = GameFileChecker.getGamePath(gameBean)
                            if (indexHtmlPath != null) {
                                StorageManager.notClearStorage.putBoolean(indexHtmlPath, true)
                            }
                        }
                        MeshGame.logDebug("preDownloadMeshGames unzip [${gameBean.gameId}-${gameBean.gameVersion}] success:${success}")
                    }
                }

                override fun connectTrialEnd(
                    task: DownloadTask,
                    responseCode: Int,
                    responseHeaderFields: kotlin.collections.MutableMap<String, kotlin.collections.MutableList<String>>
                ) {
                    MeshGame.logDebug("preDownloadMeshGames connectTrialEnd:${task.url}")
                }

                override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
                    MeshGame.logDebug("preDownloadMeshGames downloadFromBeginning:${task.url}")
                }

                override fun connectStart(
                    task: DownloadTask,
                    blockIndex: Int,
                    requestHeaderFields: kotlin.collections.MutableMap<String, kotlin.collections.MutableList<String>>
                ) {
                    MeshGame.logDebug("preDownloadMeshGames connectStart:${task.url}")
                }

                override fun connectTrialStart(
                    task: DownloadTask,
                    requestHeaderFields: kotlin.collections.MutableMap<String, kotlin.collections.MutableList<String>>
                ) {
                    MeshGame.logDebug("preDownloadMeshGames connectTrialStart:${task.url}")
                }

                override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
                    MeshGame.logDebug("preDownloadMeshGames downloadFromBreakpoint:${task.url}")
                }

                override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                    MeshGame.logDebug("preDownloadMeshGames fetchStart:${contentLength}")
                }

                override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                    MeshGame.logDebug("preDownloadMeshGames downloadGame fetchEnd:${contentLength}")
                }

                override fun connectEnd(
                    task: DownloadTask,
                    blockIndex: Int,
                    responseCode: Int,
                    responseHeaderFields: kotlin.collections.MutableMap<String, kotlin.collections.MutableList<String>>
                ) {
                    MeshGame.logDebug("preDownloadMeshGames connectEnd:${task.url}")
                }

                override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
                    MeshGame.logDebug("preDownloadMeshGames blockIndex:$blockIndex fetchProgress:$increaseBytes")
                }
            }
            // All tasks go in a single enqueue call, sharing taskListener.
            DownloadTask.enqueue(taskList.toTypedArray(), taskListener)
            MeshGame.logDebug("download request end")
        }
    }

    /**
     * Unpacks the zip at filePath into the game's download folder, creating that folder when
     * missing. Returns false when the folder can't be derived or is blank or when the zip is
     * missing, false when ZipUtils throws, and otherwise what ZipUtils.suspendUnzip returns.
     */
    suspend fun unzip(filePath: String, gameBean: MeshGameBean): Boolean {
        return withContext(Dispatchers.IO) {
            val fileDirPath = GameFileChecker.getGameDownloadPath(gameBean)
            if (fileDirPath == null) {
                return@withContext false
            }
            if (fileDirPath.isBlank()) {
                MeshGame.logDebug("unzip failed fileDirPath:$fileDirPath")
                return@withContext false
            }
            MeshGame.logDebug("unzip source: ${filePath}")
            MeshGame.logDebug("unzip to: ${fileDirPath}")
            val file = File(fileDirPath)
            if (!file.exists()) {
                file.mkdirs()
            }
            val source = File(filePath)
            if (!source.exists()) {
                MeshGame.logDebug("unzip not exits: ${filePath}")
                return@withContext false
            }
            try {
                // Any Throwable from unpacking is logged and becomes false, so the callers' resume
                // and flag steps still run with a plain result.
                ZipUtils.suspendUnzip(filePath, fileDirPath)
            } catch (e: Throwable) {
                MeshGame.logDebug("unzip exception: ${Log.getStackTraceString(e)}")
                false
            }
        }
    }

    companion object {
        /**
         * True only when gamePath names an existing regular file and notClearStorage holds true
         * under that exact path string; a null path, a folder at the path, a missing file or a
         * missing flag all give false.
         */
        suspend fun checkGameIsDownload(gamePath: String?): Boolean {
            return withContext(Dispatchers.IO) {
                if (gamePath == null) {
                    return@withContext false
                }
                val gameFile = File(gamePath)
                if (!gameFile.exists() || !gameFile.isFile) {
                    return@withContext false
                }
                return@withContext StorageManager.notClearStorage.getBoolean(gamePath)
            }
        }

        /**
         * Climbs two parents from index.html: filesDir/mesh/12/v3/web-mobile/index.html gives
         * filesDir/mesh/12/ with a trailing separator, so callers append a file name directly.
         * Null for a null bean or when getGamePath gives null or blank.
         */
        fun getGameDownloadPath(gameBean: MeshGameBean?): String? {
            gameBean ?: return null
            val indexHtmlPath = getGamePath(gameBean)
            if (indexHtmlPath == null || indexHtmlPath.isBlank()) {
                return null
            }
            val section1 = File(indexHtmlPath).parentFile
            val section2 = section1?.parentFile
            // 游戏下载的路径：index.html 的上两级目录
            return section2?.absolutePath + File.separator
        }

        /**
         * Built from gameId and safeVersion alone, without touching the disk; gameId 0 or below
         * gives null, and a blank version gives e.g.
         * filesDir/mesh/12/vno_version/web-mobile/index.html.
         */
        fun getGamePath(gameBean: MeshGameBean?): String? {
            gameBean ?: return null
            val gameId = gameBean.gameId
            val safeVersion = gameBean.safeVersion
            if (gameId <= 0) {
                return null
            }
            return AppGlobals.appContext.filesDir?.absolutePath + File.separator + "mesh" + File.separator +
                    "$gameId${File.separator}v$safeVersion${File.separator}web-mobile${File.separator}index.html"
        }

        /**
         * Null only for a null bean; a null or blank gameVersion becomes "no_version", so folders
         * and zip names never hold an empty version, e.g. 12-no_version.zip.
         */
        val MeshGameBean?.safeVersion: String?
            get() = if (this == null) {
                null
            } else if (gameVersion.isNullOrBlank()) {
                "no_version"
            } else {
                gameVersion
            }
    }
}
