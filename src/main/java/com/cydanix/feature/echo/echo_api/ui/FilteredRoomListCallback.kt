/*
 * Handles a successful room-list response by dropping some tabs, handing the rest to a callback,
 * then replacing the fragment's tab list with the same filtered tabs.
 */
package com.cydanix.feature.echo.echo_api.ui

import retrofit2.Call
import com.cydanix.feature.echo.echo_api.bean.PublicLiveRoomListBean
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem
import com.daltavia.core.common.api.ResponseBaseBean

class FilteredRoomListCallback(
    private val callback: (List<RoomTabItem>) -> Unit,
    private val fragment: TogetherPlayFragment
) : Function2<Call<ResponseBaseBean<PublicLiveRoomListBean>>, PublicLiveRoomListBean?, Unit> {

    override fun invoke(p1: Call<ResponseBaseBean<PublicLiveRoomListBean>>, response: PublicLiveRoomListBean?) {
        // A null response or null room_tabs returns early, so the callback is not called and the
        // fragment's tabs stay as they were.
        val responseBean = response ?: return
        val tabs = responseBean.room_tabs ?: return
        // Tabs with room mode 25 are left out
        val filteredTabs = tabs.filter { it.mode != 25 }
        callback.invoke(filteredTabs)
        fragment.mTabItems.clear()
        fragment.mTabItems.addAll(filteredTabs)
    }
}
