/*
 * Runs the update dialog and the download that follows it: onConfirm fills the view from the
 * AppVersions record, onCancel and onDismiss record the user's choice, and onDismiss starts a
 * background download of the package. That download continues after the dialog closes. It posts
 * progress notifications, then hands the finished file to the installer on the main thread.
 * downloadStartTime and apkFile are set when the download starts and read by the listener
 * callbacks to report the path and elapsed seconds. Each analytics call passes status != 0 as the
 * force flag.
 */
package app.ids3

import android.os.SystemClock
import app.action2.DialogAction
import app.action2.UpdateScene
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.download.ApkInstaller
import app.notification.ChannelConfig
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.task3.Threads
import app.util7.AppUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.daltavia.feature.update.bean.AppVersions
import java.io.File
import updatecore.R

class UpdatePresenter(
    private val view: UpdateDialog, private val appVersion: AppVersions,
    private val scene: UpdateScene
) : UpdateCallback {

    private val tag = UpdatePresenter::class.java.simpleName
    private var downloadStartTime: Long = 0
    private var apkFile: File? = null

    /**
     * The dialog can be closed by hand when the scene is MANUAL or the status is 0. For example, a
     * status of 1 outside the MANUAL scene gives false, and the tracker receives force = true.
     */
    private val allowManualClose: Boolean = scene == UpdateScene.MANUAL || appVersion.status == 0

    /**
     * Records the exposure first, then sets the close mode and the three texts. Each text falls
     * back to fixed wording when isNullish reports the value; the trailing ?: "" only maps a null
     * to an empty string.
     */
    override fun onConfirm() {
        UpdateTracker.trackUpdateExpose(scene, appVersion.version_num, appVersion.status != 0)
        view.setAllowManualClose(allowManualClose)
        view.setTitle(if (appVersion.name.isNullish()) "抢先体验新功能" else appVersion.name ?: "")
        view.setSubTitle(
            if (appVersion.title.isNullish()) AppGlobals.getAppName() + "APP V" + appVersion.version_num + "新特性："
            else appVersion.title ?: ""
        )
        view.setDesc(if (appVersion.desc.isNullish()) "暂无更多信息" else appVersion.desc ?: "")
    }

    /**
     * Records CLOSE before closing, so the event is sent even though the view goes away.
     */
    override fun onCancel() {
        UpdateTracker.trackUpdateAction(DialogAction.CLOSE, appVersion.version_num, appVersion.status != 0)
        view.close()
    }

    override fun onDismiss() {
        val url = appVersion.url
        logger.i(tag, "downloadApk :: url = $url")
        // DOWNLOAD is recorded before the URL is checked, so a tap with a blank URL still counts
        // as a download action.
        UpdateTracker.trackUpdateAction(
            DialogAction.DOWNLOAD,
            appVersion.version_num,
            appVersion.status != 0
        )
        // A null or blank URL stops here with a toast, and the view is not closed.
        if (url.isNullOrBlank()) {
            logger.infoReport(tag, "downloadApk :: url is null", true)
            ToastUtils.showResToast(R.string.update_download_failed)
            return
        }
        // The download is only scheduled here; the permission request and view.close run right
        // away without waiting for it.
        Threads.runInBackground {
            // Download the package in the background.
            downloadApkInternal(url)
        }
        ApkInstaller.requestInstallPermission()
        view.close()
    }

    private fun downloadApkInternal(url: String) {
        logger.i(tag, "downloadApkInternal :: url = $url")

        // AppUpdater.getApkFile picks the destination for this URL and may return null, which is
        // handled below.
        apkFile = AppUpdater.getApkFile(url)
        // elapsedRealtime is a monotonic clock, so the durations reported later are not affected
        // by changes to the wall clock.
        downloadStartTime = SystemClock.elapsedRealtime()
        // The background-download toast depends only on the SUBSCRIBE channel, although progress
        // notifications go to the UPDATE channel.
        if (!NotificationHelper.isChannelEnabled(ChannelConfig.SUBSCRIBE.channelId)) {
            ToastUtils.showText("新版本正在后台下载中")
        }
        // The local val gives the listener a non-null File to capture.
        val file = apkFile
        if (file == null) {
            logger.infoReport(tag, "downloadApkInternal :: url is null", true)
            ToastUtils.showResToast(R.string.update_download_failed)
            // With no destination file, the install event carries the path "empty" and a duration
            // of 0.
            UpdateTracker.trackUpdateInstall("error: url is null", "empty", 0, appVersion.version_num, appVersion.status != 0)
            return
        }
        // The task writes to the file's absolute path and starts at once; only progress, completed
        // and error below take any action.
        FileDownloader.getImpl().create(url).setPath(file.absolutePath)
            .setListener(object : FileDownloadListener() {
                override fun blockComplete(task: BaseDownloadTask?) {

                }

                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun progress(task: BaseDownloadTask, progress: Int, total: Int) {
                    // For example, 3,000,000 of 10,000,000 bytes gives 0.3 * 100 = 30 after
                    // truncation to Int.
                    val progressInPercentage = (progress.toFloat() / total * 100).toInt()
                    logger.verboseReport(
                        "APK",
                        "upgrade downloading :: progress $progress/$total($progressInPercentage%)",
                        true
                    )
                    // A notification is sent only when the percentage is a multiple of 5, and the
                    // same percentage can arrive more than once. Each notification uses
                    // AppUpdater.REQUEST_CODE, the same code that completed and error cancel.
                    if (progressInPercentage % 5 == 0) {
                        val data = NotificationData(
                            title = "${AppUtils.getAppName(AppGlobals.appContext)}下载中",
                            content = "当前进度${progressInPercentage}%",
                            channel = ChannelConfig.UPDATE
                        )
                        app.notification.NotificationHelper.sendNotification(
                            AppUpdater.REQUEST_CODE, data
                        )
                    }
                }

                override fun connected(
                    task: BaseDownloadTask?,
                    etag: String?,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {

                }

                override fun completed(task: BaseDownloadTask) {
                    logger.infoReport("APK", "update :: download : complete", true)
                    // The progress notification is cancelled before the file check, so it is
                    // removed on both outcomes.
                    NotificationHelper.cancelNotification2(AppUpdater.REQUEST_CODE)
                    if (file.exists()) {
                        // hand the downloaded file to the system installer,
                        // otherwise make a report for download failure
                        logger.infoReport("APK", "update :: install :: call system install", true)
                        // Tracking and installation run together on the main thread after a delay.
                        // Duration is in whole seconds: 12,500 ms gives 12.
                        Threads.runOnMainDelayed {
                            UpdateTracker.trackUpdateInstall(
                                "success",
                                file.absolutePath,
                                ((SystemClock.elapsedRealtime() - downloadStartTime) / 1000).toInt(),
                                appVersion.version_num,
                                appVersion.status != 0
                            )

                            ApkInstaller.install2(
                                AppGlobals.appContext,
                                AppGlobals.appContext.packageName,
                                apkFile
                            )
                        }
                    } else {
                        logger.errorReport("APK", "update :: download : failed, can't find downloaded file", true)
                        ToastUtils.showResToast(R.string.update_download_failed)
                        UpdateTracker.trackUpdateInstall(
                            "error: download file not found",
                            file.absolutePath,
                            ((SystemClock.elapsedRealtime() - downloadStartTime) / 1000).toInt(),
                            appVersion.version_num,
                            appVersion.status != 0
                        )
                    }
                }

                override fun warn(task: BaseDownloadTask) {

                }

                // The exception message is cut to at most 50 characters for the event, and a null
                // message becomes "unknown". For example, an 80-character message keeps its first
                // 50 characters.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    logger.infoReport("APK", "update :: download failed, exp = ${e.message}", true)
                    NotificationHelper.cancelNotification2(AppUpdater.REQUEST_CODE);
                    ToastUtils.showResToast(R.string.update_download_failed)
                    val name = e.message
                    UpdateTracker.trackUpdateInstall(
                        "error: download error ${if (name == null) {
                            "unknown"
                        } else {
                            if (name.length > 50) name.substring(0, 50) else name
                        }
                        }",
                        file.absolutePath,
                        ((SystemClock.elapsedRealtime() - downloadStartTime) / 1000).toInt(),
                        appVersion.version_num,
                        appVersion.status != 0
                    )
                }

                override fun retry(task: BaseDownloadTask?, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) {
                }

            }).start()
    }

}
