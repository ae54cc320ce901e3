/*
 * Because it is a PermissionApi, this type can be passed to AnalyticsRegistry.get.
 */
package app.track

import app.core.log.PermissionApi
import app.track.handler.DefaultTrackHandler

/**
 * 埋点服务：登录/登出时切换用户，隐私同意后挂上事件处理器。
 */
interface TrackService : PermissionApi {
    fun login(uid: String)

    fun logout()

    fun addHandler(handler: DefaultTrackHandler)
}
