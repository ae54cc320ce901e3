/*
 * Callback for a tap on a public room entry, which may carry null data.
 */
package com.cydanix.feature.echo.echo_api.adapter

import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData

interface RoomClickListener {
    fun onRoomClick(data: PublicRoomListData?)
}
