/*
 * Runnable that paints the given layout white when run, which ends the timed highlight; a null
 * layout makes it do nothing.
 */
package com.daltavia.business.moment.ui.adapter

import android.graphics.Color
import android.widget.RelativeLayout

class ResetBackgroundTask(private val rl: RelativeLayout?) :Runnable {
    override fun run() {
        rl?.setBackgroundColor(
            (Color.parseColor("#FFFFFF"))
        )
    }
}
