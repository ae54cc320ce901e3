package tracking

import analytics.AnalyticsTracker

/**
 * The analytics service that pages look up from the SDK's registered services to report page views
 * and stay durations.
 */
interface AnalyticsService : AnalyticsTracker
