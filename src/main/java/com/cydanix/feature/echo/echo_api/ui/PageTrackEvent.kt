/*
 * Fills a behavior event in place with the click-page event, the given page name and a fixed
 * title.
 */
package com.cydanix.feature.echo.echo_api.ui

import com.daltavia.core.analysis.behavior.BehaviorEventDto

class PageTrackEvent(
    private val pageName: String
) : Function1<BehaviorEventDto, Unit> {

    override fun invoke(p1: BehaviorEventDto) {
        p1.event = "click_page"
        p1.name = pageName
        p1.title = "\u623f\u95f4"
    }
}
