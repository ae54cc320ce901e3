package app.notification

import android.app.PendingIntent
import android.graphics.Bitmap
import android.widget.RemoteViews

/**
 * Mutable holder read by NotificationHelper. A null channel is sent on SUBSCRIBE.
 */
class NotificationData(

    // 通知栏图标
    var icon: Int = -1,

    // 通知栏标题
    var title: String? = null,

    // 通知栏内容
    var content: String? = null,

    // 通知栏封面(可选)
    var largeIcon: Bitmap? = null,

    var remoteViews : RemoteViews? = null,

    // 点击通知栏后跳转的 Intent
    var contentIntent: PendingIntent? = null,

    // 是否点击移除(默认为 true)
    var autoCancel: Boolean = true,

    // 是否持续通知栏(默认为 false)
    var ongoing: Boolean = false,

    // 是否震动(默认为 false)
    var vibration: Boolean = false,

    // 是否声音(默认为 false)
    var sound: Boolean = false,

    // 通知优先级
    var priority: Int = 0,

    // 通知频道(默认为 subscribe)
    var channel: ChannelConfig? = ChannelConfig.SUBSCRIBE,

    // 是否显示角标(默认为 false)
    var showBadge: Boolean = false,

    // 额外附加参数，动作
    var scene: String? = null
) {

    /**
     * sendNotification logs this text, so it shows only title, content and channel name.
     */
    override fun toString(): String {
        return "Notification(title=${title},content=$content,channel=${channel?.channelName})"
    }

}
