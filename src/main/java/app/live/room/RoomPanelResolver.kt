package app.live.room

import room.RoomType

/**
 * 根据房间面板类型解析具体房间类型。
 */
object RoomPanelResolver {

    /**
     * 解析房间类型；目前两个分支都返回 [RoomType.OTHER]。
     * @param panelType 直播面板类型
     * @param roomMode 房间模式
     * @param boxCategory 盲盒类型
     */
    fun resolvePanelType(isNotInRoom: Boolean, panelType: String, roomMode: Int = 0, boxCategory: String? = null): RoomType = if (isNotInRoom) RoomType.OTHER else RoomType.OTHER
}
