package app.notification

import androidx.annotation.DrawableRes

/**
 * The defaults of NotificationHelper.NotifyConfig: the small icon when initialize sets none.
 */
object NotificationDefaults {
    @DrawableRes
    val notifyIcon: Int = android.R.drawable.stat_notify_chat
}
