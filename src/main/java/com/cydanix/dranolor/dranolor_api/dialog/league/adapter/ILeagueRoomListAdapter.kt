/*
 * Declares the contract for a RecyclerView adapter that shows PublicRoomListData rooms, so callers
 * can read or replace the list and set a RoomClickListener.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.PublicRoomListData

abstract class ILeagueRoomListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun getData(): List<PublicRoomListData>?
    abstract fun setData(list: List<PublicRoomListData>?)
    abstract fun setOnItemClickListener(listener: RoomClickListener?)
}
