package app.update.download

import app.downloader.core.DownloadListener
import app.downloader.core.DownloadTask
import app.downloader.core.Downloader
import app.base.common.utils.thread.ThreadUtils
import app.base.common.utils.system.AppInfo
import app.base.common.utils.system.DisplayUtils
import app.util.StringUtils
import app.base.module.ui.util.AppHolder
import app.common3.ToastUtils
import app.base.module.notification.DownloadNotification
import app.base.module.notification.NotificationHelper
import app.base.module.notification.config.NotificationIcons
import app.base.module.notification.config.NotificationStore
import app.base.feature.update.stat.UpdateAction
import app.base.feature.update.stat.UpdateScene
import app.base.feature.update.install.ApkInstaller
import com.daltavia.feature.update.R
import com.daltavia.feature.update.bean.AppVersions
import android.os.SystemClock
import java.io.File

/**
 * APK 下载 Presenter
 * 处理 APK 下载逻辑
 *
 * 数据埋点
 */
internal class ApkDownloadPresenter(private val view: UpdateView, private val appVersion: AppVersions, private val scene: UpdateScene) : UpdateContract {
    private val TAG = ApkDownloadPresenter::class.java.simpleName
    private var downloadedFile: File? = null

    /** 标记下载开始时间，用于追踪下载耗时 */
    private var downloadStartTime: Long = 0L

    /**
     * 用户可否关闭弹框
     *  - 用户手动触发
     *  - 非强制更新
     */
    private val allowManualClose: Boolean = scene == UpdateScene.MANUAL
            || appVersion.status == 0
            || DisplayUtils.isSupported(AppHolder.get())

    override fun initialize() {
        // 追踪弹框曝光事件
        UpdateTracker.trackUpdateExpose(scene, appVersion.version_num, appVersion.status != 0)

        // 更新信息
        view.setAllowManualClose(allowManualClose)
        val title = if (StringUtils.isEmpty(appVersion.name)) "抢先体验新功能" else appVersion.name ?: ""
        view.setTitle(title)
        val subTitle = if (StringUtils.isEmpty(appVersion.title)) {
            "ForU APP V${appVersion.version_num}新特性："
        } else {
            appVersion.title ?: ""
        }
        view.setSubTitle(subTitle)
        val desc = if (StringUtils.isEmpty(appVersion.desc)) "暂无更多信息" else appVersion.desc ?: ""
        view.setDesc(desc)
    }

    override fun downloadApk() {
        val url = appVersion.url
        LogManager.get().i(TAG, "downloadApk :: url = $url")

        // 追踪更新点击事件
        UpdateTracker.trackUpdateAction(UpdateAction.DOWNLOAD, appVersion.version_num, appVersion.status != 0)
        if (url.isNullOrBlank()) {
            LogManager.get().w(TAG, "downloadApk :: url is null", true)
            ToastUtils.show(R.string.app_update_failed_text)
            return
        }

        // 后台下载
        ThreadUtils.runOnIo {
            downloadApkInternal(url)
        }

        ApkInstaller.dismiss()

        // 关闭弹框
        view.close()
    }

    private fun downloadApkInternal(url: String) {
        LogManager.get().i(TAG, "downloadApkInternal :: url = $url")
        downloadedFile = DownloadHolder.fileFor(url)
        downloadStartTime = SystemClock.elapsedRealtime()

        // 提示用户在后台下载
        val isShowingDownloadNotification = NotificationHelper.isShowing(NotificationStore.taskId())
        if (!isShowingDownloadNotification) {
            val text = "新版本正在后台下载中"
            ToastUtils.show(text)
        }
        val file = downloadedFile
        if (file == null) {
            LogManager.get().w(TAG, "downloadApkInternal :: url is null", true)
            ToastUtils.show(R.string.app_update_failed_text)
            // 追踪安装事件：输入异常
            UpdateTracker.trackUpdateInstall(
                    "error: url is null",
                    "empty",
                    0,
                    appVersion.version_num,
                    appVersion.status != 0
            )
            return
        }
        val task = Downloader.get().create(url)
        task.setPath(file.absolutePath)
        task.setListener(object : DownloadListener {
            override fun onStart(task: DownloadTask?) {
            }

            override fun onProgress(task: DownloadTask, current: Int, total: Int) {
                // 屏蔽下载进度频繁的更新导致的消耗
                val progress = ((current.toFloat() / total) * 100).toInt()
                LogManager.get().d("APK", "upgrade downloading :: progress $current/$total($progress%)", true)
                if (progress % 5 == 0) {
                    val appName = AppInfo.appName(AppHolder.get())
                    val DownloadingInBackground = "当前进度$progress%"
                    NotificationHelper.update(DownloadHolder.taskId(), DownloadNotification(title = "${appName}下载中", content = DownloadingInBackground, smallIcon = NotificationIcons.smallIcon()))
                }
            }

            override fun onResume(task: DownloadTask?, url: String?, hasDownloaded: Boolean, downloadedBytes: Int, totalBytes: Int) {
            }

            override fun onPause(task: DownloadTask, downloadedBytes: Int, totalBytes: Int) {
            }

            override fun onRetry(task: DownloadTask?, e: Throwable?, retryOrder: Int, totalRetries: Int) {
            }

            override fun onComplete(task: DownloadTask) {
                LogManager.get().w("APK", "update :: download : complete", true)
                // 下载完成（删除通知栏显示的进度信息）
                NotificationHelper.cancel(DownloadHolder.taskId())

                if (!file.exists()) {
                    LogManager.get().e("APK", "update :: download : failed, can't find downloaded file", true)
                    ToastUtils.show(R.string.app_update_failed_text)
                    // 追踪安装事件：下载/文件异常
                    UpdateTracker.trackUpdateInstall(
                            "error: download file not found",
                            file.absolutePath,
                            ((SystemClock.elapsedRealtime() - downloadStartTime) / 1000).toInt(),
                            appVersion.version_num,
                            appVersion.status != 0
                    )
                    return
                }
                LogManager.get().w("APK", "update :: install :: call system install", true)
                ThreadUtils.runDelayed {
                    // 追踪安装事件：下载完成安装
                    UpdateTracker.trackUpdateInstall(
                            "success",
                            file.absolutePath,
                            ((SystemClock.elapsedRealtime() - downloadStartTime) / 1000).toInt(),
                            appVersion.version_num,
                            appVersion.status != 0
                    )
                    ApkInstaller.install(AppHolder.get(), AppHolder.get().packageName, downloadedFile)
                }
            }

            override fun onCancel(task: DownloadTask, downloadedBytes: Int, totalBytes: Int) {
            }

            override fun onRemove(task: DownloadTask) {
            }

            override fun onError(task: DownloadTask, e: Throwable) {
                LogManager.get().w("APK", "update :: download failed, exp = ${e.message}", true)
                // 下载失败
                NotificationHelper.cancel(DownloadHolder.taskId())
                ToastUtils.show(R.string.app_update_failed_text)
                // 追踪安装事件：下载异常
                UpdateTracker.trackUpdateInstall(
                        "error: download error ${e.message?.take(50) ?: "unknown"}",
                        file.absolutePath,
                        ((SystemClock.elapsedRealtime() - downloadStartTime) / 1000).toInt(),
                        appVersion.version_num,
                        appVersion.status != 0
                )
            }
        })
        task.start()
    }

    override fun close() {
        // 追踪关闭弹框点击事件
        UpdateTracker.trackUpdateAction(UpdateAction.CLOSE, appVersion.version_num, appVersion.status != 0)
        view.close()
    }
}
