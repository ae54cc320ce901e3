/*
 * A color span whose click only passes the widget to the Sensors Data auto-track helper.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.span.ClickableColorSpanNoBg

/** 带埋点的点击 span。 */
internal class TrackedClickSpan(color: Int) : ClickableColorSpanNoBg(color) {
  @SensorsDataInstrumented
  override fun onClick(widget: View) {
    // super.onClick is not called, so this tracking call replaces whatever click behavior
    // ClickableColorSpanNoBg has.
    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
  }
}
