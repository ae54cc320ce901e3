/*
 * Singleton click handler used as a back button: it first calls AnalyticsUtil.goBack(), then
 * reports the tapped view to the Sensors Data click tracker.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import core.app.common.base.navigation.AnalyticsUtil
object BackClickListener : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        AnalyticsUtil.goBack()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
