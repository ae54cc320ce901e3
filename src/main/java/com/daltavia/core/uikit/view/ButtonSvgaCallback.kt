/*
 * Relays the end of an SVGA animation to the owning UiKitSvgaEffectButton so it can swap in its
 * after-icon; the other callbacks do nothing.
 */
package com.daltavia.core.uikit.view

import app.refresh.LoggerProvider
import com.opensource.svgaplayer.SVGACallback

class ButtonSvgaCallback(button: UiKitSvgaEffectButton) : SVGACallback {

    private val button = button

    override fun onFinished() {
        LoggerProvider.logger.i(button.TAG, "SVGAAnimationCallback -> onFinished ::")
        button.showAfterScaleAnimation()
    }

    override fun onPause() {}

    override fun onRepeat() {}

    override fun onStep(i: Int, v: Double) {}
}
