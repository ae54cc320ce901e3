/*
 * Adds moment context to a DurationEvent that the caller supplies. Construction writes the title,
 * the moment ids and three flags straight into that event, so the caller's event changes as a side
 * effect. The durationEvent property exposes the event afterwards.
 */
package moment.track

import analytics.event2.DurationEvent

class MomentDurationEvent constructor(
    val durationEvent: DurationEvent,
    private val title: String? = null,
    private val momentId: String? = null,
    private val recommendId: String? = null,
    private val targetId: String? = null,
    private val daltaviaTargetId: String? = null,
    private val isFirstMoment: Boolean = false,
    private val userIsReal: Boolean = true,
    private val isSameCity: Boolean = false
) {
    init {
        durationEvent.put("\$title", title)
        durationEvent.put("moment_id", momentId)
        durationEvent.put("recommend_id", recommendId)
        durationEvent.put("target_user_id", targetId)
        durationEvent.put("daltavia_target_user_id", daltaviaTargetId)
        durationEvent.put("is_first_moment", isFirstMoment)
        durationEvent.put("user_is_real", userIsReal)
        // is_same_city is written as false when the caller omits it.
        durationEvent.put("is_same_city", isSameCity)
    }
}
