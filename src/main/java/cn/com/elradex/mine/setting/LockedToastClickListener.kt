/*
 * Stateless click handler that shows the same fixed not-yet-unlocked toast on every tap.
 */
package cn.com.elradex.mine.setting

import android.view.View
import feature.profile.mine.common.utils.ext.showToast

object LockedToastClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        showToast("暂未解锁")
    }
}
