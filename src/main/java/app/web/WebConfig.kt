/*
 * Event payload holding a page URL and three mutable display flags.
 */
package app.web

import app.event.bus.BaseEvent

class WebConfig(
    var url: String,
    var jsEnable : Boolean,
    var showLoading : Boolean,
    var showTitle : Boolean
) : BaseEvent()
