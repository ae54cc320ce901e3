/*
 * Turns headset media-button and audio-becoming-noisy system broadcasts into an app broadcast
 * whose action is this class's full name. It carries an integer "media_key" extra: 1 for play and
 * 2 for pause or noisy. Any non-null intent is re-broadcast, even when no extra was set.
 */
package com.cydanix.media.listener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.KeyEvent

class HeadsetBroadcastReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        val actionName: String = HeadsetBroadcastReceiver::class.java.name
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return
        val action = intent.action

        val mIntent = Intent(actionName)

        if (Intent.ACTION_MEDIA_BUTTON == action) {
            val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                ?: return
            // Only key release is mapped. A key-down event still sends the broadcast, just without
            // "media_key".
            if (event.action == KeyEvent.ACTION_UP) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_MEDIA_PLAY -> {
                        mIntent.putExtra("media_key", 1)
                    }
                    KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                        mIntent.putExtra("media_key", 2)
                    }
                }
            }

        } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == action) {
            // Audio becoming noisy sends the same value as pause (2).
            mIntent.putExtra("media_key", 2)
        }

        context.sendBroadcast(mIntent)
    }
}
