/*
 * Draws text in the supplied color through ClickableColorSpanNoBg. The click handler only reports
 * the widget to the Sensors Data auto-track helper and performs no other work.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import app.span.ClickableColorSpanNoBg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 地址：com.cydanix.dranolor.dranolor_api.adapter.ColorLinkSpanTwo
 */
class ColorLinkSpanTwo : ClickableColorSpanNoBg {
    constructor(color: Int) : super(color) {}

    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }
}
