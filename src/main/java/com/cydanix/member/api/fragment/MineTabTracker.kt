/*
 * Overwrites a behavior event's event, name and title with fixed values for a recharge click.
 */
package com.cydanix.member.api.fragment

import com.daltavia.core.analysis.behavior.BehaviorEventDto

object MineTabTracker : (BehaviorEventDto) -> Unit {

    override fun invoke(e: BehaviorEventDto) {
        e.event = "click-recharge"
        e.name = "个人页"
        e.title = "我的tab"
    }
}
