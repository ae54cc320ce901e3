/*
 * Describes a notification channel's id, name, sound, vibration and importance, and defines two
 * channels that are gathered in ALL. Equality and hashing use only id, so two configs with the
 * same id but different settings count as one entry in a set.
 */
package app.notification

import android.app.NotificationManager

class ChannelConfig(
    val id: String,
    val channelName: String,
    val sound: Boolean,
    val vibration: Boolean,
    val importance: Int,
) {
    val channelId: String get() = id

    override fun equals(other: Any?): Boolean {
        return id == (other as? ChannelConfig)?.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {

        val SUBSCRIBE = ChannelConfig(
            id = "subscribe",
            channelName = "通知消息",
            sound = true,
            vibration = true,
            importance = NotificationManager.IMPORTANCE_HIGH
        )

        val UPDATE = ChannelConfig(
            id = "update",
            channelName = "应用更新",
            sound = false,
            vibration = false,
            importance = NotificationManager.IMPORTANCE_MIN
        )

        /**
         * These are the channels registered at startup on Android 8.0 and later.
         */
        val ALL = setOf(
            SUBSCRIBE,
            UPDATE
        )
    }
}
