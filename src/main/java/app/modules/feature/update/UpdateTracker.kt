/*
 * Sends update-flow analytics events through AnalyticsSdk.accountService, logging each one at
 * verbose level first. There are three event kinds: dialog action, dialog exposure and install
 * outcome. All three carry the version and the force flag under the same property keys.
 */
package app.modules.feature.update

import analytics.event2.AnalyticsEvent
import app.action2.DialogAction as UpdateAction
import app.action2.UpdateScene
import app.analytics3.AnalyticsSdk
import app.logging.LogManager

/**
 * 更新相关 tracker
 */
object UpdateTracker {
    private val TAG = "Oooo0"

    /**
     * Records a dialog action by its action string. Unlike the other two events, this one passes
     * false as a second AnalyticsEvent argument.
     */
    @JvmStatic
    fun trackUpdateAction(action: UpdateAction, version: String?, force: Boolean) {
        LogManager.getLogger().v(TAG, "trackUpdateAction :: action = $action, version = $version, force = $force")
        AnalyticsSdk.accountService.track(AnalyticsEvent("android_update_action", false)
                .put("android_update_action_name", action.action)
                .put("android_update_prop_version", version)
                .put("android_update_prop_force", force)
        )
    }

    /**
     * Records exposure with the scene string. The version is put as given, even when it is null.
     */
    @JvmStatic
    fun trackUpdateExpose(scene: UpdateScene, version: String?, force: Boolean) {
        LogManager.getLogger().v(TAG, "trackUpdateExpose :: scene = $scene, version = $version, force = $force")
        AnalyticsSdk.accountService.track(AnalyticsEvent("android_update_expose")
                .put("android_update_prop_scene", scene.scene)
                .put("android_update_prop_version", version)
                .put("android_update_prop_force", force)
        )
    }

    /**
     * Sends a null or blank error, path or version as "unknown". Duration and force go through
     * unchanged.
     */
    fun trackUpdateInstall(error: String?, path: String?, duration: Int, version: String?, force: Boolean) {
        LogManager.getLogger().v(TAG, "trackUpdateInstall :: error = $error, path = $path, duration = $duration, version = $version, force = $force")
        AnalyticsSdk.accountService.track(AnalyticsEvent("android_update_install")
                .put("android_update_install_error", error.let { if (it.isNullOrBlank()) "unknown" else it })
                .put("android_update_install_down_path", path.let { if (it.isNullOrBlank()) "unknown" else it })
                .put("android_update_install_down_duration", duration)
                .put("android_update_prop_version", version.let { if (it.isNullOrBlank()) "unknown" else it })
                .put("android_update_prop_force", force)
        )
    }
}
