package app.auth.model

import analytics.event2.AnalyticsEvent

/**
 * Tracked each time the auth input page comes to the front, beside InputInfo and SubmitInfo.
 */
class ResumeInfo : AnalyticsEvent("resume_info")
