/*
 * Fills an avatar click tracking event with the moment's member as target and the item's list
 * place.
 */
package com.daltavia.business.moment.ui.adapter

import com.daltavia.core.analysis.behavior.BehaviorEventDto

/**
 * 头像点击埋点
 */
class TrackAvatarClick(private val type: MomentType) : Function1<BehaviorEventDto, Unit> {

    override fun invoke(track: BehaviorEventDto) {
        val moment = type.data
        track.apply {
            event = "click_avatar"
            name = "动态"
            targetId = moment?.member?.member_id
            // A missing member or sex is sent as 0.
            targetSex = moment?.member?.sex ?: 0
            // One-based: position 0 is sent as 1.
            index = type.position + 1
            title = "发现"
        }
    }
}
