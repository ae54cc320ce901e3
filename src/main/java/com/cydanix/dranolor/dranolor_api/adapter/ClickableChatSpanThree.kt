/*
 * A clickable span in the given color whose tap only reports the tapped view to the analytics
 * helper.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import app.span.ClickableColorSpanNoBg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ClickableChatSpanThree(color: Int) : ClickableColorSpanNoBg(color) {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        // Tapping records a view-click event and runs no other action.
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }
}
