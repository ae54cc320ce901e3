package com.cydanix.member.info.frament

import member.util.EventTracker

/** Sends an [ActionEvent] as an app click: the module as the page, the flag as the element. */
object TracksUtils {
    fun trackAction(event: ActionEvent) {
        EventTracker.track(event.getModule().orEmpty(), event.getFlag().orEmpty(), event.getSchemeIndex())
    }
}
