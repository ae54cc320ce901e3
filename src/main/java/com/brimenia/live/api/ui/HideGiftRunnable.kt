/*
 * Fades the gift label on the call screen to fully transparent over 200 ms with a linear curve,
 * once per run.
 */
package com.brimenia.live.api.ui

import android.view.animation.LinearInterpolator
import com.brimenia.live_api.databinding.LiveCallVideoFragmentLayoutBinding

class HideGiftRunnable(private val binding: LiveCallVideoFragmentLayoutBinding) : Runnable {

    override fun run() {
        binding.gift.animate().setInterpolator(LinearInterpolator()).alpha(0f).setDuration(200)
            .start()

    }
}
