package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A friend's comment push: the moment it is on and the comment itself, parsed from the push's id.
 */
class MomentCommentMsgBean : BaseBean() {
    var moment_id: String? = null
    var comment_id: String? = null
}
