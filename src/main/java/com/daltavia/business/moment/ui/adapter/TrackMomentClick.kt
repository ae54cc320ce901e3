/*
 * Fills a moment click tracking event from the moment, its batch page and list index, and the
 * currently selected tab.
 */
package com.daltavia.business.moment.ui.adapter

import com.daltavia.core.analysis.behavior.BehaviorEventDto
import com.daltavia.feature.moment.common.bean.Moment
import moment.config.MomentTabHolder

/**
 * 动态点击埋点
 */
class TrackMomentClick(private val moment: Moment, private val index: Int) : Function1<BehaviorEventDto, Unit> {

    override fun invoke(track: BehaviorEventDto) {
        val tab = MomentTabHolder.selectedTab

        track.apply {
            event = "dynamic_moment"
            // No selected tab or no title gives an empty scene.
            scene = tab?.tab_title ?: ""
            pageName = "发现"
            operationType = "点击"
            targetId = moment.member?.member_id
            targetSex = moment.member?.sex
            targetPostId = moment.moment_id
            page = moment.batchPage
            // Qualified to read the constructor index rather than the event's own index; sent
            // one-based, so 0 becomes 1.
            index = this@TrackMomentClick.index + 1
            // roomId is set only when an in-room id exists.
            moment.member?.member_in_room?.in_room_id?.let { roomId = "${moment.member?.member_in_room?.in_room_id}" }
        }
    }
}
