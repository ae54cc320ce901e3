/*
 * Stateless click handler that pops the current page via AnalyticsUtil; the task center back arrow
 * uses it.
 */
package cn.com.elradex.mine.setting

import core.app.common.base.navigation.AnalyticsUtil
import android.view.View

object TaskCenterBackClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        AnalyticsUtil.popPage()
    }
}
