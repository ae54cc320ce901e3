/*
 * Checks for a newer app version and shows the update dialog. Callers first store an UpdateConfig
 * through configure or initialize. checkUpdate then passes the current version name, key, channel
 * and arm32/arm64 arch to the UpdateChecker. When a version is found, it may swap that version's
 * download URL for a 64-bit URL from the active remote configuration, then posts AppUpdateDialog
 * to the main thread. A failed check deletes the external apks directory, which getApkFile
 * otherwise creates and names files in. Every path of checkUpdate either hands the callback to the
 * dialog or invokes it directly.
 */
package app.ids3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import analytics.AnalyticsTracker
import analytics.event2.PopupExposeEvent
import app.action2.UpdateScene
import app.analytics3.AnalyticsSdk
import app.apm.ApmSdk
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.config8.MarketConfig
import app.download.ApkStorage
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.task3.Threads
import app.update.UpdateChecker
import app.update.UpdateCheckerImpl
import app.util7.AppUtils
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.MarketUpdateConfig
import com.daltavia.feature.update.AppUpdateDialog
import com.daltavia.feature.update.bean.AppVersions
import fileutils.DirUtils
import java.io.File
import java.util.Locale
import updatecore.R

/**
 * 版本更新
 */
object AppUpdater {

    /**
     * 更新配置
     * @param apiKey 更新接口秘钥
     * @param channel 更新渠道
     * @param support64: 是否支持 64 位的配置
     */
    data class UpdateConfig(
        var apiKey: String = "",
        var channel: String = "",
        var support64: Boolean = false
    ) {
        override fun toString(): String = "Config(apiKey=$apiKey, channel=$channel, support64=$support64)"
    }

    private val TAG = AppUpdater::class.java.simpleName
    val REQUEST_CODE = 0xff05
    private const val APK_DIR = "apks"
    private const val APK_FILE_NAME = "update.apk"

    private val updater: UpdateChecker = UpdateCheckerImpl()
    var config = UpdateConfig()
        private set

    /**
     * Edits the current config in place through the receiver lambda, then passes that same object
     * to initialize, so fields not touched in init keep their earlier values.
     */
    fun configure(init: UpdateConfig.() -> Unit) {
        config.init()
        initialize(config)
    }

    /**
     * 初始化
     * @param config UpdateConfig
     */
    @JvmStatic
    fun initialize(config: UpdateConfig) {
        logger.i(TAG, "initialize :: config = $config")
        // Replaces the whole config; checkUpdate and getUpdateUrl64 read it at call time, so only
        // checks started after this call see the new values.
        this@AppUpdater.config = config
    }

    @JvmStatic
    fun checkUpdate(context: Context?, scene: UpdateScene, isUserActive: Boolean = false, callback: (() -> Unit)? = null) {
        // With no context the check is skipped, yet the callback still runs so the caller's flow
        // is not left waiting.
        if (context == null) {
            logger.e(TAG, "checkUpdate :: failed")
            callback?.invoke()
            return
        }
        val version = AppUtils.getVersionName(context).orEmpty()
        // The arch string sent to the checker follows only the support64 setting, not the device's
        // actual ABI.
        val arch = if (config.support64) "arm64" else "arm32"

        logger.i(TAG, "checkUpdate :: version = $version, apiKey = ${config.apiKey}, channel = ${config.channel}, isUserActive = $isUserActive")
        // result tells whether the check succeeded; on success a null updateVersion means the app
        // is already current, and on failure tips holds text that a manual check shows.
        updater.checkUpdate(version, config.apiKey, config.channel, isUserActive, arch) { result, tips, updateVersion ->
            if (result) {
                if (updateVersion != null) {
                    AnalyticsSdk.getService(AnalyticsTracker::class.java)
                        ?.handleEvent(
                            PopupExposeEvent()
                                .title(if (isUserActive) "install_page" else "")
                                .popupType("upgrade_notification")
                        )
                    // When the remote configuration offers a newer 64-bit package, its URL
                    // overwrites the version's download URL before both the tracking event and the
                    // dialog read it.
                    val url64 = getUpdateUrl64(version, config.channel).also { url ->
                        logger.i(TAG, "get64UrlOrNullFromSetting::url64 = $url")
                        if (!url.isNullOrEmpty()) {
                            updateVersion.url = url
                        }
                    }
                    ApmSdk.getStorage().track("/cydanix/update_dialog_show") {
                        this["support64"] = config.support64.toString()
                        this["real_url"] = updateVersion.url.orEmpty()
                    }
                    showUpdateDialog(updateVersion, scene, isUserActive, callback)
                } else {
                    // Only manual checks toast the outcome; checks from other scenes stay silent.
                    if (scene == UpdateScene.MANUAL) {
                        ToastUtils.showResToast(R.string.update_already_latest)
                    }
                    callback?.invoke()
                }
            } else {
                if (scene == UpdateScene.MANUAL) {
                    if (!tips.isNullOrBlank()) {
                        ToastUtils.showText(tips)
                    } else {
                        ToastUtils.showResToast(R.string.update_check_failed)
                    }
                }
                callback?.invoke()
                // A failed check removes previously downloaded APK files; this runs after the
                // callback has returned.
                AppUpdater.clearApkFiles2()
            }
        }
    }

    /**
     * Returns the channel's url64 value, which may itself be null, only when support64 is set, the
     * channel entry has switch equal to "true", and its version is strictly greater than the
     * running one; otherwise returns null.
     */
    private fun getUpdateUrl64(version: String?, channel: String): String? {
        if (!config.support64) {
            return null
        }

        // With no active configuration every market config below is null, so the method returns
        // null.
        val appConfig = ConfigManager.getActiveConfigRef().get() as AppConfiguration?
        val packageName = AppGlobals.appContext.packageName
        // Each of the four package names from MarketConfig reads its own market_update_cfg field;
        // any other package uses the default field.
        val market_update_cfg: MarketUpdateConfig? = MarketConfig.getPackageConfig().run {
            when (packageName) {
                secondaryPackage -> appConfig?.market_update_cfg_tianu
                thirdPackage -> appConfig?.market_update_cfg_foru
                fourthPackage -> appConfig?.market_update_cfg_jihui
                fifthPackage -> appConfig?.market_update_cfg_maida
                else -> appConfig?.market_update_cfg
            }
        }

        // The channel is lowercased with the default locale before lookup, so settings keys must
        // be lowercase to match.
        val marketUpdateItem = market_update_cfg?.channel_update_settings?.get(channel.lowercase(Locale.getDefault()))
        // Each channel's settings arrive as a string map: "switch", "url64" and "version".
        val updateUrl = if (marketUpdateItem != null && marketUpdateItem["switch"] == "true") marketUpdateItem["url64"] else null
        // Versions compare segment by segment as integers. A missing or unparseable segment
        // counts as 0.
        val updateVersion = marketUpdateItem?.get("version")
        val currentVersion = version
        // Example: remote "1.10.0" against running "1.9.3" compares 10 with 9 in the second
        // segment, giving a positive result and the URL; equal versions give null.
        return if (compareVersions(updateVersion, currentVersion) > 0) updateUrl else null
    }

    /**
     * Returns negative, zero or positive in the manner of compareTo, deciding on the first segment
     * that differs; "2.1" and "2.1.0" compare equal, and a null version is read as 0.
     */
    private fun compareVersions(a: String?, b: String?): Int {
        val x = a.orEmpty().split(".").map { it.trim().toIntOrNull() ?: 0 }
        val y = b.orEmpty().split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (d != 0) return d
        }
        return 0
    }

    /**
     * Prefers an apks folder under the app's external files directory, naming the file from the
     * URL, or update.apk when the URL is blank. Without that directory it falls back to
     * ApkStorage, but only for a non-null URL with write-external-storage permission granted. In
     * every other case it returns null.
     */
    fun getApkFile(url: String?): File? {
        val apkDir = getApkDir()
        try {
            // A plain file sitting at the apks path is deleted first, since mkdir cannot create
            // the directory while that file exists.
            if (apkDir != null && apkDir.exists() && !apkDir.isDirectory) {
                apkDir.delete()
            }
            if (apkDir != null && !apkDir.exists()) {
                apkDir.mkdir()
            }
        } catch (e: Exception) {
            logger.e(TAG, "getApkFile :: unable to create download directory, exp = ${e.message}")
            e.printStackTrace()
        }

        var apkFile: File? = null
        if (apkDir != null) {
            val fileName = if (url.isNullOrBlank()) APK_FILE_NAME else ApkStorage.buildFileName(url)
            apkFile = File(apkDir, fileName)
            logger.infoReport(TAG, "getApkDir :: using getExternalFilesDir save apk : path = ${apkFile.absolutePath}", true)
        } else if (url != null && ContextCompat.checkSelfPermission(AppGlobals.appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            apkFile = ApkStorage.getApkFile(AppGlobals.appContext, AppGlobals.appContext.packageName, url)
            logger.infoReport(TAG, "getApkDir :: using sdcard save apk : path = ${apkFile?.absolutePath}", true)
        }

        return apkFile
    }

    /**
     * Returns the apks subfolder of the external files directory without creating it, or null when
     * that directory is unavailable or the lookup throws.
     */
    private fun getApkDir(): File? {
        var apkDir: File? = null
        try {
            apkDir = AppGlobals.appContext.getExternalFilesDir(null)?.let { File(it, APK_DIR) }?.also {
                logger.i(TAG, "getApkDir :: using getExternalFilesDir save apk :: ${it.absolutePath}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logger.errorReport(TAG, "getApkDir :: getExternalFilesDir for apk failed, exp = ${e.message}", true)
            e.printStackTrace()
        }

        return apkDir
    }


    /**
     * Deletes the whole apks directory with its contents; exceptions are logged and not rethrown,
     * so the failure branch of checkUpdate cannot throw from here.
     */
    private fun clearApkFiles2() {
        logger.infoReport(TAG, "clearApkFiles()", true)
        try {
            val apkDir = getApkDir()
            if (apkDir != null && apkDir.exists()) {
                val result = DirUtils.deleteDir(apkDir)
                logger.v(TAG, "clearApkFiles :: deleting directory : result = $result")
            } else {
                logger.v(TAG, "clearApkFiles :: download history not found, skipped delete")
            }
        } catch (e: Exception) {
            logger.errorReport(TAG, "clearApkFiles :: exp = ${e.message}", true)
            e.printStackTrace()
        }
    }


    /**
     * The dialog is built and shown on the main thread after a delay, so this can be called from
     * the checker's callback thread.
     */
    fun showUpdateDialog(appVersion: AppVersions, updateScene: UpdateScene, isWifi: Boolean, callback: (() -> Unit)?) {
        Threads.runOnMainDelayed {
            NavigatorHolder.showDialog(
                AppUpdateDialog(appVersion, updateScene, isWifi, callback)
            )
        }
    }
}
