/*
 * Creates, posts and cancels system notifications, and checks or asks for permission to show them.
 * initialize sets the small icon in defaultConfig and, on 8.0+, registers every channel in ALL.
 * buildNotification reads that icon for each notification, so initialize must run first for a
 * custom icon to apply. sendNotification chooses the data's channel, falling back to SUBSCRIBE,
 * registers it again on 8.0+, builds the notification and posts it under notifyId, then reports
 * the result through callback.
 */
package app.notification

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.common3.AppGlobals
import app.log6.LogFacade
import app.task3.Threads

object NotificationHelper {

    private val logTag = javaClass.simpleName
    private val logger = LogFacade.newModule("core:notification")

    /**
     * A single shared, mutable setting: initialize changes it in place, and every later
     * buildNotification reads notifyIcon from it.
     */
    private val defaultConfig = NotifyConfig()

    /**
     * Returns false as soon as app-level permission is missing; otherwise the result depends on
     * the channel check below.
     */
    @JvmOverloads
    fun isChannelEnabled(channelId: String? = ChannelConfig.SUBSCRIBE.id): Boolean {
        // requires both the notification permission and an enabled channel
        val context = AppGlobals.appContext
        // On API 33+ only the runtime POST_NOTIFICATIONS grant is checked; lower levels ask
        // NotificationManagerCompat whether notifications are enabled for the app.
        val notifyAllowed = when (Build.VERSION.SDK_INT) {
            in 33..Int.MAX_VALUE -> {
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            }
            else -> NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
        //如果没有请求通知权限直接返回
        if (!notifyAllowed) return false

        // Below 8.0 there are no channels, and a null or blank id cannot be looked up, so once
        // permission has passed the answer is true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || channelId.isNullOrBlank()) {
            logger.w(logTag, "isNotificationChannelEnabled :: channel not support or invalid, channelId = $channelId")
            return true
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A channel the user has switched off reports IMPORTANCE_NONE and gives false; an id that
        // was never registered returns null, which is mapped to IMPORTANCE_NONE and also gives
        // false.
        return (notificationManager.getNotificationChannel(channelId)?.importance
            ?: NotificationManager.IMPORTANCE_NONE) != NotificationManager.IMPORTANCE_NONE
    }

    /**
     * Cancels by id through the platform service. If the cast yields null, nothing is cancelled
     * and only an error report is logged.
     */
    fun cancelNotification2(notifyId: Int) {
        logger.i(logTag,"cancelNotification(notifyId = $notifyId)")
        val manager =
            AppGlobals.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        if (manager != null) {
            logger.i(logTag,"cancelNotification :: cancelling notification, id = $notifyId")
            manager.cancel(notifyId)
        } else {
            logger.errorReport(logTag,"cancelNotification :: manager is null, id = $notifyId", true)
        }
    }

    /**
     * Returns null when the data is null or when building throws; the exception is logged and
     * swallowed. channelId goes to the builder unchanged and is not registered here, so
     * registration is left to initialize or sendNotification.
     */
    @JvmOverloads
    fun buildNotification(
        notificationData: NotificationData?,
        channelId: String = ChannelConfig.SUBSCRIBE.id
    ): Notification? {
        logger.v(logTag,"createNotification :: channelId = $channelId")

        val context = AppGlobals.appContext
        // Stays null if build() throws, and that null is what the caller receives.
        var notification: Notification? = null

        // notification data is mandatory
        if (notificationData == null) {
            logger.errorReport(logTag,"createNotification :: notificationData is null, skipped", true)
            return null
        }

        val contentIntent = notificationData.contentIntent

        try {

            // Only non-null fields are applied, so a null title or content leaves the builder's
            // default. The small icon always comes from defaultConfig, not from
            // NotificationData.icon.
            val summaryBuilder = NotificationCompat.Builder(context, channelId).also { builder ->

                // 设置是否点击移除
                builder.setAutoCancel(notificationData.autoCancel)

                // 设置是否持续通知栏(可理解为常驻通知栏、前台服务)
                builder.setOngoing(notificationData.ongoing)

                //设置通知栏图标
                builder.setSmallIcon(defaultConfig.notifyIcon)

                //设置通知栏封面
                if (notificationData.largeIcon != null) builder.setLargeIcon(notificationData.largeIcon)

                //设置通知栏标题
                if (notificationData.title != null) builder.setContentTitle(notificationData.title)

                //设置通知栏内容
                if (notificationData.content != null) builder.setContentText(notificationData.content)

                //设置通知目标意图
                if (notificationData.contentIntent != null) builder.setContentIntent(contentIntent)

                //设置是否声音和震动
                if (notificationData.vibration && notificationData.sound) {
                    //8.0+需要通知渠道设置,优先级大于NotificationCompat.setDefaults
                    builder.setDefaults(Notification.DEFAULT_ALL)
                } else {
                    // Exactly one defaults flag is chosen: both true gives DEFAULT_ALL, sound
                    // alone gives DEFAULT_SOUND, vibration alone gives DEFAULT_VIBRATE, and
                    // neither leaves the defaults unset.
                    if (notificationData.sound) {
                        //仅仅声音
                        builder.setDefaults(Notification.DEFAULT_SOUND)
                    } else if (notificationData.vibration) {
                        //仅仅震动
                        builder.setDefaults(Notification.DEFAULT_VIBRATE)
                    }
                }

                // 设置优先级
                builder.setPriority(notificationData.priority)
            }

            // build notification
            notification = summaryBuilder.build()

            logger.v(logTag,"createNotification :: notification created")

        } catch (e: Exception) {
            logger.errorReport(logTag,"createNotification :: exception = ${e.message}", true)
            e.printStackTrace()
        }

        return notification
    }

    /**
     * Applies config to defaultConfig at once, so icon changes affect later builds. Channel
     * creation on 8.0+ happens in the block passed to Threads.runOnMainDelayed, and any exception
     * there is logged, not thrown.
     */
    fun initialize(context: Context, config: NotifyConfig.() -> Unit) {
        defaultConfig.config()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Threads.runOnMainDelayed {
                try {
                    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    //注册通讯渠道频道
                    val temps = ChannelConfig.ALL.map {
                        NotificationChannel(it.id, it.channelName, NotificationManager.IMPORTANCE_HIGH)
                        // registerChannel uses each config's own importance and its sound and
                        // vibration flags.
                        registerChannel(notificationManager, it)
                        // The logged enabled flag runs the full isChannelEnabled check, permission
                        // included, so it reads false while notifications are blocked even if the
                        // channel itself is on.
                        logger.i(logTag,"initialize :: create channel : name = ${it.channelName}, id = ${it.id}, enabled = ${isChannelEnabled(it.id)}")
                    }
                } catch (e: Exception) {
                    logger.logException(logTag,e,"unable to create all channels")
                }
            }
        } else {
            logger.i(logTag,"initialize ::")
        }
    }

    /**
     * Returns true when starting a permission request or a settings screen did not throw, and
     * false otherwise. It does not report whether the user granted anything. With a null activity,
     * every safe call is skipped and the result is still true.
     */
    fun requestPermissionOrOpenSettings(context: Activity?): Boolean {
        return try {
            // The runtime request is made only on API 33+ with a non-null activity and a true
            // shouldShowRequestPermissionRationale; every other case opens settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && // 33
                context != null && ActivityCompat.shouldShowRequestPermissionRationale(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                // Request code 100 is what the activity's permission-result callback receives.
                ActivityCompat.requestPermissions(
                    context,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    100
                )
            } else {
                // First tries the app notification settings action, passing the app_package and
                // app_uid extras as well as android.provider.extra.APP_PACKAGE. If no activity
                // handles it, the code falls back to the app details settings page built from a
                // package URI.
                try {
                    // 直接跳转到应用的通知设置页
                    val intent = Intent()
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", context?.packageName)
                    intent.putExtra("app_uid", context?.applicationInfo?.uid)
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
                    context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", context?.packageName, null)
                    intent.data = uri
                    context?.startActivity(intent)
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * Returns right after the null check. Channel registration, building and posting all happen
     * inside the block passed to Threads.runOnMainDelayed, and callback is called from there. With
     * null data, callback is never invoked.
     */
    fun sendNotification(
        notifyId: Int,
        notificationData: NotificationData?,
        callback: ((Boolean) -> Unit)? = null
    ) {
        if (notificationData == null) {
            logger.errorReport(logTag,"sendNotification :: notificationData is null, skipped", true)
            return
        }

        logger.i(logTag,"sendNotification :: notifyId = $notifyId, notificationData = $notificationData")

        Threads.runOnMainDelayed {
            val notificationManager = AppGlobals.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A null channel falls back to SUBSCRIBE, so the notification still targets a known
            // channel id.
            val channel = notificationData.channel ?: ChannelConfig.SUBSCRIBE

            //注册(或者更新)通讯渠道频道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                logger.v(logTag,
                    "sendNotification :: custom channel config : channelId = ${channel.id}, " +
                            "channelName: ${channel.channelName}"
                )
                // Registering on every send means the channel exists even if initialize never
                // created it; registering the same id again does not add a second channel.
                registerChannel(notificationManager, channel)
            }

            //创建(构建)通知
            val notification = buildNotification(
                notificationData = notificationData,
                channelId = channel.id
            )
            // Posting with an id that is already showing replaces that notification. callback gets
            // true here and false below when building failed.
            if (notification != null) {
                notificationManager.notify(notifyId, notification)
                callback?.invoke(true)
                logger.verboseReport(logTag,"sendNotification :: notification sent", true)
            } else {
                logger.errorReport(logTag,"sendNotification :: error create notification", true)
                callback?.invoke(false)
            }
        }
    }

    /**
     * Builds a platform channel from the config's id, name and importance, applies its lights and
     * vibration flags, and hands it to the manager. The channel is also returned to the caller.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun registerChannel(manager: NotificationManager, channel: ChannelConfig): NotificationChannel {
        return NotificationChannel(channel.id, channel.channelName, channel.importance).also {
            it.enableLights(channel.sound)
            it.enableVibration(channel.vibration) //whether notifications should vibrate.
            manager.createNotificationChannel(it)
        }
    }

    /**
     * Holds the small-icon resource used by buildNotification, with its default taken from
     * NotificationDefaults. Equality depends only on notifyIcon, and hashCode returns the resource
     * id itself.
     */
    class NotifyConfig(
        // 通知栏图标(可选)
        @DrawableRes
        var notifyIcon: Int = NotificationDefaults.notifyIcon
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotifyConfig) return false
            if (notifyIcon != other.notifyIcon) return false
            return true
        }

        override fun hashCode(): Int {
            return notifyIcon
        }

        override fun toString(): String {
            return "Config(notifyIcon=$notifyIcon)"
        }
    }
}
