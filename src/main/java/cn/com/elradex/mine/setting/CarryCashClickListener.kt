package cn.com.elradex.mine.setting

import android.view.View

/**
 * Set on the task center banner; calls MineCarryCashFragment.createInstance on every click.
 */
object CarryCashClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // 点击进行提现
        AnalyticsUtil.openPage(MineCarryCashFragment.createInstance())
    }
}
