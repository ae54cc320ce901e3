/*
 * Fills a behavior event in place with a fixed click-page event, name and title.
 */
package com.cydanix.feature.echo.echo_api.ui

import com.daltavia.core.analysis.behavior.BehaviorEventDto

object ClickCpTrackEvent : Function1<BehaviorEventDto, Unit> {

    override fun invoke(p1: BehaviorEventDto) {
        p1.event = "click_page"
        p1.name = "\u627eCP"
        p1.title = "\u623f\u95f4"
    }
}
