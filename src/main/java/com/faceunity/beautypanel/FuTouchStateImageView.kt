package com.faceunity.beautypanel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image that hands each of its touches to a listener (the compare button: held down it shows the
 * preview without beauty); without a listener it touches like any image.
 */
class FuTouchStateImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun interface OnTouchStateListener {
        fun onTouchStateChanged(view: View?, event: MotionEvent?): Boolean
    }

    private var onTouchStateListener: OnTouchStateListener? = null

    fun setOnTouchStateListener(listener: OnTouchStateListener?) {
        onTouchStateListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return onTouchStateListener?.onTouchStateChanged(this, event) ?: super.onTouchEvent(event)
    }
}
