package com.fennevik.ai.friend.api.request

import com.daltavia.core.common.bean.BaseBean

/** Body of the AI message feedback request: the message id and the chosen feedback codes. */
class ParamFeedback : BaseBean() {
    var id: Long? = null
    var type: Array<Int?>? = null
}
