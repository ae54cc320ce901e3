package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The number of unread reply notifications (MomentApi getUnreadNotificationCount).
 */
class ReplyNotificationUnReadCount : BaseBean() {
    var count: Int? = null
}
