/*
 * Sends an app_click analytics event for the intimate wall when the pager settles on page index 1.
 * Scroll callbacks do nothing.
 */
package com.cydanix.member.api.fragment

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import androidx.viewpager.widget.ViewPager
import app.analytics3.AnalyticsSdk

class MomentsPageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        if (position == 1) {
            // No event is built or sent when the SDK returns no tracker service.
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.let { analyticsTracker ->
                val event = AnalyticsEvent("app_click")
                // The escaped dollar keeps $title as a literal key instead of a string template.
                event.put("\$title", "my_page")
                event.put("\$element_content", "intimate_wall")
                analyticsTracker.handleEvent(event)
            }
        }
    }
}
