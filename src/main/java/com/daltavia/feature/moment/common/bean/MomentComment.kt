/*
 * A comment on a moment that can hold replies of its own type in level_two, which gives a
 * two-level thread. Counts, like state and author flags sit beside local display state such as
 * expansion, highlight and button texts. It is Serializable, so writing one out needs every field
 * value it reaches to be serializable too.
 */
package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean
import java.io.Serializable

class MomentComment : BaseBean(), Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps serialized comments readable after compatible changes to
         * the class.
         */
        private const val serialVersionUID = 1L
    }

    var id: String? = ""
    var moment_id: String? = null
    var member: MomentMember? = null
    var created_at: String? = null
    var content: String? = null
    var parent_id: String? = ""
    var is_like: Boolean = false
    var like_count: Int = 0

    var comment_count: Int = 0

    var sub_comment_count: Int = 0

    var has_more: Boolean = false

    var allow_delete: Boolean = false
    /**
     * Reply comments nest here, and each reply is itself a MomentComment.
     */
    var level_two: ArrayList<MomentComment>? = null

    var replied_member: MomentMember? = null

    var isExpand = false
    var hot = false

    var isOneLevel = false

    // 是否是楼主点赞
    var moment_author_like: Boolean = false

    // 是否楼主评论
    var commented_by_moment_author: Boolean = false

    // 是否是已加载第一页二级评论
    var isLoadMoreFirstPage: Boolean = false

    // 是否是我刚刚发送的评论
    var isSentSubComment: Boolean = false
    var moreCommentBtnText: String? = null
    var putAwayBtnText: String? = null

    // 是否显示高亮
    var showHighlight: Boolean = false
}
