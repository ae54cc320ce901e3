/*
 * Builds the "moment_expose" analytics event. Unlike the click event, every constructor argument
 * is required and tab is a non-null String. The base puts the title first, then this init adds the
 * moment, recommendation and target ids and the two boolean flags.
 */
package moment.track

import app.common.util.isNullish

/**
 * Moment 曝光事件
 *
 */
class MomentExposeEvent constructor(
    title: String?,
    momentId: String?,
    recommendId: String?,
    targetId: String?,
    daltaviaTargetId: String?,
    isFirstMoment: Boolean,
    userIsReal: Boolean,
    tab: String
) :
    MomentEvent(
        "moment_expose",
        title
    ) {
    private val momentExposeTitle: String? = title
    private val momentExposeMomentId: String? = momentId
    private val momentExposeRecommendId: String? = recommendId
    private val momentExposeTargetId: String? = targetId
    private val momentExposeDaltaviaTargetId: String? = daltaviaTargetId
    private val momentExposeIsFirstMoment: Boolean = isFirstMoment
    private val momentExposeUserIsReal: Boolean = userIsReal
    private val momentExposeTab = tab

    init {
        put("moment_id", momentExposeMomentId)
        put("recommend_id", momentExposeRecommendId)
        put("target_user_id", momentExposeTargetId)
        put("daltavia_target_user_id", momentExposeDaltaviaTargetId)
        put("is_first_moment", momentExposeIsFirstMoment)
        put("user_is_real", momentExposeUserIsReal)
        // tab still passes through isNullish, so a value it judges empty adds no "tab" key.
        if (!isNullish(momentExposeTab)) put("tab", momentExposeTab)
    }
}
