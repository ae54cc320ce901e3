/*
 * Turns update-flow moments into analytics events: the dialog being shown, the button the user
 * chose, and the download or install outcome. Each method logs its arguments at verbose level,
 * builds one AnalyticsEvent and passes it to AnalyticsSdk.accountService.
 */
package app.ids3

import analytics.event2.AnalyticsEvent
import app.action2.DialogAction
import app.action2.UpdateScene
import app.analytics3.AnalyticsSdk

object UpdateTracker {

    private val tag = UpdateTracker::class.java.simpleName

    /**
     * Sends DialogAction.action as the action name. The version is put into the event unchanged,
     * even when it is null.
     */
    @JvmStatic
    fun trackUpdateAction(
        action: DialogAction, version: String?, force: Boolean
    ) {
        logger.v(tag, "trackUpdateAction :: action = $action, version = $version, force = ${force}")
        // Only this event uses the two-argument constructor, with false as its second argument.
        val event = AnalyticsEvent("android_update_action", false)
            .put("android_update_action_name", action.action)
            .put("android_update_prop_version", version)
            .put("android_update_prop_force", force)
        AnalyticsSdk.accountService.handleEvent(event)
    }

    @JvmStatic
    fun trackUpdateExpose(
        scene: UpdateScene, version: String?, force: Boolean
    ) {
        logger.v(tag, "trackUpdateExpose :: scene = $scene, version = $version, force = $force")
        val event = AnalyticsEvent("android_update_expose")
            .put("android_update_prop_scene", scene.scene)
            .put("android_update_prop_version", version)
            .put("android_update_prop_force", force)
        AnalyticsSdk.accountService.handleEvent(event)
    }

    fun trackUpdateInstall(
        error: String?,
        path: String?,
        duration: Int,
        version: String?,
        force: Boolean
    ) {
        logger.v(
            tag,
            "trackUpdateInstall :: error = $error, path = $path, duration = $duration" +
                    ", version = $version, force = $force"
        )
        // A null or blank error, path or version is replaced by "unknown", so an empty path "" is
        // sent as "unknown". Duration and force go through unchanged.
        val event = AnalyticsEvent("android_update_install")
            .put("android_update_install_error", if (error.isNullOrBlank()) "unknown" else error)
            .put("android_update_install_down_path", if (path.isNullOrBlank()) "unknown" else path)
            .put("android_update_install_down_duration", duration)
            .put("android_update_prop_version", if (version.isNullOrBlank()) "unknown" else version)
            .put("android_update_prop_force", force)
        AnalyticsSdk.accountService.handleEvent(event)
    }

}
