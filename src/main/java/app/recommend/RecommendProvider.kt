package app.recommend

import android.content.Context
import analytics.event2.AnalyticsEvent
import app.core.log.PermissionApi

interface RecommendProvider: PermissionApi {
    fun getRecommendContext(event: AnalyticsEvent?): String?

    object RecommendProviderDefaults {
        fun onAttach(target: RecommendProvider, context: Context?) {
            PermissionApi.PermissionApiDefaults.attach(target, context)
        }

        // Forwards to start rather than to a release step; the implementation calls it from its
        // own start override.
        fun onRelease(target: RecommendProvider) {
            PermissionApi.PermissionApiDefaults.start(target)
        }
    }
}
