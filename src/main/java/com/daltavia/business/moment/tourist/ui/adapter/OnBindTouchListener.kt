/*
 * Forwards each touch on a view to an optional GestureDetector; with no detector, or when the
 * detector does not handle the event, the touch is reported as not consumed.
 */
package com.daltavia.business.moment.tourist.ui.adapter

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class OnBindTouchListener(private val gd: GestureDetector?) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return gd?.onTouchEvent(event) ?: false
    }
}
