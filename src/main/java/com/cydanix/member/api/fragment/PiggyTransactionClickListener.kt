/*
 * Routes to the piggy transaction tab screen on each click that NoDoubleClickListener passes
 * through.
 */
package com.cydanix.member.api.fragment

import android.view.View
import router.Router
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PiggyTransactionClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        Router.buildRoute("/piggy/transaction/tab").build()
    }
}
