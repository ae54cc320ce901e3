/*
 * Applies the outcome of a follow or unfollow request: on success it stores the requested relation
 * on the room, redraws the top view from it and toasts.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import app.common3.ToastUtils

class FollowStateCallback(private val room: DranoLorRoom, private val relation: Int, private val fragment: PublicLiveFragment) : Function2<Boolean, String?, Unit> {
    override fun invoke(p1: Boolean, p2: String?) {
        // On false nothing changes, and the String argument is never read.
        if (p1) {
            room.relation = relation
            fragment.mBinding?.topView?.initViewByData(room)
            // A relation of 1 picks the follow message; any other value picks the unfollow
            // message.
            ToastUtils.showToast((if (relation == 1) "关注成功" else "取消关注成功"))
        }
    }

}
