/*
 * A no-argument callback that sets the given view's isPlayingAnimation to false.
 */
package com.cydanix.dranolor.dranolor_api.view

internal class AnimationEndAction(private val view: PublicLiveHeartQuickMatchView) :
    () -> Unit { override fun invoke() { view.isPlayingAnimation = false } }
