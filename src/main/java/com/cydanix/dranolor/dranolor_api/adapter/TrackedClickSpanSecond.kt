/*
 * This span behaves the same as TrackedClickSpan: a click only passes the widget to the Sensors
 * Data auto-track helper.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.span.ClickableColorSpanNoBg

/** 带埋点的点击 span。 */
internal class TrackedClickSpanSecond(color: Int) : ClickableColorSpanNoBg(color) {
  @SensorsDataInstrumented
  override fun onClick(widget: View) {
    // The parent's onClick is never invoked here, so tracking is the only thing a click does.
    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
  }
}
