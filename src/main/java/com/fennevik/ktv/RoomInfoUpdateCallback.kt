/*
 * Singleton IPlayingSongUpdateCallback that passes every playing-song RoomInfo it receives,
 * unchanged, to RoomInfoHelp.updateRoomInfo.
 */
package com.fennevik.ktv

import im.zego.ktv.chorus.ktvroom.RoomInfoHelp
import im.zego.ktv.chorus.ktvroom.callback.IPlayingSongUpdateCallback
import im.zego.ktv.chorus.model.RoomInfo

object RoomInfoUpdateCallback : IPlayingSongUpdateCallback {
    override fun onPlayingSongUpdateCallback(roomInfo: RoomInfo) {
        RoomInfoHelp.updateRoomInfo(roomInfo)
    }
}
