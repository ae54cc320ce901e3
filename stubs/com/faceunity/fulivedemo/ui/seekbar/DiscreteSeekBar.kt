// Stand-in for the FaceUnity demo's discrete seek bar (vendor SDK not on Maven Central): the
// platform seek bar, whose moves reach one listener with their value and whether the user made them.
package com.faceunity.fulivedemo.ui.seekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

class DiscreteSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs) {

    interface OnSimpleProgressChangeListener {
        fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean)
    }

    fun setOnProgressChangeListener(listener: OnSimpleProgressChangeListener?) {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                listener?.onProgressChanged(this@DiscreteSeekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }
}
