/*
 * Declares the hooks a friend list uses to request paging or refresh, and to report item clicks
 * and item exposure along with the item's on-screen rectangle.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.graphics.Rect
import com.cydanix.feature.common.bean.bean.TtFriendListItemBean

interface FriendListItemCallback {
    fun onLoadMore()
    fun onRefresh()
    fun onItemClick(item: TtFriendListItemBean)
    fun onItemExposed(item: TtFriendListItemBean, rect: Rect)
}
