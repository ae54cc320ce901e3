/*
 * A clickable text span that runs the given action on click and then reports the view to the
 * Sensors Data auto-track helper. When drawn, it keeps the link color that ClickableSpan applies
 * but removes the underline and any shadow.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 地址：com.cydanix.dranolor.dranolor_api.adapter.InvokeClickableSpan
 */
class InvokeClickableSpan(private val action: () -> Unit): ClickableSpan() {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        action.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}
