/*
 * Stateless IOrderSongListUpdate whose callback has an empty body, so every ordered-song list it
 * receives is ignored.
 */
package com.fennevik.ktv

import im.zego.ktv.chorus.ktvroom.callback.IOrderSongListUpdate
import im.zego.ktv.chorus.model.OrderedSongInfo

object EmptyOrderSongListener : IOrderSongListUpdate {
    override fun OrderSongListUpdate(
        list: List<OrderedSongInfo.OrderedSongItemInfo>,
    ) {
    }
}
