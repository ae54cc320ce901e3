/*
 * Adapts the view's bindUnlockCardInfo call into a zero-argument function object.
 */
package com.cydanix.dranolor.dranolor_api.view

class BindUnlockCardInfoAction(
    private val view: PublicLiveHeartQuickMatchView
) : Function0<Unit> {

    override fun invoke() {
        view.bindUnlockCardInfo()
    }
}
