package app.modules.feature.update

import app.download.core.DownloadListener
import app.download.core.DownloadTask
import app.download.core.Downloader
import app.modules.base.utils.thread.DelayedRunner
import app.modules.base.utils.text.ImageUrlUtil
import app.modules.base.utils.device.AppNameUtils
import app.modules.base.utils.device.DeviceUtils
import app.modules.core.notification.DownloadNotification
import app.modules.core.notification.NotificationHelper
import app.modules.core.notification.channel.DownloadChannel
import app.modules.core.notification.channel.NotificationChannels
import app.modules.feature.update.model.UpdateAction
import app.modules.feature.update.model.UpdateScene
import app.modules.feature.update.install.UpdateInstaller
import app.modules.core.common.utils.AppContextHolder
import app.privacy.store.MessageUtil
import android.os.SystemClock
import com.daltavia.feature.update.R
import com.daltavia.feature.update.bean.AppVersions
import java.io.File

internal class UpdatePresenter(private val view: UpdateDialogView,
                               private val appVersion: AppVersions,
                               private val scene: UpdateScene) : CoroutineLauncher {
    private val tag = UpdatePresenter::class.java.simpleName
    private var apkFile: File? = null
    private var downloadStartTime: Long = 0


    private val allowClose = scene == UpdateScene.MANUAL ||
            appVersion.status == 0 ||
            DeviceUtils.isInstallAllowed(AppContextHolder.getContext())

    override fun initialize() {
        // 页面曝光
        UpdateTracker.trackUpdateExpose(scene, appVersion.version_num, appVersion.status != 0)
        view.setAllowManualClose(allowClose)
        view.setTitle(if (ImageUrlUtil.isEmpty(appVersion.name)) "抢先体验新功能" else appVersion.name ?: "")
        view.setSubTitle(if (ImageUrlUtil.isEmpty(appVersion.title)) "ForU APP V${appVersion.version_num}新特性：" else appVersion.title
                ?: "")
        view.setDesc(if (ImageUrlUtil.isEmpty(appVersion.desc)) "暂无更多信息" else appVersion.desc ?: "")
    }

    override fun onClose() {
        UpdateTracker.trackUpdateAction(UpdateAction.CLOSE, appVersion.version_num, appVersion.status != 0)
        view.close()
    }

    override fun onDownloadClicked() {
        val url = appVersion.url
        LogManager.getLogger().let {
            it.i(tag, "downloadApk :: url = $url")
        }

        UpdateTracker.trackUpdateAction(UpdateAction.DOWNLOAD, appVersion.version_num, appVersion.status != 0)
        if (url.isNullOrBlank()) {
            LogManager.getLogger().debug(tag, "downloadApk :: url is null", true)
            MessageUtil.showToast(R.string.app_update_failed_text)
            return
        }

        // 开始下载
        DelayedRunner.execute { downloadApkInternal(url) }

        // 准备安装相关信息
        UpdateInstaller.prepare()

        // 关闭弹窗
        view.close()
    }

    /**
     * 下载 APK 内部实现
     */
    private fun downloadApkInternal(url: String) {
        LogManager.getLogger().let {
            it.i(tag, "downloadApkInternal :: url = $url")
        }
        val file = DownloadStorage.getApkFile(url)
        apkFile = file
        downloadStartTime = SystemClock.elapsedRealtime()

        if (!NotificationHelper.areEnabled(NotificationChannels.getDefaultId())) {
            MessageUtil.showToast("新版本正在后台下载中")
        }


        if (file == null) {
            LogManager.getLogger().debug(tag, "downloadApkInternal :: url is null", true)
            MessageUtil.showToast(R.string.app_update_failed_text)
            UpdateTracker.trackUpdateInstall("error: url is null", "empty", 0, appVersion.version_num, appVersion.status != 0)
            return
        }

        Downloader.getInstance().newTask(url).apply {
            setPath(file.absolutePath)
            setListener(object : DownloadListener {
                override fun onPrepare(task: DownloadTask?, etag: String?, acceptRanges: Boolean, total: Int, start: Int) {

                }

                override fun onStart(task: DownloadTask?) {

                }

                override fun onPause(task: DownloadTask, finished: Int, total: Int) {

                }

                override fun onResume(task: DownloadTask, finished: Int, total: Int) {

                }

                override fun onProgress(task: DownloadTask, finished: Int, total: Int) {
                    val progress = (finished.toFloat() / total * 100.0f).toInt()
                    LogManager.getLogger().trace("APK", "upgrade downloading :: progress $finished/$total($progress%)", true)

                    if (progress % 5 == 0) {
                        // 每 5% 进度更新通知
                        val ctx = AppContextHolder.getContext()
                        NotificationHelper.show(DownloadStorage.getNotificationId(), DownloadNotification(
                                title = "${AppNameUtils.getAppName(ctx)}下载中",
                                content = "当前进度$progress%",
                                channel = DownloadChannel.create()
                        ))
                    }
                }

                override fun onRetry(task: DownloadTask?, e: Throwable?, retriedCount: Int, times: Int) {

                }

                override fun onCancel(task: DownloadTask) {

                }

                override fun onError(task: DownloadTask, e: Throwable) {
                    LogManager.getLogger().debug("APK", "update :: download failed, exp = ${e.message}", true)
                    NotificationHelper.cancel(DownloadStorage.getNotificationId())

                    // Toast 错误
                    MessageUtil.showToast(R.string.app_update_failed_text)

                    UpdateTracker.trackUpdateInstall(
                            "error: download error ${e.message?.let {
                                if (it.length > 50) it.substring(0..49) else it
                            } ?: "unknown"}",
                            file.absolutePath,
                            ((SystemClock.elapsedRealtime() - downloadStartTime) / 1000).toInt(), appVersion.version_num, appVersion.status != 0
                    )
                }

                override fun onComplete(task: DownloadTask) {
                    LogManager.getLogger().debug("APK", "update :: download : complete", true)
                    NotificationHelper.cancel(DownloadStorage.getNotificationId())

                    // 下载完成的入口，执行安装操作
                    if (file.exists()) {
                        LogManager.getLogger().debug("APK", "update :: install :: call system install", true)

                        DelayedRunner.runDelayed {
                            UpdateTracker.trackUpdateInstall("success", file.absolutePath, ((SystemClock.elapsedRealtime() - downloadStartTime) / 1000).toInt(), appVersion.version_num, appVersion.status != 0)
                            UpdateInstaller.install(AppContextHolder.getContext(), AppContextHolder.getContext().packageName, apkFile)
                        }
                    } else {
                        LogManager.getLogger().warn("APK", "update :: download : failed, can't find downloaded file", true)
                        MessageUtil.showToast(R.string.app_update_failed_text)

                        UpdateTracker.trackUpdateInstall(
                                "error: download file not found",
                                file.absolutePath,
                                ((SystemClock.elapsedRealtime() - downloadStartTime) / 1000).toInt(), appVersion.version_num, appVersion.status != 0
                        )
                    }
                }

            })
        }.start()
    }
}
