/*
 * Builds the "reply_or_comment" analytics event for a moment. The base records the title, then
 * this init adds the moment id, the recommendation id and both owner ids under reply_or_comment_
 * keys, with no boolean flags.
 */
package moment.track

import app.common.util.isNullish

/**
 * Moment 回复或者评论事件
 *
 */
class ReplyOrCommentEvent constructor(
    title: String? = null,
    momentId: String? = null,
    recommendId: String? = null,
    targetId: String? = null,
    daltaviaTargetId: String? = null,
    tab: String? = ""
) :
    MomentEvent(
        "reply_or_comment",
        title
    ) {
    private val replyOrCommentTitle: String? = title
    private val replyOrCommentMomentId: String? = momentId
    private val replyOrCommentRecommendId: String? = recommendId
    private val replyOrCommentTargetId: String? = targetId
    private val replyOrCommentDaltaviaTargetId: String? = daltaviaTargetId
    private val replyOrCommentTab = tab

    init {
        put("reply_or_comment_moment_id", replyOrCommentMomentId)
        put("recommend_id", replyOrCommentRecommendId)
        put("reply_or_comment_owner_id", replyOrCommentTargetId)
        put("reply_or_comment_daltavia_owner_id", replyOrCommentDaltaviaTargetId)
        // The tab property appears only when isNullish judges the tab value present.
        if (!isNullish(replyOrCommentTab)) put("tab", replyOrCommentTab)
    }
}
