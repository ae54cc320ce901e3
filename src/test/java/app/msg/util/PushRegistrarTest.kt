/*
 * Drives a received push through PushDispatcher with the app in the background, after
 * CpSpaceModule.init has set up push handling, and inspects the notifications recorded by
 * Robolectric's NotificationManager. A system_msg push becomes one notification whose title and
 * text come from the push's title and desc. Its content intent opens com.cydanix.MainActivity with
 * action_push, carrying content as intent_params_id and intent_type as intent_params_type. A
 * gift_rank push produces no notification.
 */
package app.msg.util

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.common3.AppGlobals
import app.msg.cpspace.CpSpaceModule
import app.push.dispatch.PushDispatcher
import com.daltavia.base.push.bean.PushData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import push.vendor.PushVendor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class PushRegistrarTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read asks the shadow for all notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun setUp() {
        CpSpaceModule.init(app)
        // Marked as background after init, so a received push is expected to surface as a system
        // notification.
        AppGlobals.setForeground(false)
    }

    /** As a vendor push service hands a received push to PushDispatcher. */
    private fun push(json: String) {
        PushDispatcher.dispatchReceivedPush(PushVendor.HUAWEI, PushData.createPushData(json, "m1", null))
        // The same wait as in the IM tests: fifty 10 ms sleeps, each followed by idling the main
        // looper.
        repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun backgroundPushBecomesANotificationThatOpensMainActivity() {
        push("""{"type":"system_msg","intent_type":"msg_page","content":"c42","title":"New","desc":"You have a message"}""")

        val notification = notifications.single()
        assertEquals("New", shadowOf(notification).contentTitle)
        assertEquals("You have a message", shadowOf(notification).contentText)
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.cydanix.MainActivity", open.component?.className)
        assertEquals("action_push", open.action)
        assertEquals("c42", open.getStringExtra("intent_params_id"))
        assertEquals("msg_page", open.getStringExtra("intent_params_type"))
    }

    @Test
    fun pushOfAKindTheAppDoesNotShowRaisesNoNotification() {
        push("""{"type":"gift_rank","intent_type":"rank_page","title":"x"}""")
        assertTrue(notifications.isEmpty())
    }
}
