/*
 * Drives WssMessageHandler's parse functions through Observable.create and collects whatever they
 * emit into a list with blockingGet. toList only yields when the stream completes, so each parser
 * path tested must complete or error the emitter, or the test blocks.
 */
package app.chat

import android.app.Application
import com.cydanix.msg.msg_common.bean.IMCustomMsg
import com.daltavia.core.wss.bean.WssResponseMessage
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WssMessageHandlerTest {

    private fun parse(data: Any?): List<IMCustomMsg> {
        val message = WssResponseMessage().apply { this.data = data }
        return Observable.create<IMCustomMsg> { WssMessageHandler.parseCustomMessage(message, it) }
            .toList().blockingGet()
    }

    @Test
    fun socketPayloadInBytesOrAsAMapBecomesOneCustomMessage() {
        // Byte data is read as JSON; extras_content is still an escaped string at this point.
        val fromBytes = parse("""{"msg_id":"m1","extras_content":"{\"room_id\":7}"}""".toByteArray())
        assertEquals(listOf("m1"), fromBytes.map { it.msg_id })
        // A Map payload is accepted as well, and its keys fill IMCustomMsg fields.
        val fromMap = parse(mapOf("msg_id" to "m2", "content" to "hi"))
        assertEquals("hi", fromMap.single().content)
    }

    @Test
    fun payloadThatIsNoMessageEmitsNothing() {
        // Bytes that are not JSON give an empty list rather than an error, which would make
        // blockingGet throw.
        assertTrue(parse("not json".toByteArray()).isEmpty())
    }

    @Test
    fun extrasArePassedOnAsTheirOwnType() {
        val msg = IMCustomMsg().apply { extras_content = """{"room_id":7}""" }
        val extras = Observable.create<Map<*, *>> { WssMessageHandler.parseExtras(msg, Map::class.java, it) }
            .toList().blockingGet()
        // The expected 7.0 shows that numbers come back as Double when the target type is a plain
        // Map.
        assertEquals(7.0, extras.single()["room_id"])
    }
}
