/*
 * When invoked, schedules the bottom heart effect on the main thread after 500 ms, but only if the
 * message has is_friend true.
 */
package com.cydanix.dranolor.dranolor_api

import app.task3.Threads
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

internal class FriendHeartEffect(
    private val msg: DranoLorRoomMsg?,
    private val fragment: PublicLiveFragment,
) : () -> Unit {

    override fun invoke() {
        showFriendHeart()
    }

    private fun showFriendHeart() {
        // A null message or a null or false is_friend skips the effect entirely.
        if (msg?.is_friend == true) {
            Threads.runOnMainDelayed(500L, BottomHeartEffect(fragment))
        }
    }
}
