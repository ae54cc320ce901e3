/*
 * Shared click listener that closes the current fragment through AnalyticsUtil.finishFragment.
 */
package cn.com.elradex.mine.editInfo

import android.view.View

import core.app.common.base.navigation.AnalyticsUtil
object CloseClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsUtil.finishFragment()
    }

}
