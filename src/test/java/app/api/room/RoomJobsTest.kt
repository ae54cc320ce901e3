package app.api.room

import android.app.Application
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import echo.api.EchoApi
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomJobsTest {

    /**
     * A created room heads the room list; the room's member and mic lists show the member who joins,
     * takes a mic seat, leaves the seat and leaves the room.
     */
    @Test
    fun createJoinTakeASeatAndLeave() = StandIn.run {
        StandIn.signIn("1001", "token")
        val api = StandIn.api(DranoLorApi::class.java)
        val room = api.createPublicLive(PublicLiveEditBody().apply { title_theme = "小夏的房间" }).data()!!
        assertEquals("小夏的房间", StandIn.api(EchoApi::class.java).getIntimateRoomList(0, 1, 0).data()!!.list!!.first().title_theme)
        val join = DranoLorRoomBody().apply { room_id = room.id.toInt() }

        assertEquals(listOf("1001"), api.joinRoom(join).data()!!.member_list.map { it.id })
        api.micApply(room.id, 1, 2).data()
        assertEquals(listOf(2 to "1001"), api.joinRoom(join).data()!!.mic_areas.map { it.mic_num to it.uid })
        api.micOff(room.id, "1001").data()
        assertEquals(0, api.joinRoom(join).data()!!.mic_areas.size)
        api.quitRoom(room.id, "exit").data()

        StandIn.signIn("1002", "token-1002")
        assertEquals(listOf("1002"), api.joinRoom(join).data()!!.member_list.map { it.id })
    }

    /**
     * The room search finds a room by its id; the room list holds a room of each mode the app has a
     * room page for, each with its owner on a seat; a room chat line is kept and answered.
     */
    @Test
    fun findARoomByIdEnterEachModeAndChat() = StandIn.run {
        StandIn.signIn("1001", "token")
        val echo = StandIn.api(EchoApi::class.java)
        assertEquals("夜聊电台", echo.queryIntimateRoom("301").data()!!.title_theme)
        assertNull(echo.queryIntimateRoom("999").data())
        val rooms = echo.getIntimateRoomList(0, 1, 0).data()!!.list!!
        assertEquals(DranoLorRoom.supportedModes().toSet(), rooms.map { it.mode }.toSet())
        val api = StandIn.api(DranoLorApi::class.java)
        for (room in rooms) {
            val view = api.joinRoom(DranoLorRoomBody().apply { room_id = room.id!! }).data()!!
            assertTrue(view.mic_areas.any { it.uid == view.push_member_id } && view.member_list.size > 1)
        }
        val line = PublicLiveChatMsgBean().apply { room_id = "301"; meta_type = "Text"; meta = Meta().apply { content = "大家好" } }
        val sent = api.sendRoomMsg(line).data()!!
        assertEquals("大家好" to "1001", sent.meta?.content to sent.member?.id)
    }
}
