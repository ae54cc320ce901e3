/*
 * Stateless click handler that opens a new notification settings page through
 * AnalyticsUtil.openPage on each tap.
 */
package cn.com.elradex.mine.setting

import core.app.common.base.navigation.AnalyticsUtil
import android.view.View

object NotificationSettingClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        //跳转到消息通知设置页面
        AnalyticsUtil.openPage(NotificationSettingFragment.newInstance())
    }
}
