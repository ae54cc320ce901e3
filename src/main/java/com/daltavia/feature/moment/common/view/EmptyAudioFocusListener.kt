/*
 * A single shared audio-focus listener that ignores every focus change.
 */
package com.daltavia.feature.moment.common.view

import android.media.AudioManager

/**
 * 空监听
 */
object EmptyAudioFocusListener : AudioManager.OnAudioFocusChangeListener {
    /**
     * Gains and losses are both dropped, so playback is never paused or ducked.
     */
    override fun onAudioFocusChange(focusChange: Int) {}
}
