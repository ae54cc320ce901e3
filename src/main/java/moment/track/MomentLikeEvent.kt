/*
 * Builds the "liking_moment" analytics event. Its property keys use liking_ prefixes in place of
 * the click event's moment_id and target_user_id names. Every argument defaults to null except
 * tab, which defaults to an empty string.
 */
package moment.track

import app.common.util.isNullish

/**
 * Moment 点赞事件
 *
 */
class MomentLikeEvent constructor(
    title: String? = null,
    momentId: String? = null,
    recommendId: String? = null,
    targetId: String? = null,
    daltaviaTargetId: String? = null,
    likeType: String? = null,
    tab: String? = ""
) :
    MomentEvent(
        "liking_moment",
        title
    ) {
    private val likingMomentTitle: String? = title
    private val likingMomentMomentId: String? = momentId
    private val likingMomentRecommendId: String? = recommendId
    private val likingMomentTargetId: String? = targetId
    private val likingMomentDaltaviaTargetId: String? = daltaviaTargetId
    private val likingMomentType: String? = likeType
    private var likingMomentTab = tab

    init {
        put("liking_moment_id", likingMomentMomentId)
        put("recommend_id", likingMomentRecommendId)
        put("liking_moment_owner_id", likingMomentTargetId)
        put("liking_moment_daltavia_owner_id", likingMomentDaltaviaTargetId)
        // likeType is recorded as given, null included, while tab goes through the isNullish check
        // below.
        put("liking_type", likingMomentType)
        if (!isNullish(likingMomentTab)) put("tab", likingMomentTab)
    }
}
