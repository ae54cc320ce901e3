/*
 * Declares the callbacks for a click and a long click on a friend list item.
 */
package com.cydanix.feature.echo.echo_api.adapter

import com.cydanix.feature.common.bean.bean.TtFriendListItemBean

interface FriendItemListener {
    fun onItemClick(item: TtFriendListItemBean)
    fun onItemLongClick(item: TtFriendListItemBean)
}
