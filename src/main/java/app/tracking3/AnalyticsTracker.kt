/*
 * Builds named analytics events from page views, clicks, popups, moment-page actions and
 * permission states, and hands each one to the tracker service that AnalyticsSdk returns. Each
 * method creates an AnalyticsEvent, chains put calls for its properties and dispatches it once; if
 * the service lookup yields null, the event is dropped without error. The only state kept between
 * calls is the per-type timestamp that reportPermissionOperation stores in notClearStorage to
 * limit permission reports to one per day. The get, getInstance and track* members are other entry
 * points for callers, and each ends in the same dispatch.
 */
package app.tracking3

import android.Manifest
import android.app.Activity
import app.analytics.event.MutualClickEvent
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.common.util.isNullish
import app.util7.TimeFormatter
import app.notification.ChannelConfig
import app.notification.NotificationHelper
import app.permission.PermissionModule
import app.storage2.StorageManager

object AnalyticsTracker {

    @get:JvmName("instanceValue")
    val instance: AnalyticsTracker get() = this

    /**
     * 发布动态事件上报
     */
    fun reportCreateMoment(title: String, material_type: String, materialSource: String?, visibleType: String?) {
        val event = AnalyticsEvent("cydanix_create_moment")
                .put("\$title", title)
                .put("material_type", material_type)
                .put("material_source", materialSource)
                .put("visible_type", visibleType)
        // The service is looked up again on every call rather than cached, so each report depends
        // on what AnalyticsSdk returns at that moment.
        AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)?.handleEvent(event)
    }

    /**
     * app 按钮点击事件上报
     */
    fun reportAppClick(title: String, elementContent: String?) {
        val event = AnalyticsEvent("app_click")
                .put("\$title", title)
                .put("\$element_content", elementContent)
        AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)?.handleEvent(event)
    }

    /**
     * A click that acts on another member, reported with that member as the mutual object.
     */
    fun reportMemberClick(title: String, elementContent: String?, memberId: String?) {
        // Carries the same title and element content as reportAppClick, under its own event name,
        // and adds the acted-on member as mutual_object_id.
        val event = AnalyticsEvent("mutual_click_template")
                .put("\$title", title)
                .put("\$element_content", elementContent)
                .put("mutual_object_id", memberId)
        AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)?.handleEvent(event)
    }


    /**
     * 页面加载上报
     * @param title 页面名称
     * @param isLoginId 是否是登录
     */
    fun reportPageView(title: String, isLoginId: Boolean) {
            val event = AnalyticsEvent("cydanix_page_view")
                    .put("\$title", title)
                    .put("\$is_login_id", isLoginId)
            AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)?.handleEvent(event)
    }

    /**
     * 页面加载上报
     * @param title 页面名称
     * @param isLoginId 是否是登录
     * @param referPage 当前页面的前一个页面
     */
    fun reportPageViewWithReferPage(title: String, isLoginId: Boolean, referPage: String?) {
            // Uses the same event name as reportPageView, so both feed one page-view stream; this
            // one adds the previous page under common_refer_page.
            val event = AnalyticsEvent("cydanix_page_view")
                    .put("\$title", title)
                    .put("\$is_login_id", isLoginId)
                    .put("common_refer_page", referPage)
            AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)?.handleEvent(event)
    }


    /**
     * 上报权限状态
     */
    fun reportPermissionStates(activity: Activity) {
        // Each call passes through reportPermissionOperation's daily check on its own type key, so
        // a type already reported that day sends nothing again.
        reportPermissionOperation(activity, Manifest.permission.CAMERA)
        reportPermissionOperation(activity, "android.permission-group.MICROPHONE")
        reportPermissionOperation(activity, "permission_notification")
    }


    /**
     * 点击弹窗上报事件
     */
    fun reportPopupClick(title: String = "", popupType: String?, popupButtonContent: String?, popupSource: String = "") {
        // Title and popup source have defaults, so callers can pass only the popup type and button
        // text as named arguments.
        val event = AnalyticsEvent("common_popup_click")
                .put("\$title", title)
                .put("popup_type", popupType)
                .put("popup_button_content", popupButtonContent)
                .put("popup_source", popupSource)
        AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)?.handleEvent(event)
    }

    /**
     * 弹窗展示上报事件
     * 展示时上报
     */
    fun reportPopupExpose(title: String = "", popupType: String?, popupSource: String = "") {
        // The exposure counterpart of reportPopupClick, without the button content.
        val event = AnalyticsEvent("common_popup_expose")
                .put("\$title", title)
                .put("popup_type", popupType)
                .put("popup_source", popupSource)
        AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)?.handleEvent(event)
    }

    fun reportLoginRegisterClick(title: String, elementContent: String) {
        val event = AnalyticsEvent("login_register_click")
                .put("\$title", title)
                .put("\$element_content", elementContent)
        AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)?.handleEvent(event)
    }

    /**
     * Unlike the other methods, this one builds a MutualClickEvent: eventId, eventValue and
     * eventType fill its first, fourth and sixth constructor arguments, the rest are null, and the
     * title is put afterwards.
     */
    fun reportCustomEvent(title: String = "", eventType: String?, eventId: String?, eventValue: String? = null) {
        AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)?.handleEvent(MutualClickEvent(eventId,
                null,
                null,
                eventValue,
                null,
                eventType)
                .put("\$title", title))
    }

    /**
     * The event name comes from the caller, while the title is always moment_page.
     */
    fun reportMomentPageEvent(pullEvent: String, refreshType: String? = null) {
        val event = AnalyticsEvent(pullEvent)
                .put("\$title", "moment_page")
        // refresh_type is added only when isNullish reports the value as not nullish; otherwise
        // the key is left off the event.
        if (!refreshType.isNullish()) {
            event.put("refresh_type", refreshType)
        }
        AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)?.handleEvent(event)
    }

    /**
     * 上报权限操作事件，每天最多一次
     * @param activity
     * @param permission 权限名
     */
    fun reportPermissionOperation(activity: Activity, permission: String) {
        // Starts from the permission manager's answer; only the notification case below replaces
        // it.
        var granted = PermissionModule.permissionManager.isPermissionGranted(activity, permission)
        var type = "microphone"
        when (permission) {
            Manifest.permission.CAMERA -> {
                type = "camera"
            }
            // RECORD_AUDIO and the microphone group both map to microphone, so they share one
            // stored timestamp and one daily report.
            Manifest.permission.RECORD_AUDIO, "android.permission-group.MICROPHONE" -> {
                type = "microphone"
            }
            "permission_notification" -> {
                // Notification status is taken from whether the SUBSCRIBE channel is enabled, not
                // from any permission check.
                granted = NotificationHelper.isChannelEnabled(ChannelConfig.SUBSCRIBE.channelId)
                type = "notification"
            }
            // Shares the notification type, and therefore the same daily key, with the case above,
            // but keeps the permission manager's result for granted.
            Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE -> {
                type = "notification"
            }
            "android.permission-group.STORAGE" -> {
                type = "storage"
            }
            else -> return
        }
        // For example, CAMERA gives the key permissionEventcamera.
        val permissionEventKey = "permissionEvent${type}"
        // Reads 0 when no event of this type has been stored.
        val lastEventTime = StorageManager.notClearStorage.getLong(permissionEventKey, 0)
        if (!TimeFormatter.isNewDay(lastEventTime)) {
            return
        }
        // The timestamp is saved before dispatch, so the day counts as reported even if the
        // service lookup below yields null.
        StorageManager.notClearStorage.putLong(permissionEventKey, System.currentTimeMillis())
        val event = AnalyticsEvent("permission_operation")
                .put("permission_type", type)
                .put("permission_status", if (granted) "allowed" else "denied")
        AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)?.handleEvent(event)
    }

    // ---- Other names the callers use ----

    @JvmStatic
    fun get(): AnalyticsTracker = this

    /**
     * get and getInstance both return the object itself as static methods for Java callers.
     */
    @JvmStatic
    fun getInstance(): AnalyticsTracker = this

    /** Sends one event of this name with the properties the block puts on it. */
    @JvmOverloads
    fun track(eventName: String, block: AnalyticsEvent.() -> Unit = {}) {
        // apply runs the block with the event as receiver, so put calls inside it add properties;
        // the default empty block sends the name alone, and @JvmOverloads gives Java a
        // one-argument form.
        val event = AnalyticsEvent(eventName).apply(block)
        AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)?.handleEvent(event)
    }

    /** An app click on a page's button, with the member or object it targets when given. */
    @JvmOverloads
    fun trackClick(title: String, elementContent: String?, targetId: String? = null) {
        // Same event name and first two properties as reportAppClick; target_id is put even when
        // it is null.
        val event = AnalyticsEvent("app_click")
                .put("\$title", title)
                .put("\$element_content", elementContent)
                .put("target_id", targetId)
        AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)?.handleEvent(event)
    }

    /**
     * The default login state is read from AuthSession each time the argument is omitted, not
     * once.
     */
    @JvmOverloads
    fun trackPageView(pageName: String, isLoginId: Boolean = app.session.AuthSession.isLoggedIn()) =
        reportPageView(pageName, isLoginId)

    /** A page view; the second argument (what the page shows) is not reported. */
    @JvmOverloads
    fun trackPage(pageName: String, @Suppress("UNUSED_PARAMETER") data: Any? = null) =
        reportPageView(pageName, app.session.AuthSession.isLoggedIn())
}
