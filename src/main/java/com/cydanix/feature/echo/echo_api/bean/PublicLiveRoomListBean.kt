package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A page of recommended rooms (room_list, has_more), a league room list (list), or the room tabs (publicLiveRoomList). */
class PublicLiveRoomListBean : BaseBean() {
    var room_list: List<PublicRoomListData>? = null
    /** The rooms of a league or family room list (league_members_rooms). */
    var list: List<PublicRoomListData>? = null
    /** How many members the list counts (shown as the entered count of the room page). */
    var count: Int? = null
    var has_more: Boolean = false
    var publicLiveRoomList: List<RoomTabItem>? = null
    var room_tabs: List<RoomTabItem>? = null
}
