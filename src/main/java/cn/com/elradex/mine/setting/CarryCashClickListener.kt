/*
 * Stateless click handler that opens a new cash-withdrawal page through AnalyticsUtil.openPage;
 * the task center banner uses it.
 */
package cn.com.elradex.mine.setting

import core.app.common.base.navigation.AnalyticsUtil
import android.view.View

object CarryCashClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // 点击进行提现
        AnalyticsUtil.openPage(MineCarryCashFragment.newInstance())
    }
}
