/*
 * Declares the list and click-listener methods that concrete league room-list adapters must
 * implement. It sits on top of a RecyclerView.Adapter that uses the generic ViewHolder type.
 */
package com.cydanix.feature.echo.echo_api.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData

abstract class ILeagueRoomListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun setOnItemClickListener(listener: RoomClickListener?)

    abstract fun addData(addData: List<PublicRoomListData>?)
    abstract fun setData(list: List<PublicRoomListData>?)
    abstract fun getData(): List<PublicRoomListData>?
}
