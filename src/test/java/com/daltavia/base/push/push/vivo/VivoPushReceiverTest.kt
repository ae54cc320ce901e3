/*
 * Drives VivoPushReceiver directly with null contexts and records what reaches PushHelper's
 * observers through a PushListener. The listener is added before each test and removed after it. A
 * registration id arrives as onClientReceived tagged VIVO. A clicked notification's skipContent
 * JSON is parsed into PushData, with its numeric message id carried as a string. A null id, or a
 * click with null content, produces no callback.
 */
package com.daltavia.base.push.push.vivo

import android.app.Application
import app.push.listener.PushListener
import com.daltavia.base.push.bean.PushData
import com.vivo.push.model.UPSNotificationMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import push.PushHelper
import push.vendor.PushVendor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VivoPushReceiverTest {

    /**
     * Each callback is logged as "vendor:detail", so one list shows both the kind and the order of
     * calls.
     */
    private val events = mutableListOf<String>()
    private val messages = mutableListOf<PushData?>()
    private val listener = object : PushListener {
        override fun onClientReceived(serviceType: PushVendor, clientId: String?) { events += "$serviceType:$clientId" }
        override fun onMessage(serviceType: PushVendor, data: PushData?) { events += "$serviceType:message"; messages += data }
    }

    @Before
    fun register() { PushHelper.observers.add(listener) }

    @After
    fun unregister() { PushHelper.observers.remove(listener) }

    /**
     * Sets skipContent, the payload JSON, and msgId through reflection on the declared fields of
     * UPSNotificationMessage.
     */
    private fun message(skipContent: String?, msgId: Long) = UPSNotificationMessage().also { m ->
        UPSNotificationMessage::class.java.getDeclaredField("skipContent").apply { isAccessible = true }.set(m, skipContent)
        UPSNotificationMessage::class.java.getDeclaredField("msgId").apply { isAccessible = true }.setLong(m, msgId)
    }

    @Test
    fun registrationIdReachesPushObserversAsTheVivoClientId() {
        VivoPushReceiver().onReceiveRegId(null, "reg-1")
        assertEquals(listOf("VIVO:reg-1"), events)
    }

    @Test
    fun clickedNotificationIsDispatchedWithItsParsedPayload() {
        VivoPushReceiver().onNotificationMessageClicked(null, message("""{"title":"Hi","url":"cydanix://room?id=7"}""", 42L))

        assertEquals(listOf("VIVO:message"), events)
        val data = messages.single()!!
        assertEquals("Hi", data.message?.title)
        assertEquals("cydanix://room?id=7", data.message?.url)
        // The long msgId 42 arrives as "42" in PushData.info.messageId.
        assertEquals("42", data.info.messageId)
    }

    @Test
    fun missingRegistrationIdOrClickWithoutContentDispatchesNothing() {
        val receiver = VivoPushReceiver()
        // Neither call may notify the observers, so events stays empty.
        receiver.onReceiveRegId(null, null)
        receiver.onNotificationMessageClicked(null, message(null, 1L))
        assertTrue(events.isEmpty())
    }
}
