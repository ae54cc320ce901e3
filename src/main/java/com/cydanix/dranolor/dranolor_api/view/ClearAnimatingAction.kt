/*
 * Callback that marks the quick-match view as no longer playing an animation.
 */
package com.cydanix.dranolor.dranolor_api.view

class ClearAnimatingAction(private val view: PublicLiveHeartQuickMatchView) : () -> Unit {
    override fun invoke() {
        view.isPlayingAnimation = false
    }
}
