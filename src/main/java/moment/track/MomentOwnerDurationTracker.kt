/*
 * At construction, writes the title, moment id, target user and same-city flag into the supplied
 * DurationEvent; later assignments to isSameCity don't reach the event.
 */
package moment.track

import analytics.event2.DurationEvent

class MomentOwnerDurationTracker constructor(
    val durationEvent: DurationEvent,
    private val title: String?,
    private val momentId: String?,
    private val targetUserId: String?,
    var isSameCity: Boolean
) {

    init {
        durationEvent.put("\$title", title)
        durationEvent.put("moment_id", momentId)
        durationEvent.put("target_user_id", targetUserId)
        durationEvent.put("is_same_city", isSameCity)
    }
}
