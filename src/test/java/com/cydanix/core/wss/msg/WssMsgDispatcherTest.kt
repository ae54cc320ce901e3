/*
 * Drives WssMsgDispatcher by handing WssResponseMessage events straight to its observer and
 * recording what test handlers receive. Each test Handler accepts only its own type and msgType
 * pair, and it can be set to throw after recording. The dispatcher is a shared singleton, so every
 * handler registered here is kept in a list and unregistered after each test, and before each test
 * the code waits for the dispatcher's private subject to exist. The cases cover routing by type
 * and msgType, byte-array and map payloads, a throwing handler, double registration and
 * unregistering.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cydanix.core.wss.msg

import android.app.Application
import app.im.wss.WssMessageHandler
import com.daltavia.core.wss.bean.WssResponseMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WssMsgDispatcherTest {

    private class Handler(
        private val type: String,
        private val msgType: String,
        private val fail: Boolean = false
    ) : WssMessageHandler {
        val got = mutableListOf<WssMsgWrapper>()
        override fun getName() = "test-$type-$msgType"
        override fun accepts(type: String, msgType: String) = type == this.type && msgType == this.msgType
        override fun handleMessage(cmd: String, message: WssMsgWrapper) {
            got += message
            // The message is recorded before the throw, so the test for a throwing handler can
            // still count the call on the handler that fails.
            if (fail) throw IllegalStateException("handler fails")
        }
    }

    private val registered = mutableListOf<WssMessageHandler>()

    private fun register(h: Handler): Handler {
        WssMsgDispatcher.register(h); registered += h; return h
    }

    /** The dispatcher's stream subscribes on a background thread; until then events are dropped. */
    @Before
    fun waitForTheStream() {
        // Reflection reads the private field, and the loop polls every 10 ms for up to 5 s; if the
        // subject never appears it moves on anyway, and the test's own assertions then fail.
        val field = WssMsgDispatcher::class.java.getDeclaredField("subject").apply { isAccessible = true }
        val until = System.currentTimeMillis() + 5000
        while (field.get(WssMsgDispatcher) == null && System.currentTimeMillis() < until) Thread.sleep(10)
    }

    @After
    fun unregisterAll() = registered.forEach { WssMsgDispatcher.unregister(it) }

    private fun send(type: String, data: Any?, room: Int? = null) {
        WssMsgDispatcher.observer.onEvent(WssResponseMessage().apply {
            this.type = type; this.data = data; belong_room_id = room
        })
    }

    @Test
    fun socketMessageReachesOnlyTheHandlerOfItsTypeAndMsgType() {
        val gift = register(Handler("im", "gift"))
        val chat = register(Handler("im", "chat"))
        val json = """{"msgType":"gift","count":3}"""
        // The payload is the JSON text as bytes; the handler must get the same text back as json,
        // the msgType read from it, and room 42 as belong_room_id.
        send("im", json.toByteArray(), room = 42)
        val w = gift.got.single()
        assertEquals(json, w.json)
        assertEquals("gift", w.msgType)
        assertEquals(42, w.belong_room_id)
        assertTrue(chat.got.isEmpty())
    }

    @Test
    fun payloadThatIsNoByteArrayIsReadAsJsonForItsMsgType() {
        val h = register(Handler("live", "seat"))
        send("live", mapOf("msgType" to "seat"))
        assertEquals("seat", h.got.single().msgType)
    }

    @Test
    fun handlerThatThrowsDoesNotKeepTheMessageFromTheNext() {
        val first = register(Handler("im", "gift", fail = true))
        val second = register(Handler("im", "gift"))
        send("im", """{"msgType":"gift"}""".toByteArray())
        assertEquals(1, first.got.size)
        assertEquals(1, second.got.size)
    }

    @Test
    fun handlerRegisteredTwiceGetsEachMessageOnce() {
        val h = register(Handler("im", "gift"))
        // This call goes straight to the dispatcher, not through register(), so the list holds h
        // only once and unregisterAll removes it once.
        WssMsgDispatcher.register(h)
        send("im", """{"msgType":"gift"}""".toByteArray())
        assertEquals(1, h.got.size)
    }

    @Test
    fun unregisteredHandlerGetsNothing() {
        val h = register(Handler("im", "gift"))
        val stays = register(Handler("im", "gift"))
        WssMsgDispatcher.unregister(h)
        send("im", """{"msgType":"gift"}""".toByteArray())
        assertTrue(h.got.isEmpty())
        assertEquals(1, stays.got.size)
    }
}
