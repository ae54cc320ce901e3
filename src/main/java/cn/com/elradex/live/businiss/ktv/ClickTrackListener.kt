/*
 * A single shared listener instance forwards each view click it receives to Sensors Data's
 * auto-track helper.
 */
package cn.com.elradex.live.businiss.ktv

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

// 仅上报点击，不做其他处理
object ClickTrackListener : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
