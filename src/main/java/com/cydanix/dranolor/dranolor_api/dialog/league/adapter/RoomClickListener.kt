/*
 * Callback the style-4 room list adapter invokes with the tapped room.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import com.cydanix.core.common.data.live.PublicRoomListData

interface RoomClickListener {
    fun onRoomClick(room: PublicRoomListData)
}
