package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean
import com.daltavia.feature.moment.common.bean.MomentComment

/**
 * The body of MomentApi getMomentCommentRoot / getCommentList: one page of first-level comments
 * and, when the page was opened for a comment that is gone, the toast to show (jump_comment_toast).
 */
class MomentCommentRootBean : BaseBean() {

    var comments: List<MomentComment>? = null

    var jump_comment_toast: String? = null
}
