/*
 * Sends the update dialog's analytics events through AnalyticsSdk.accountService, one TrackEvent
 * per call. These are an action event for button clicks, an exposure event carrying the scene, and
 * an install event with the outcome, path and download duration. Every event carries the version
 * and whether the update is forced, and each call writes a verbose log line before tracking.
 */
package app.update.download

import app.tracking3.TrackEvent
import app.action2.DialogAction as UpdateAction
import app.action2.UpdateScene
import app.analytics3.AnalyticsSdk
import app.logging.LogManager

/**
 * APK 更新弹框追踪器
 * 处理：APK 更新弹框的曝光 & 点击数据采集
 */
internal object UpdateTracker {

    private val TAG = UpdateTracker::class.java.simpleName

    /** 更新弹框点击 */
    @JvmStatic
    fun trackUpdateAction(action: UpdateAction, version: String?, force: Boolean) {
        LogManager.get().v(TAG, "trackUpdateAction :: action = $action, version = $version, force = $force")
        // The second TrackEvent argument, false, is passed only for this event; the other two
        // events use the constructor's default.
        AnalyticsSdk.accountService.track(TrackEvent("android_update_action", false)
            .put("android_update_action_name", action.action)
            .put("android_update_prop_version", version)
            .put("android_update_prop_force", force)
        )
    }

    /** 更新弹框曝光 */
    @JvmStatic
    fun trackUpdateExpose(scene: UpdateScene, version: String?, force: Boolean) {
        LogManager.get().v(TAG, "trackUpdateExpose :: scene = $scene, version = $version, force = $force")
        AnalyticsSdk.accountService.track(TrackEvent("android_update_expose")
            .put("android_update_prop_scene", scene.scene)
            .put("android_update_prop_version", version)
            .put("android_update_prop_force", force)
        )
    }

    /**
     * 安装包触发
     * @param error 异常信息
     * @param path 安装包路径
     * @param duration 下载耗时
     * @param version 版本
     * @param force 是否强制更新
     */
    fun trackUpdateInstall(error: String?, path: String?, duration: Int, version: String?, force: Boolean) {
        LogManager.get().v(TAG, "trackUpdateInstall :: " +
                    "error = $error, " +
                    "path = $path, " +
                    "duration = $duration, " +
                    "version = $version, " +
                    "force = $force")
        // A blank or null error, path or version is replaced with "unknown", so these fields are
        // never sent empty. Duration is sent as given, so the 0 the presenter passes when no file
        // could be chosen stays 0.
        AnalyticsSdk.accountService.track(TrackEvent("android_update_install")
            // 异常信息
            .put("android_update_install_error", if (error.isNullOrBlank()) "unknown" else error)
            // 安装包本地路径
            .put("android_update_install_down_path", if (path.isNullOrBlank()) "unknown" else path)
            // 下载耗时（秒）
            .put("android_update_install_down_duration", duration)
            // 版本
            .put("android_update_prop_version", if (version.isNullOrBlank()) "unknown" else version)
            // 是否强制更新
            .put("android_update_prop_force", force)
        )
    }
}
