package com.daltavia.business.moment.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.feature.moment.common.bean.MomentComment

/**
 * One entry of the reply and like notifications (MomentApi getNotifications and
 * getLikeNotifications): who acted, on what (meta_type), what to show at its end (extra_type with
 * extra_content) and where a tap leads (jump_type with jump_id).
 */
class ReplyNotification : BaseBean() {

    /** What the notification is about. */
    enum class MetaType {
        MOMENT_LIKE,
        MOMENT_COMMENT,
        MOMENT_COMMENT_LIKE,
        FRIEND_REQUEST,
        SMALL_TEAMS_REQUEST
    }

    /** How extra_content is shown at the end of the row. */
    enum class ExtraType {
        TEXT,
        IMAGE,
        VIDEO
    }

    /** What a tap on the row opens; jump_id names it. */
    enum class JumpType {
        MOMENT,
        MOMENT_COMMENT
    }

    var id: String? = null

    /** The id paging the like notifications continues from. */
    var meta_id: String? = null

    var meta_type: MetaType? = null

    var extra_type: ExtraType? = null

    var extra_content: String? = null

    var jump_type: JumpType? = null

    var jump_id: String? = null

    var member: Member? = null

    var moment_comment: MomentComment? = null

    var content: String? = null

    var content_category: Int? = null

    var created_at: String? = null

    var is_read: Boolean = false

    var like_peoples: Int? = null

    var like_nicknames: String? = null

    var isZenraRio: Boolean? = null
}
