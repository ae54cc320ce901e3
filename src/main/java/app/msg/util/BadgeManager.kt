/*
 * Keeps the launcher icon's badge number in step with unread messages, using a different mechanism
 * for each device brand. On non-Xiaomi devices, updateBadgeCount calls setBadge, which dispatches
 * on the lowercase brand to a broadcast, a content-provider call, or nothing. On Xiaomi and Redmi
 * devices, updateBadgeFromNotification instead raises an internal counter and writes it into each
 * posted notification by reflection. Both paths are skipped while ConversationConfig.isEnabled()
 * is true. They share the badgeSupported flag: once any attempt reports failure, no later update
 * is tried while this object lives.
 */
package app.msg.util

import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.chat.ConversationConfig
import app.common.util.isNullish
import app.common3.AppGlobals
import app.msg.cpspace.CpSpaceModule
import java.util.Locale

/**
 * 消息角标管理模块
 * 负责管理应用图标上的角标数字（支持多品牌）
 *
 * 职责：
 * - 适配不同品牌的角标接口
 * - 管理角标数字的更新
 * - 小米品牌单独处理
 */
object BadgeManager {

    /**
     * A getter, so the logger is fetched from CpSpaceModule on every access rather than captured
     * once.
     */
    private val LOG get() = CpSpaceModule.getLogger()
    private val LOG_TAG = BadgeManager::class.java.simpleName

    // 预设的品牌与启动类名，为空时实时获取
    private var cachedBrand: String? = null
    private var cachedLauncherClass: String? = null
    private var badgeCount: Int = 0

    // 角标是否可用，设置失败后不再尝试
    private var badgeSupported = true

    // ============ 角标数字更新 ============

    /**
     * 更新应用角标数字
     *
     * @param count 角标数字
     */
    @JvmStatic
    fun updateBadgeCount(count: Int) {
        // The count is passed straight through; Xiaomi and Redmi are excluded here because their
        // badge rides on notifications instead.
        if (badgeSupported && !isXiaomiBrand(getBrand()) && !ConversationConfig.isEnabled()) {
            // 小米品牌不走这里，由 updateBadgeFromNotification 处理
            setBadge(count)
        }
    }

    /**
     * 从通知中更新角标（仅小米品牌）
     *
     * @param notification 通知对象
     */
    @JvmStatic
    fun updateBadgeFromNotification(notification: Notification) {
        // On Xiaomi only this branch changes badgeCount, since setBadge returns before assigning
        // it, so three notifications in a row produce badges 1, 2 and 3; the reflection result
        // then replaces badgeSupported.
        if (badgeSupported && isXiaomiBrand(getBrand()) && !ConversationConfig.isEnabled()) {
            badgeCount++
            badgeSupported = setXiaomiBadge(notification, badgeCount)
        }
    }

    // ============ 内部方法 ============

    /**
     * 按品牌设置角标数字
     */
    fun setBadge(num: Int) {
        LOG.i(LOG_TAG, "setBadgeNum :: num -> $num")

        // The brand is re-read here and the Xiaomi check is repeated because setBadge is public
        // and can be called directly.
        val brand = getBrand()
        if (isXiaomiBrand(brand)) {
            return
        }

        // Stored before dispatch, so badgeCount holds the last requested number even when the
        // brand call fails.
        badgeCount = num

        // Huawei and Honor share one provider call; OPPO and any unmatched brand yield false.
        val supported = when (brand) {
            "huawei" -> setHuaweiBadge(num)
            "honor" -> setHuaweiBadge(num)
            "samsung" -> setSamsungBadge(num)
            "oppo" -> setOppoBadge(num)
            "vivo" -> setVivoBadge(num)
            "lenovo" -> setLenovoBadge(num)
            else -> false
        }

        // Any false disables all later updates; for example, brand "google" hits else, and every
        // later updateBadgeCount call does nothing.
        badgeSupported = supported
    }

    /**
     * 设置小米角标
     */
    fun setXiaomiBadge(notification: Notification, num: Int): Boolean {
        LOG.i(LOG_TAG, "setXiaomiBadgeNum :: num -> $num")

        try {
            // Reads the field named extraNotification declared on the notification's runtime
            // class, then calls setMessageCount(int) on that value; any reflection failure is
            // caught below and reported as false.
            val extraNotificationField = notification.javaClass
                .getDeclaredField("extraNotification")
            val extraNotification = extraNotificationField.get(notification)
            val setMessageCountMethod = extraNotification.javaClass
                .getDeclaredMethod("setMessageCount", Int::class.javaPrimitiveType)
            setMessageCountMethod.invoke(extraNotification, num)
            return true
        } catch (e: Exception) {
            LOG.e(LOG_TAG, "setXiaomiBadgeNum :: e -> ${e.message}")
            e.printStackTrace()
            return false
        }
    }

    /**
     * 获取设备品牌（优先使用预设值）
     */
    fun getBrand(): String? {
        // Falls back to Build.BRAND lowercased, which matters because setBadge and isXiaomiBrand
        // compare against lowercase literals.
        if (cachedBrand.isNullish()) {
            return Build.BRAND.lowercase(Locale.getDefault())
        }
        return cachedBrand
    }

    /**
     * 获取启动 Activity 类名（优先使用预设值）
     */
    fun getLauncherClassName(): String? {
        val context = AppGlobals.appContext
        var className = cachedLauncherClass

        // Without a preset value, the class comes from the package's launch intent component, and
        // is null when the package has no launcher activity.
        if (className.isNullish()) {
            val packageManager = context.packageManager
            val launchIntent = packageManager?.getLaunchIntentForPackage(context.packageName)
            className = launchIntent?.component?.className
        }

        return className
    }

    /**
     * 判断是否为小米品牌
     */
    fun isXiaomiBrand(brand: String?): Boolean {
        // Exact comparison, so it expects the lowercase form that getBrand produces.
        return brand == "xiaomi" || brand == "redmi"
    }

    /**
     * OPPO 角标 - 暂未实现
     */
    fun setOppoBadge(num: Int): Boolean {
        // Always false, so on an OPPO device the first setBadge call turns badgeSupported off.
        return false
    }

    /**
     * Vivo 角标
     */
    fun setVivoBadge(num: Int): Boolean {
        LOG.i(LOG_TAG, "setVivoBadgeNum :: num -> $num")

        try {
            val context = AppGlobals.appContext
            // Success here only means sending the broadcast did not throw; whether the launcher
            // acts on it is not checked.
            val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
            intent.putExtra("packageName", context.packageName)
            intent.putExtra("className", getLauncherClassName())
            intent.putExtra("notificationNum", num)
            context.sendBroadcast(intent)
            return true
        } catch (e: Exception) {
            LOG.e(LOG_TAG, "setVivoBadgeNum :: e -> ${e.message}")
            e.printStackTrace()
            return false
        }
    }

    /**
     * 华为/荣耀 角标
     */
    fun setHuaweiBadge(num: Int): Boolean {
        try {
            val context = AppGlobals.appContext
            val bundle = Bundle()
            bundle.putString("package", context.packageName)
            bundle.putString("class", getLauncherClassName())
            bundle.putInt("badgenumber", num)

            val contentResolver = context.contentResolver
            // The call's result is ignored, so this returns true whenever no exception occurs,
            // even if contentResolver is null.
            contentResolver?.call(
                Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge",
                null as String?,
                bundle
            )
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * 联想角标
     */
    fun setLenovoBadge(num: Int): Boolean {
        try {
            val context = AppGlobals.appContext
            val localBundle = Bundle()
            // An empty list is sent under this key alongside the count.
            localBundle.putStringArrayList("app_shortcut_custom_id", ArrayList())
            localBundle.putInt("app_badge_count", num)

            val uri = Uri.parse("content://com.android.badge/badge")
            val localContentResolver = context.contentResolver
            // Success is judged by the provider returning a non-null Bundle.
            val result = localContentResolver.call(uri, "setAppBadgeCount", null, localBundle)
            return result != null
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 三星 角标
     */
    fun setSamsungBadge(count: Int): Boolean {
        try {
            val context = AppGlobals.appContext
            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            intent.putExtra("badge_count", count)
            intent.putExtra("badge_count_package_name", context.packageName)
            intent.putExtra("badge_count_class_name", getLauncherClassName())
            // As with Vivo, true only means the broadcast was sent without an exception.
            context.sendBroadcast(intent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
