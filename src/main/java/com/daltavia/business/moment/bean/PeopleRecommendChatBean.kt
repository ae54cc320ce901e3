package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Unreplied recommended chats: show_alert asks for the "many unread messages" reminder.
 */
class PeopleRecommendChatBean : BaseBean() {
    var show_alert: Boolean? = null
    var count: Int? = null
    /** The chat opened with the recommended person. */
    var chat_id: String? = null
}
