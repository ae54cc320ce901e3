package app.spine

import app.common3.AppGlobals
import app.config6.ConfigManager
import app.log6.LogFacade
import app.storage2.StorageManager
import app.util7.FileUtils
import com.cydanix.feature.config.bean.AppConfiguration
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.esotericsoftware.spine.android.AndroidSkeletonDrawable
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import java.io.File

/**
 * Spine 资源预加载器
 * 异步加载 Spine 资源，后续可直接从这里获取缓存的 Drawable
 */
object SpineResourceManager {
    private val LOG_TAG: String = this::class.java.simpleName
    private const val DOWNLOAD_URL_KEY = "sp_key_spine_resource_download_url"
    /**
     * Resolved again on every read from the spine directory, so it reflects the disk at that
     * moment and is null whenever the skeleton file has not been unpacked there.
     */
    private val skelFile: File?
        get() {
            val skelFilePath = SpinePaths.getSpineDir() + File.separator + "cat.skel"
            val skelFile = File(skelFilePath)
            return if (!skelFile.exists()) null else skelFile
        }
    
    /**
     * Like skelFile, this is looked up on every read and is null when the atlas is absent.
     * loadDrawable needs both files non-null before it reads from disk.
     */
    private val atlasFile: File?
        get() {
            val atlasFilePath = SpinePaths.getSpineDir() + File.separator + "cat.atlas"
            val atlasFile = File(atlasFilePath)
            return if (!atlasFile.exists()) null else atlasFile
        }
    /**
     * Becomes true only after taskEnd has stored a URL, which happens only when download, MD5
     * check and unzip all succeed. It tells loadDrawable that the files on disk came from a
     * finished download.
     */
    private val isDownloadUrlCached: Boolean
        get() = StorageManager.getNotClearStorage().getString(
            DOWNLOAD_URL_KEY, ""
        )
            .isNotEmpty()

    /**
     * Volatile because requestDrawable reads it without taking the pendingCallbacks lock, while
     * the loader thread writes it.
     */
    @Volatile
    private var cachedDrawable: AndroidSkeletonDrawable? = null
    /**
     * Process-lifetime flag that is set only in the download callback after a successful download.
     * It lets later ensureSpineFiles calls skip the stored-URL comparison.
     */
    private var useLocalFiles: Boolean = false
    
    /**
     * Set and cleared only while holding the pendingCallbacks monitor. At most one loader thread
     * is started per batch of waiting callbacks.
     */
    @Volatile
    private var loading = false
    /**
     * Guarded by its own monitor. Callbacks queue here while a load is running and are drained all
     * at once when it finishes.
     */
    private val pendingCallbacks = mutableListOf<(AndroidSkeletonDrawable?) -> Unit>()
    
    /**
     * 同步加载资源（在后台线程调用）
     */
    private fun loadSpineResource() {
        try {
            LogFacade.info(LOG_TAG, "开始异步加载Spine资源")
            // If loading from assets also fails, the exception lands in the catch below.
            val newDrawable = loadDrawable()
            
            // 保存为新的缓存
            cachedDrawable = newDrawable
            
            // 通知所有等待的回调
            val callbacks = synchronized(pendingCallbacks) {
                // The list is snapshotted and cleared, and loading is reset, in one locked step. A
                // request arriving after this finds cachedDrawable already set, and one arriving
                // before it is in the snapshot, so no caller is lost.
                val result = pendingCallbacks.toList()
                pendingCallbacks.clear()
                loading = false
                result
            }
            
            // 在主线程执行回调
            val appContext = AppGlobals.getAppContext()
            // Callbacks from this path run on the main thread. Callbacks served from the cache in
            // requestDrawable run on the caller's thread.
            appContext.mainExecutor.execute {
                notifyCallbacks(callbacks, newDrawable)
            }
            
            LogFacade.info(LOG_TAG, "Spine资源异步加载完成，通知${callbacks.size}个回调")
        } catch (e: Exception) {
            LogFacade.error(LOG_TAG, "异步加载Spine资源失败: ${e.message}")
            // 通知所有等待的回调失败
            val callbacks = synchronized(pendingCallbacks) {
                val result = pendingCallbacks.toList()
                pendingCallbacks.clear()
                // Resetting loading on failure lets the next requestDrawable start a fresh load
                // attempt instead of waiting forever.
                loading = false
                result
            }
            val appContext = AppGlobals.getAppContext()
            appContext.mainExecutor.execute {
                notifyCallbacksWithoutDrawable(callbacks)
            }
        }
    }
    
    /**
     * 请求获取 Drawable
     * 如果缓存存在，创建副本后直接通过回调返回
     * 如果缓存不存在，启动加载，加载完成后返回
     * 如果缓存不存在且正在加载中，等待加载完成后返回
     */
    fun requestDrawable(callback: (AndroidSkeletonDrawable?) -> Unit) {
        // The volatile field is read once into a local so the null check and the copy use the same
        // instance.
        val cached = cachedDrawable
        if (cached != null) {
            try {
                // Each caller gets a new drawable built from the shared atlas and skeleton data,
                // so per-caller animation state is not shared.
                val sizedDrawable = AndroidSkeletonDrawable(cached.getAtlas(), cached.getSkeletonData())
                callback(sizedDrawable)
                return
            } catch (e: Exception) {
                LogFacade.error(LOG_TAG, "创建Spine Drawable副本失败: ${e.message}")
            }
        }
        
        // 缓存不存在或创建副本失败，添加到待处理队列
        synchronized(pendingCallbacks) {
            pendingCallbacks.add(callback)
            
            // 如果没有正在加载，启动新的加载线程
            if (!loading) {
                loading = true
                Thread {
                    loadSpineResource()
                }.start()
            } else {
                LogFacade.info(LOG_TAG, "Spine资源正在加载中，加入等待队列")
            }
        }
    }
    
    /**
     * 通知所有回调（在主线程执行）
     */
    private fun notifyCallbacks(
        callbacks: List<(AndroidSkeletonDrawable?) -> Unit>,
        drawable: AndroidSkeletonDrawable
    ) {
        callbacks.forEach { cb ->
            try {
                // 为每个回调创建独立的副本
                val sizedDrawable = AndroidSkeletonDrawable(drawable.getAtlas(), drawable.getSkeletonData())
                cb(sizedDrawable)
            } catch (e: Exception) {
                LogFacade.error(LOG_TAG, "创建Spine Drawable回调失败: ${e.message}")
                cb(null)
            }
        }
    }
    
    /**
     * 通知所有回调失败（在主线程执行）
     */
    private fun notifyCallbacksWithoutDrawable(callbacks: List<(AndroidSkeletonDrawable?) -> Unit>) {
        callbacks.forEach { cb -> cb(null) }
    }

    /**
     * 下载 Spine 资源压缩包并解压到指定目录
     */
    private fun downloadFiles(
        downloadUrl: String?, dir: String, callback: (Boolean, String?, String?) -> Unit
    ) {
        // Precondition: the URL must be non-empty. Otherwise the method returns without calling
        // the callback, and ensureSpineFiles checks this before calling.
        if (downloadUrl.isNullOrEmpty()) {
            return
        }
        // The target directory is created here, because getSpineDir only builds the path.
        File(dir).let { if (!it.exists()) it.mkdirs() }
        DownloadTask.enqueue(arrayOf<DownloadTask>(
            DownloadTask.Builder(
                downloadUrl, File(dir)
            )
                .setMinIntervalMillisCallbackProcess(1000)
                .setPriority(15)
                .setConnectionCount(1)
                .build()
        ), object : DownloadListener {
            override fun taskStart(task: DownloadTask) {
                LogFacade.info(LOG_TAG, "taskStart::" + task.getId())
            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?) {
                val isDownloadSuccess = cause === EndCause.COMPLETED
                val config = ConfigManager.moduleConfigHolder.get()
                var md5 = ""
                
                if (config is AppConfiguration) {
                    // When the config carries no MD5, an empty string is passed to the check.
                    config.spine_pet_config?.md5?.let {
                        md5 = it
                    }
                }

                val checkMd5 = FileUtils.checkMd5(md5, task.getFile()?.absolutePath ?: "")
                // On a failed or mismatching download, the partial archive is deleted and the
                // callback reports false. The stored URL is left unchanged, so the next
                // ensureSpineFiles call downloads again.
                if (!isDownloadSuccess || !checkMd5) {
                    val failedFile = task.getFile()?.absolutePath
                    if (failedFile != null) {
                        FileUtils.deleteFile(File(failedFile))
                    }
                    callback(false, task.getUrl(), task.getFile()?.absolutePath)
                    return
                }
                val skelFile = task.getFile()?.absolutePath ?: return
                // The archive is unpacked into the same spine directory and then deleted whatever
                // the unzip result. The first element of the returned pair is the success flag.
                val zipSpineToDir = ZipUtils.unzip(skelFile, dir)
                FileUtils.deleteFile(File(skelFile))
                val isZipSuccess = zipSpineToDir.first
                val isSuccess = isDownloadSuccess && isZipSuccess && checkMd5
                if (isSuccess) {
                    // The URL is persisted only after every step succeeded. This stored value is
                    // what ensureSpineFiles compares against and what isDownloadUrlCached reads.
                    StorageManager.getNotClearStorage().putString(DOWNLOAD_URL_KEY, downloadUrl)
                }
                callback(isSuccess, task.getUrl(), task.getFile()?.absolutePath)
                LogFacade.info(
                    LOG_TAG,
                    "taskEnd::" + task.getId() + ",isDownloadSuccess::" + isDownloadSuccess + ",isZipSuccess::" + isZipSuccess + ",isSuccess::" + isSuccess
                )
            }

            override fun connectTrialEnd(
                task: DownloadTask,
                responseCode: Int,
                responseHeaderFields: Map<String, List<String>>
            ) {
                LogFacade.info(LOG_TAG, "connectTrialEnd::" + task.getId())
            }

            override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
                LogFacade.info(LOG_TAG, "fetchProgress::" + task.getId())
            }

            override fun downloadFromBeginning(
                task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause
            ) {
                LogFacade.info(LOG_TAG, "downloadFromBeginning::" + task.getId())
            }

            override fun connectStart(
                task: DownloadTask,
                blockIndex: Int,
                requestHeaderFields: Map<String, List<String>>
            ) {
                LogFacade.info(LOG_TAG, "connectStart::" + task.getId())
            }

            override fun connectTrialStart(
                task: DownloadTask, requestHeaderFields: Map<String, List<String>>
            ) {
                LogFacade.info(LOG_TAG, "connectTrialStart::" + task.getId())
            }

            override fun downloadFromBreakpoint(
                task: DownloadTask, info: BreakpointInfo
            ) {
                LogFacade.info(LOG_TAG, "downloadFromBreakpoint::" + task.getId())
            }

            override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                LogFacade.info(LOG_TAG, "fetchStart::" + task.getId())
            }

            override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                LogFacade.info(LOG_TAG, "fetchEnd::" + task.getId())
            }

            override fun connectEnd(
                task: DownloadTask,
                blockIndex: Int,
                responseCode: Int,
                responseHeaderFields: Map<String, List<String>>
            ) {
                LogFacade.info(LOG_TAG, "connectEnd::" + task.getId())
            }

        })
    }

    /**
     * 获取Spine资源文件
     */
    fun ensureSpineFiles(cb: (Boolean, String?, String?) -> Unit) {
        // Checks run in order: config URL present, earlier success in this run, stored URL equal
        // to config URL, and otherwise a download. For example, stored URL A with configured URL B
        // triggers a download, and after success B is stored.
        val config = ConfigManager.moduleConfigHolder.get()
        var remoteDownloadUrl = ""
        if (config is AppConfiguration) {
            config.spine_pet_config?.let {
                remoteDownloadUrl = it.download_url ?: ""
            }
        }

        if (remoteDownloadUrl.isEmpty()) {
            // 配置中没有下载URL，回调失败
            cb(false, null, null)
            return
        }
        // 本次运行已下载过，直接使用本地文件
        if (useLocalFiles) {
            // The paths are fixed file names and are not checked for existence here. loadDrawable
            // checks for the files before using them.
            cb(
                true,
                SpinePaths.getSpineDir() + File.separator + "cat.atlas",
                SpinePaths.getSpineDir() + File.separator + "cat.skel"
            )
            return
        }

        // 本地记录的下载地址与配置一致时使用本地文件，否则重新下载
        val localSavedUrl = StorageManager.getNotClearStorage().getString(
            DOWNLOAD_URL_KEY, ""
        )
        if (localSavedUrl.isNotEmpty() && localSavedUrl == remoteDownloadUrl) {
            cb(
                true,
                SpinePaths.getSpineDir() + File.separator + "cat.atlas",
                SpinePaths.getSpineDir() + File.separator + "cat.skel"
            )
        } else {
            downloadFiles(
                remoteDownloadUrl, SpinePaths.getSpineDir()
            ) { success: Boolean, atlasPath: String?, skelPath: String? ->
                cb(
                    success,
                    SpinePaths.getSpineDir() + File.separator + "cat.atlas",
                    SpinePaths.getSpineDir() + File.separator + "cat.skel"
                )
                // The flag is set after cb runs, so code inside cb still sees the previous value.
                if (success) useLocalFiles = true
            }
        }
    }

    /**
     * 初始化Spine资源
     */
    fun prefetchSpineFiles() {
        // 拉起下载
        ensureSpineFiles { success: Boolean, atlasPath: String?, skelPath: String? ->
            LogFacade.info(
                LOG_TAG,
                "init getResource::success::$success,altas::$atlasPath,skel::$skelPath"
            )
        }
    }

    /**
     * 加载并构建Spine Drawable
     */
    private fun loadDrawable(): AndroidSkeletonDrawable {
        val isDownloadUrlCached = isDownloadUrlCached
        // atlas文件和骨骼动画.skel文件
        val atlasFile = atlasFile
        val skelFile = skelFile
        // Disk files are used only when a download was recorded and both files exist. Otherwise
        // the drawable is built from the bundled assets with the same names.
        val colorRes = if (isDownloadUrlCached && atlasFile != null && skelFile != null) {
            try {
                // If this throws, for example on a corrupt file, the method falls back to assets.
                // If the asset load also throws, the exception propagates to loadSpineResource.
                AndroidSkeletonDrawable.fromFile(atlasFile, skelFile)
            } catch (e: Exception) {
                // 失败则回退到assets
                LogFacade.error(LOG_TAG, "从文件加载Spine失败，使用Asset: ${e.message}")
                AndroidSkeletonDrawable.fromAsset(
                    "cat.atlas", "cat.skel", AppGlobals.getAppContext()
                )
            }
        } else {
            // 回退assets
            AndroidSkeletonDrawable.fromAsset("cat.atlas", "cat.skel", AppGlobals.getAppContext())
        }
        return colorRes
    }
    
    /**
     * Spine 资源路径管理
     */
    object SpinePaths {
        /**
         * 获取 Spine 文件存储目录
         */
        fun getSpineDir(): String {
            val appContext = AppGlobals.getAppContext()
            // The path is the "spine" subfolder of the app's internal files directory. It is
            // returned without a trailing separator, so callers append one before the file name.
            return appContext.filesDir.absolutePath + File.separator + "spine"
        }
    }
}
