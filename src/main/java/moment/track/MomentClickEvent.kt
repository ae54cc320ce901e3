/*
 * Builds the "moment_click" analytics event. The MomentEvent base records the title first, then
 * this class's init adds the moment, recommendation and target ids plus the first-moment and
 * real-user flags as properties. setElementContent adds one more property afterwards and returns
 * the same instance, so calls can chain.
 */
package moment.track

import app.common.util.isNullish
import app.log6.LogFacade

/**
 * Moment 点击事件
 *
 */
class MomentClickEvent constructor(
    title: String? = null,
    momentId: String? = null,
    recommendId: String? = null,
    targetId: String? = null,
    daltaviaTargetId: String? = null,
    isFirstMoment: Boolean = false,
    userIsReal: Boolean = true,
    tab: String? = ""
) : MomentEvent("moment_click", title) {
    private val momentClickTitle: String? = title
    private val momentClickMomentId: String? = momentId
    private val momentClickRecommendId: String? = recommendId
    private val momentClickTargetId: String? = targetId
    private val momentClickDaltaviaTargetId: String? = daltaviaTargetId
    private val momentClickIsFirstMoment: Boolean = isFirstMoment
    private val momentClickUserIsReal: Boolean = userIsReal
    private val momentClickTab = tab

    private val TAG: String = MomentClickEvent::class.java.simpleName

    init {
        put("moment_id", momentClickMomentId)
        put("recommend_id", momentClickRecommendId)
        put("target_user_id", momentClickTargetId)
        put("daltavia_target_user_id", momentClickDaltaviaTargetId)
        put("is_first_moment", momentClickIsFirstMoment)
        put("user_is_real", momentClickUserIsReal)
        // The tab key is written only when isNullish reports the value as present, so an absent
        // tab leaves no "tab" property at all.
        if (!isNullish(momentClickTab)) put("tab", momentClickTab)
    }

    fun setElementContent(content: String?): MomentClickEvent {
        LogFacade.info(TAG, "setClickElement :: content = $content")
        // The escaped dollar writes the literal key "$element_content".
        put("\$element_content", content)
        return this
    }
}
