/*
 * Stateless click handler that opens a new account-security page through AnalyticsUtil.openPage on
 * every tap.
 */
package cn.com.elradex.mine.setting

import core.app.common.base.navigation.AnalyticsUtil
import android.view.View

object AccountSafeClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        //点击账号安全
        AnalyticsUtil.openPage(MineAccountSafeFragment.newInstance())
    }
}
