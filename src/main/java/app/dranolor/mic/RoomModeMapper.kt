/*
 * Converts a numeric room mode into a PageRoute with a fixed table. Null or any unlisted mode,
 * such as 23, falls back to AudioRoom, which is the same route as mode 20.
 */
package app.dranolor.mic

import app.live.room.PageRoute

/**
 * 房間類型對應工具，將房間模式編號轉為 PageRoute。
 */
object RoomModeMapper {
    fun toRoomType(roomMode: Int?): PageRoute {
        return when (roomMode) {
            20 -> PageRoute.AudioRoom
            21 -> PageRoute.AudioTrystDouble
            24 -> PageRoute.AudioTrystTriadic
            100 -> PageRoute.ActivityTryst2CP
            22 -> PageRoute.AudioMakeFriends9
            25 -> PageRoute.LeagueHall
            27 -> PageRoute.LeagueWedding
            29 -> PageRoute.LeagueBirthdayParty
            26 -> PageRoute.LeagueHallMeet
            28 -> PageRoute.TribeHall
            50 -> PageRoute.CPSweetHouse
            30 -> PageRoute.KTVParty
            else -> PageRoute.AudioRoom
        }
    }
}
