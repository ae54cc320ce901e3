/*
 * Builds the "unliking_moment" analytics event, which mirrors the like event with unliking_ key
 * prefixes but has no like type. Every argument is optional. The base puts the title first, and
 * this init adds the moment, recommendation and owner ids.
 */
package moment.track

import app.common.util.isNullish

/**
 * Moment 取消点赞事件
 *
 */
class MomentUnlikeEvent constructor(
    title: String? = null,
    momentId: String? = null,
    recommendId: String? = null,
    targetId: String? = null,
    daltaviaTargetId: String? = null,
    tab: String? = ""
) :
    MomentEvent(
        "unliking_moment",
        title
    ) {
    private val unlikingMomentTitle: String? = title
    private val unlikingMomentMomentId: String? = momentId
    private val unlikingMomentRecommendId: String? = recommendId
    private val unlikingMomentTargetId: String? = targetId
    private var unlikingMomentDaltaviaTargetId: String? = daltaviaTargetId
    private var unlikingMomentTab = tab

    init {
        put("unliking_moment_id", unlikingMomentMomentId)
        put("recommend_id", unlikingMomentRecommendId)
        put("unliking_moment_owner_id", unlikingMomentTargetId)
        put("unliking_moment_daltavia_owner_id", unlikingMomentDaltaviaTargetId)
        // With the default empty tab, whether a "tab" key appears depends on isNullish.
        if (!isNullish(unlikingMomentTab)) put("tab", unlikingMomentTab)
    }
}
