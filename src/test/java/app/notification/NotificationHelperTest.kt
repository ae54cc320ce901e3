/*
 * Checks NotificationHelper directly against Robolectric's NotificationManager. With
 * POST_NOTIFICATIONS granted, sendNotification posts under the given id on the subscribe channel,
 * using the title, text and content intent from NotificationData, and reports true to its
 * callback; after that the channel counts as enabled. isChannelEnabled is false before the
 * permission is granted and for a channel never created. Null data posts nothing and never calls
 * back.
 */
package app.notification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationHelperTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun pushShownAsNotificationOnTheSubscribeChannelOpensItsIntent() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // FLAG_IMMUTABLE is required for PendingIntent on Android 12 and later; this same instance
        // must come back as the notification's content intent.
        val open = PendingIntent.getActivity(app, 0, Intent("open.main"), PendingIntent.FLAG_IMMUTABLE)
        val sent = mutableListOf<Boolean>()

        NotificationHelper.sendNotification(7, NotificationData(title = "Hi", content = "New message", contentIntent = open)) { sent += it }

        assertEquals(listOf(true), sent)
        val notification = shadowOf(manager).getNotification(7)
        assertNotNull(notification)
        assertEquals("subscribe", notification.channelId)
        assertEquals("Hi", shadowOf(notification).contentTitle)
        assertEquals("New message", shadowOf(notification).contentText)
        assertEquals(open, notification.contentIntent)
        // Checked after a notification has gone out on the channel with the permission granted,
        // the one case here in which it reports true.
        assertTrue(NotificationHelper.isChannelEnabled("subscribe"))
    }

    @Test
    fun channelCountsAsDisabledWithoutThePermissionOrBeforeItIsCreated() {
        // Checked before any permission is granted and before anything has been sent.
        assertFalse(NotificationHelper.isChannelEnabled("subscribe"))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertFalse(NotificationHelper.isChannelEnabled("never-created"))
    }

    @Test
    fun missingNotificationDataSendsNothing() {
        val sent = mutableListOf<Boolean>()
        NotificationHelper.sendNotification(8, null) { sent += it }
        assertTrue(sent.isEmpty())
        // size() counts all posted notifications, so zero means nothing was posted for id 8 or any
        // other id.
        assertEquals(0, shadowOf(manager).size())
    }
}
