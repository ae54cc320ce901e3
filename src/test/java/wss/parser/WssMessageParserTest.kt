/*
 * Feeds WssMessageParser encoded WssProto frames and JSON text, then checks the decoded message
 * fields, running under Robolectric with a plain Application. Each proto case builds its frame
 * through frame(), and each unparseable or unmapped input is expected to come back as null.
 */
package wss.parser

import android.app.Application
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import proto.WssProto
import wss.state.WssMessageWrapper

/** The frames WssService receives on its socket, decoded by the parser it uses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WssMessageParserTest {

    private val parser = WssMessageParser()

    /**
     * Applies the block to a fresh WssMessage builder and wraps the encoded bytes with receive
     * time 1234, which the heartbeat test reads back.
     */
    private fun frame(build: WssProto.WssMessage.Builder.() -> Unit) =
        WssMessageWrapper(WssProto.WssMessage.newBuilder().apply(build).build().toByteArray(), 1234L)

    @Test
    fun heartbeatFrameIsThePongWithTheJoinedRooms() {
        val msg = parser.parseProtoMessage(frame {
            setType(WssProto.MessageType.HeartBeat)
            setHeartBeat(WssProto.HeartBeat.newBuilder().addRoomIds("r1").addRoomIds("r2"))
        })!!
        // A heartbeat decodes to type PONG, the same type the JSON in the last test yields, and
        // keeps its room ids in the order they were added.
        assertEquals("PONG", msg.type)
        assertEquals(listOf("r1", "r2"), msg.room_ids)
        assertEquals(1234L, msg.receive_timestrap)
    }

    @Test
    fun pushedMessageFrameCarriesItsTypeIdBodyAndRoom() {
        val body = """{"msgType":"POP_TOP_BOSS"}""".toByteArray()
        val msg = parser.parseProtoMessage(frame {
            setType(WssProto.MessageType.SendMsg)
            setSendMsg(WssProto.SendMsg.newBuilder().setType("S2C_IM").setUniqueId("u9").setSendTime(1000L)
                .setBelongRoomId("77").setBody(WssProto.Body.newBuilder().setData(body)))
        })!!
        assertEquals("S2C_IM", msg.type)
        assertEquals("u9", msg.uniqueId)
        assertArrayEquals(body, msg.data as ByteArray)
        // The room id set as the string "77" comes back as the number 77.
        assertEquals(77, msg.belong_room_id)
        assertEquals("SendMsg", msg.pb_type_name)
    }

    @Test
    fun brokenOrUnhandledFramesAndBadTextAreDropped() {
        // Bytes that don't decode, an AckMsg frame and malformed JSON each give null.
        assertNull(parser.parseProtoMessage(WssMessageWrapper(byteArrayOf(0x0A, 0x7F, 0x01), 0L)))
        assertNull(parser.parseProtoMessage(frame { setType(WssProto.MessageType.AckMsg) }))
        assertNull(parser.parseJson("{not json"))
        assertEquals("PONG", parser.parseJson("""{"type":"PONG","room_ids":["r1"]}""")?.type)
    }
}
