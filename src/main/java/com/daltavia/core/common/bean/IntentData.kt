/*
 * Carries launch data: its source, an optional page to jump to, one or several ids and an initial
 * tab.
 */
package com.daltavia.core.common.bean

import lib.core.common.base.bean.AutoJumpPage
import com.daltavia.core.common.bean.BaseBean
import lib.core.common.base.bean.TabIndex

class IntentData : BaseBean() {
    companion object {
        const val FROM_OTHER = 0
        const val FROM_CLICK_NOTIFICATION: Int = 1
    }

    var from = 0

    var autoJumpPage: AutoJumpPage? = null

    var id: String? = null

    var ids: ArrayList<String>? = null

    var tabInitIndex: TabIndex? = null

    /**
     * True only when from matches type; from defaults to FROM_OTHER, which is 0.
     */
    fun checkFrom(type: Int) = from == type
}
