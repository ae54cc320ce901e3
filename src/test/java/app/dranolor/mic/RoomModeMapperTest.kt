/*
 * Maps room mode numbers to room screens: 30 to KTVParty, 50 to CPSweetHouse, 100 to
 * ActivityTryst2CP, and null or an unlisted mode such as 23 to AudioRoom.
 */
package app.dranolor.mic

import app.live.room.PageRoute
import org.junit.Assert.assertEquals
import org.junit.Test

class RoomModeMapperTest {

    @Test
    fun roomModeOpensItsRoomScreenAndUnknownModesTheAudioRoom() {
        assertEquals(PageRoute.KTVParty, RoomModeMapper.toRoomType(30))
        assertEquals(PageRoute.CPSweetHouse, RoomModeMapper.toRoomType(50))
        assertEquals(PageRoute.ActivityTryst2CP, RoomModeMapper.toRoomType(100))
        assertEquals(PageRoute.AudioRoom, RoomModeMapper.toRoomType(null))
        assertEquals(PageRoute.AudioRoom, RoomModeMapper.toRoomType(23))
    }
}
