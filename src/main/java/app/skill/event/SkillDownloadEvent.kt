package app.skill.event

import analytics.event2.AnalyticsEvent

/**
 * Reports one step (download, unzip, delete) of a skill resource and whether it succeeded.
 */
class SkillDownloadEvent(
    skillId: String?,
    content: String,
    success: Boolean,
    message: String?,
    url: String?,
    filePaths: String?
) : AnalyticsEvent("skill_res_download", false) {
    init {
        put("skill_id", skillId)
        put("content", content)
        put("is_success", success)
        put("message", message)
        put("url", url)
        put("file_paths", filePaths)
    }
}
