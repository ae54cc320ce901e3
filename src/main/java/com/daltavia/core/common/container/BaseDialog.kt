/*
 * Dialog base that mirrors BaseActivity's tracking, with show and dismiss as the bounds. show
 * restarts the duration timer and may send a popup exposure event. dismiss turns the timer into a
 * duration event titled with getName() and logs it. Subclasses opt in by overriding the
 * AutoTrackable methods and may override dialogPosition.
 */
package com.daltavia.core.common.container

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import analytics.AnalyticsTracker
import analytics.event2.DurationEvent
import analytics.event2.PopupEvent
import analytics.event2.PopupExposeEvent
import app.analytics3.AnalyticsSdk
import app.option.Alignment
import tracking.AnalyticsService
import com.daltavia.core.common.container.AutoTrackable.AutoTrackHelper
import java.util.concurrent.TimeUnit

open class BaseDialog : AlertDialog, AutoTrackable {
  private val TAG = javaClass.simpleName

  private val internalDurationEvent = DurationEvent("screen_stay_duration", "duration", TimeUnit.SECONDS.toMillis(1))

  // region Constructors
  constructor(context: Context, @StyleRes themeResId: Int) : super(context, themeResId)

  /**
   * Default arguments let Kotlin callers pass only a context; there is no JvmOverloads, so Java
   * callers must give all three arguments.
   */
  constructor(
    context: Context,
    cancelable: Boolean = true,
    onCancelListener: DialogInterface.OnCancelListener? = null
  ) : super(context, cancelable, onCancelListener)
  // endregion

  override fun show() {
    super.show()

    if (autoTrackExposeDuration()) {
      internalDurationEvent.restartTimer()
    }

    if (autoTrackExpose()) {
      // 通用弹层类型的弹层曝光
      val helper: AnalyticsTracker? = AnalyticsSdk.getService(AnalyticsService::class.java)
      if (helper != null) {
        // Here the title is set without the non-blank name check that dismiss applies.
        val event = PopupExposeEvent()
        event.title(getName())
        helper.handleEvent(event)
      }
    }
  }

  override fun dismiss() {
    super.dismiss()

    if (autoTrackExposeDuration()) {
      val name = getName()
      if (null != name && !name.isBlank()) {
        val helper: AnalyticsTracker? = AnalyticsSdk.getService(AnalyticsService::class.java)
        if (helper != null) {
          // trackDuration measures from the restartTimer call in show.
          val event = internalDurationEvent.trackDuration()
          event.put("\$title", getName())
          helper.handleEvent(event)
        }

        // This log line runs even when the analytics service is absent.
        core.logger.i(
          TAG,
          "dismiss :: track expose duration(BaseDialog) : duration = " + internalDurationEvent.duration + "s"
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

  open fun dialogPosition(): Alignment {
    // Subclasses override this to report another Alignment.
    return Alignment.CENTER
  }
}
