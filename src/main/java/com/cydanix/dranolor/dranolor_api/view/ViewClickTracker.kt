/*
 * A clickable colored span without background whose click hands the widget to the Sensors
 * Analytics auto-track helper.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.span.ClickableColorSpanNoBg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 处理点击后神策数据的抛出
 */
class ViewClickTracker(color: Int) : ClickableColorSpanNoBg(color) {

    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        // super.onClick is not called, so only tracking runs on click.
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

}
