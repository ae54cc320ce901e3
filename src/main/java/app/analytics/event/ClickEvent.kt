/*
 * Builds the AppClickEvent analytics event. The element content is always recorded. Title and
 * description are added only when isNullish reports false, and target_user_id only when a target
 * id is non-null.
 */
package app.analytics.event

import analytics.event2.AnalyticsEvent
import app.common.util.isNullish

class ClickEvent(
    element: String,
    title: String?,
    desc: String?,
    targetId: String?,
) : AnalyticsEvent(
    name = "AppClickEvent",
) {
    init {
        if (!title.isNullish()) {
            put(key = "\$title", value = title)
        }
        put(key = "\$element_content", value = element)
        targetId?.let {
            put(key = "target_user_id", value = it)
        }
        if (!desc.isNullish()) {
            put(key = "desc", value = desc)
        }
    }

    /**
     * Secondary constructor for clicks with no target user. It passes null, so target_user_id is
     * left out.
     */
    constructor(
        element: String,
        title: String? = null,
        desc: String? = null,
    ) : this(element, title, desc, null)
}
