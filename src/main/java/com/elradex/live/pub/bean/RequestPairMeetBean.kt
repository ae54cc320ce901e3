/*
 * Carries the arguments of a pair-meet request; avatarUrl and coinType default to null and zero.
 */
package com.elradex.live.pub.bean

import com.daltavia.core.common.bean.BaseBean

class RequestPairMeetBean(
    var mode: Int,
    var action: Int,
    var targetId: String?,
    var source: Int?,
    var avatarUrl: String? = null,
    var coinType: Int = 0
) : BaseBean()
