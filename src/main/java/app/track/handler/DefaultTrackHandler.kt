/*
 * Subclasses override handle. The default only logs the event name and its parameter map.
 */
package app.track.handler

import app.log6.LogFacade

/**
 * 默认埋点处理器：把事件写进日志。
 */
open class DefaultTrackHandler {
    open fun handle(event: String, params: Map<String, Any?>) {
        LogFacade.info("DefaultTrackHandler", "track :: event = $event, params = $params")
    }
}
