package com.daltavia.core.analysis.behavior

/**
 * One user-behaviour event as BehaviorTrackService reports it (serialized to JSON): who and when
 * (set by the service), then the scene, page, target and room fields the caller's block fills in.
 */
class BehaviorEventDto {
    var startTime: String? = null
    var ds: String? = null
    var memberId: String? = null
    var memberSex: Int = 0
    var osType: String? = null
    var apiAppVersion: String? = null
    var recomId: String? = null

    var event: String? = null
    var name: String? = null
    var title: String? = null
    var scene: String? = null
    var pageName: String? = null
    var pageType: String? = null
    var operationType: String? = null
    var clickType: String? = null
    var element_content: String? = null
    var targetId: String? = null
    var targetSex: Int? = null
    var targetPostId: String? = null
    var roomId: Any? = null
    var roomType: String? = null
    var micOn: Int? = null
    var page: Int? = null
    var index: Int? = null
    var position: Int? = null
    var status: Int? = null
    var unreadCount: Int? = null

    /** Sets the clicked element's content, the form the click blocks write it in. */
    fun element_content(content: String?) {
        element_content = content
    }
}
