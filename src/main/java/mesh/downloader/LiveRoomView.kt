package mesh.downloader

import android.util.Log
import app.common3.AppGlobals
import app.common3.StorageInfo
import app.common3.launch
import app.config6.ConfigManager
import app.spine.ZipUtils
import app.storage2.StorageManager
import app.storageext.getBoolean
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

class LiveRoomView {
    // 存储空间足够
    fun checkStorageEnough(): Boolean {
        val config = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
        val cfg = config?.tt_ab_switch?.storageCheckCfg
        var isGiftStorageCheckREnable = cfg?.check_switch == true
        if (!isGiftStorageCheckREnable || cfg == null) {
            return true
        }
        val reserveStorageBytes = StorageInfo.instance.availableStorageBytes
        return reserveStorageBytes > cfg.downloadGiftMinStorageSize
    }

    suspend fun downloadGame(gameBean: MeshGameBean): Boolean {
        return suspendCancellableCoroutine { cont ->
            CoreHolder.instance.scope.launch(Dispatchers.IO) {
                MeshGame.logD("start downloadGame")
                val gameDownloadPath = LiveRoomView.getGameDownloadPath(gameBean)
                if (gameDownloadPath == null) {
                    MeshGame.logD("downloadGame gameDownloadPath == null")
                    cont.resume(false)
                    return@launch
                }

                val downloadUrl = gameBean.downloadUrl
                if (downloadUrl.isNullOrBlank()) {
                    MeshGame.logD("downloadGame downloadUrl == null")
                    cont.resume(false)
                    return@launch
                }
                val dir = File(gameDownloadPath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val task: DownloadTask =
                    DownloadTask.Builder(downloadUrl, gameDownloadPath, "${gameBean.gameId}-${gameBean.safeVersion}.zip")
                        .setMinIntervalMillisCallbackProcess(99)
                        .build()
                // 取消时不做处理
                cont.invokeOnCancellation {
                }
                MeshGame.logD("start downloadGame url:$downloadUrl")
                task.cancel()

                if (!checkStorageEnough()) {
                    MeshGame.logD("!checkStorageEnough() return")
                    cont.resume(false)
                    return@launch
                }

                val taskListener = object : DownloadListener {
                    override fun taskStart(task: DownloadTask) {
                        MeshGame.logD("downloadGame taskStart:${task.url}")
                    }

                    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: java.lang.Exception?) {
                        MeshGame.logD("downloadGame taskEnd ${cause.name}")
                        CoreHolder.instance.scope.launch(Dispatchers.IO) {
                            if (cause.name == "ERROR") {
                                MeshGame.logD("downloadGame taskEnd ${Log.getStackTraceString(realCause)}")
                            }
                            if (cause.name != EndCause.COMPLETED.name) {
                                cont.resume(false)
                                return@launch
                            }
                            val zipFileName = LiveRoomView.getGameDownloadPath(gameBean) + task.filename
                            MeshGame.logD("taskEnd EndCause.COMPLETED zipFileName:$zipFileName")


                            // 旧目录已存在则先删除
                            val oldPath = LiveRoomView.getIndexHtmlPath(gameBean)
                            if (oldPath != null && LiveRoomView.isGameDownloaded(oldPath)) {
                                MeshGame.logD("old dir exits, delete")
                                FileUtils.deleteRecursively(File(oldPath))
                            }


                            // 解压
                            val success = unzip(zipFileName, gameBean)
                            if (success) {
                                val indexHtmlPath = LiveRoomView.getIndexHtmlPath(gameBean)
                                if (indexHtmlPath != null) {
                                    StorageManager.notClearStorage.putBoolean(indexHtmlPath, true)
                                }
                            }
                            cont.resume(success)
                        }
                    }

                    override fun connectTrialEnd(
                        task: DownloadTask,
                        responseCode: Int,
                        responseHeaderFields: kotlin.collections.MutableMap<String, kotlin.collections.MutableList<String>>
                    ) {
                        MeshGame.logD("downloadGame connectTrialEnd:${task.url}")
                    }

                    override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
                        MeshGame.logD("downloadGame downloadFromBeginning:${task.url}")
                    }

                    override fun connectStart(
                        task: DownloadTask,
                        blockIndex: Int,
                        requestHeaderFields: kotlin.collections.MutableMap<String, kotlin.collections.MutableList<String>>
                    ) {
                        MeshGame.logD("downloadGame connectStart:${task.url}")
                    }

                    override fun connectTrialStart(
                        task: DownloadTask,
                        requestHeaderFields: kotlin.collections.MutableMap<String, kotlin.collections.MutableList<String>>
                    ) {
                        MeshGame.logD("downloadGame connectTrialStart:${task.url}")
                    }

                    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
                        MeshGame.logD("downloadGame downloadFromBreakpoint:${task.url}")
                    }

                    override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                        MeshGame.logD("downloadGame fetchStart:${contentLength}")
                    }

                    override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                        MeshGame.logD("downloadGame fetchEnd:${contentLength}")
                    }

                    override fun connectEnd(
                        task: DownloadTask,
                        blockIndex: Int,
                        responseCode: Int,
                        responseHeaderFields: kotlin.collections.MutableMap<String, kotlin.collections.MutableList<String>>
                    ) {
                        MeshGame.logD("downloadGame connectEnd:${task.url}")
                    }

                    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
                        MeshGame.logD("blockIndex:$blockIndex fetchProgress:$increaseBytes")
                    }
                }
                DownloadTask.enqueue(arrayOf(task), taskListener)
                MeshGame.logD("download request end")
            }
        }
    }

    /**
     * 预下载游戏
     */
    fun preDownloadMeshGames(gameBeans: List<MeshGameBean>?) {
        if (gameBeans.isNullOrEmpty()) {
            MeshGame.logD("start preDownloadMeshGames, game list is empty,return")
            return
        }
        CoreHolder.instance.scope.launch(Dispatchers.IO) {
            MeshGame.logD("start preDownloadMeshGames")
            val taskList = mutableListOf<DownloadTask>()
            gameBeans.forEach { gameBean ->
                val gameDownloadPath = LiveRoomView.getGameDownloadPath(gameBean)
                if (gameDownloadPath == null) {
                    MeshGame.logD("start build download task, gameDownloadPath == null, ${gameBean.gameId}")
                    return@forEach
                }
                val isDownload = isGameDownloaded(gameDownloadPath)
                if (isDownload) {
                    return@forEach
                }

                val downloadUrl = gameBean.downloadUrl
                if (downloadUrl.isBlank()) {
                    MeshGame.logD("start build download task, downloadUrl == null, ${gameBean.gameId}")
                    return@forEach
                }
                val dir = File(gameDownloadPath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val task: DownloadTask = DownloadTask.Builder(downloadUrl, gameDownloadPath, "${gameBean.gameId}-${gameBean.safeVersion}.zip")
                    .setMinIntervalMillisCallbackProcess(10)
                    .build()
                // 将先前检索到的游戏bean设置为 task.tag
                task.tag = gameBean
                taskList.add(task)
                MeshGame.logD("start build download task success, [${gameBean.gameId}-${gameBean.safeVersion}] url:${downloadUrl}")
            }
            if (!checkStorageEnough()) {
                MeshGame.logD("!checkStorageEnough() return")
                return@launch
            }
            val taskListener = object : DownloadListener {
                override fun taskStart(task: DownloadTask) {
                    MeshGame.logD("preDownloadMeshGames taskStart:${task.url}")
                }

                override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: java.lang.Exception?) {
                    MeshGame.logD("preDownloadMeshGames downloadGame taskEnd ${cause.name}")
                    CoreHolder.instance.scope.launch(Dispatchers.IO) {
                        if (cause.name != EndCause.COMPLETED.name) {
                            if (cause.name == EndCause.ERROR.name) {
                                MeshGame.logD("preDownloadMeshGames downloadGame taskEnd ${Log.getStackTraceString(realCause)}")
                                // 开启失败重试
                                (task.tag as? MeshGameBean)?.let { retryGameBean ->
                                    // 延时10秒
                                    delay(10 * 1000L)
                                    // 重试
                                    MeshGame.logD("try retry download [${retryGameBean.gameId}-${retryGameBean.gameVersion}]")
                                    downloadGame(retryGameBean)
                                    return@launch
                                } ?: run {
                                    MeshGame.logD("preDownloadMeshGames error, task.tag as? MeshGameBean == null, taskUrl:${task.url}")
                                }
                            }
                            return@launch
                        }
                        val gameBean = (task.tag as? MeshGameBean) ?: run {
                            MeshGame.logD("preDownloadMeshGames complete, task.tag as? MeshGameBean == null, taskUrl:${task.url}")
                            return@launch
                        }
                        val zipFileName = LiveRoomView.getGameDownloadPath(gameBean) + task.filename
                        MeshGame.logD("taskEnd EndCause.COMPLETED zipFileName:$zipFileName")

                        // 旧目录已存在则先删除
                        val oldPath = LiveRoomView.getIndexHtmlPath(gameBean)
                        if (oldPath != null && LiveRoomView.isGameDownloaded(oldPath)) {
                            MeshGame.logD("old dir exits, delete")
                            FileUtils.deleteRecursively(File(oldPath))
                        }

                        // 解压
                        val success = unzip(zipFileName, gameBean)
                        if (success) {
                            val indexHtmlPath = LiveRoomView.getIndexHtmlPath(gameBean)
                            if (indexHtmlPath != null) {
                                StorageManager.notClearStorage.putBoolean(indexHtmlPath, true)
                            }
                        }
                        MeshGame.logD("preDownloadMeshGames unzip [${gameBean.gameId}-${gameBean.gameVersion}] success:${success}")
                    }
                }

                override fun connectTrialEnd(
                    task: DownloadTask,
                    responseCode: Int,
                    responseHeaderFields: kotlin.collections.MutableMap<String, kotlin.collections.MutableList<String>>
                ) {
                    MeshGame.logD("preDownloadMeshGames connectTrialEnd:${task.url}")
                }

                override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
                    MeshGame.logD("preDownloadMeshGames downloadFromBeginning:${task.url}")
                }

                override fun connectStart(
                    task: DownloadTask,
                    blockIndex: Int,
                    requestHeaderFields: kotlin.collections.MutableMap<String, kotlin.collections.MutableList<String>>
                ) {
                    MeshGame.logD("preDownloadMeshGames connectStart:${task.url}")
                }

                override fun connectTrialStart(
                    task: DownloadTask,
                    requestHeaderFields: kotlin.collections.MutableMap<String, kotlin.collections.MutableList<String>>
                ) {
                    MeshGame.logD("preDownloadMeshGames connectTrialStart:${task.url}")
                }

                override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
                    MeshGame.logD("preDownloadMeshGames downloadFromBreakpoint:${task.url}")
                }

                override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                    MeshGame.logD("preDownloadMeshGames fetchStart:${contentLength}")
                }

                override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                    MeshGame.logD("preDownloadMeshGames downloadGame fetchEnd:${contentLength}")
                }

                override fun connectEnd(
                    task: DownloadTask,
                    blockIndex: Int,
                    responseCode: Int,
                    responseHeaderFields: kotlin.collections.MutableMap<String, kotlin.collections.MutableList<String>>
                ) {
                    MeshGame.logD("preDownloadMeshGames connectEnd:${task.url}")
                }

                override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
                    MeshGame.logD("preDownloadMeshGames blockIndex:$blockIndex fetchProgress:$increaseBytes")
                }
            }
            DownloadTask.enqueue(taskList.toTypedArray(), taskListener)
            MeshGame.logD("download request end")
        }
    }

    suspend fun unzip(filePath: String, gameBean: MeshGameBean): Boolean {
        return withContext(Dispatchers.IO) {
            val fileDirPath = LiveRoomView.getGameDownloadPath(gameBean)
            if (fileDirPath == null) {
                return@withContext false
            }
            if (fileDirPath.isBlank()) {
                MeshGame.logD("unzip failed fileDirPath:$fileDirPath")
                return@withContext false
            }
            MeshGame.logD("unzip source: ${filePath}")
            MeshGame.logD("unzip to: ${fileDirPath}")
            val file = File(fileDirPath)
            if (!file.exists()) {
                file.mkdirs()
            }
            val source = File(filePath)
            if (!source.exists()) {
                MeshGame.logD("unzip not exits: ${filePath}")
                return@withContext false
            }
            try {
                ZipUtils.suspendUnzip(filePath, fileDirPath)
            } catch (e: Throwable) {
                MeshGame.logD("unzip exception: ${Log.getStackTraceString(e)}")
                false
            }
        }
    }

    companion object {
        suspend fun isGameDownloaded(gamePath: String?): Boolean {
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

        fun getGameDownloadPath(gameBean: MeshGameBean?): String? {
            gameBean ?: return null
            val indexHtmlPath = getIndexHtmlPath(gameBean)
            if (indexHtmlPath == null || indexHtmlPath.isBlank()) {
                return null
            }
            val section1 = File(indexHtmlPath).parentFile
            val section2 = section1?.parentFile
            // 游戏下载的路径：index.html 的上两级目录
            return section2?.absolutePath + File.separator
        }

        fun getIndexHtmlPath(gameBean: MeshGameBean?): String? {
            gameBean ?: return null
            val gameId = gameBean.gameId
            val safeVersion = gameBean.safeVersion
            if (gameId <= 0) {
                return null
            }
            return AppGlobals.getAppContext().filesDir?.absolutePath + File.separator + "mesh" + File.separator +
                    "$gameId${File.separator}v$safeVersion${File.separator}web-mobile${File.separator}index.html"
        }

        val MeshGameBean?.safeVersion: String?
            get() = if (this == null) {
                null
            } else if (gameVersion.isBlank()) {
                "no_version"
            } else {
                gameVersion
            }
    }
}
