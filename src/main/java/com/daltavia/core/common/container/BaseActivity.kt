/*
 * Activity base that can report page views and time on screen. onResume restarts a per-instance
 * duration timer and may send an AppPageView event. onPause turns that timer into an event titled
 * with getName() and logs it. The four open AutoTrackable methods decide what is sent, and both
 * paths need a non-blank name.
 */
package com.daltavia.core.common.container

import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import analytics.event2.DurationEvent
import app.analytics3.AnalyticsSdk
import tracking.AnalyticsService
import com.daltavia.core.common.container.AutoTrackable.AutoTrackHelper
import java.util.concurrent.TimeUnit

open class BaseActivity : AppCompatActivity(), AutoTrackable {
  private val TAG = javaClass.simpleName

  /**
   * One timer per activity instance, restarted in onResume so that each onPause measures only the
   * latest visible stretch.
   */
  private val internalDurationEvent = DurationEvent("screen_stay_duration", "duration", TimeUnit.SECONDS.toMillis(1))

  override fun onResume() {
    super.onResume()

    if (autoTrackExposeDuration()) {
      internalDurationEvent.restartTimer()
    }

    if (autoTrackExpose()) {
      val name = getName()
      if (null != name && !name.isBlank()) {
        val helper: AnalyticsTracker? = AnalyticsSdk.getService(AnalyticsService::class.java)
        if (helper != null) {
          val event = AnalyticsEvent("AppPageView")
          // The escaped dollar sign keeps the key as the literal text $title rather than a string
          // template.
          event.put("\$title", getName())
          helper.handleEvent(event)
        }
      }
    }
  }

  override fun onPause() {
    super.onPause()

    if (autoTrackExposeDuration()) {
      val name = getName()
      if (null != name && !name.isBlank()) {
        val helper: AnalyticsTracker? = AnalyticsSdk.getService(AnalyticsService::class.java)
        if (helper != null) {
          val event = internalDurationEvent.trackDuration()
          event.put("\$title", getName())
          helper.handleEvent(event)
        }

        // This log line runs even when the analytics service is missing.
        core.logger.i(
          TAG,
          "onPause :: track expose duration(BaseActivity) : duration = " + internalDurationEvent.duration + "s"
        )
      }
    }
  }

  // -----------------------------------------------------------------------------------------
  // AutoTrackable Start

  open fun autoTrackExpose(): Boolean {
    return AutoTrackHelper.isAutoTrackExpose(this)
  }

  open fun autoTrackExposeDuration(): Boolean {
    return AutoTrackHelper.isAutoTrackExposeDuration(this)
  }

  open fun getModuleName(): String? {
    return AutoTrackHelper.getModuleName(this)
  }

  open fun getName(): String? {
    return AutoTrackHelper.getName(this)
  }
  // AutoTrackable End
}
