/*
 * Builds the mutual_click_template analytics event from six optional fields. Each field defaults
 * to null, so callers pass only the ones they have, by name.
 */
package app.analytics.event

import analytics.event2.AnalyticsEvent

class MutualClickEvent(
    mutual_object_ID: String? = null,
    mutual_object_type: String? = null,
    mutual_click_type: String? = null,
    attachment_id: String? = null,
    member_attachment_id: String? = null,
    element_content: String? = null
) : AnalyticsEvent(
    name = "mutual_click_template",
) {
    init {
        // Every key is put even when its value is null. How a null value is stored is left to
        // AnalyticsEvent.put.
        put(key = "mutual_object_ID", value = mutual_object_ID)
        put(key = "mutual_object_type", value = mutual_object_type)
        put(key = "mutual_click_type", value = mutual_click_type)
        put(key = "member_attachment_id", value = member_attachment_id)
        put(key = "attachment_id", value = attachment_id)
        put(key = "\$element_content", value = element_content)
    }
}
