package com.daltavia.core.uikit.view.stateview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A AppCompatTextView whose background has a normal and a pressed look, set from code.
 */
open class StateTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val stateBackground = StateBackground(this)

    fun setNormalBackgroundColor(color: Int) {
        stateBackground.normalBackgroundColor = color
        stateBackground.apply()
    }

    fun setPressedBackgroundColor(color: Int) {
        stateBackground.pressedBackgroundColor = color
        stateBackground.apply()
    }

    fun setNormalStrokeColor(color: Int) {
        stateBackground.normalStrokeColor = color
        stateBackground.apply()
    }

    fun setNormalStrokeWidth(width: Int) {
        stateBackground.normalStrokeWidth = width
        stateBackground.apply()
    }

    fun setPressedStrokeColor(color: Int) {
        stateBackground.pressedStrokeColor = color
        stateBackground.apply()
    }

    fun setPressedStrokeWidth(width: Int) {
        stateBackground.pressedStrokeWidth = width
        stateBackground.apply()
    }

    fun setStateStrokeColor(color: Int) {
        setNormalStrokeColor(color)
    }

    fun setStateStrokeWidth(width: Int) {
        setNormalStrokeWidth(width)
    }

    /** Stroke colours of the normal, pressed and disabled looks; the disabled look uses the normal one. */
    fun setStateStrokeColor(normal: Int, pressed: Int, unable: Int) {
        setNormalStrokeColor(normal)
        setPressedStrokeColor(pressed)
    }

    /** Stroke widths of the normal, pressed and disabled looks; the disabled look uses the normal one. */
    fun setStateStrokeWidth(normal: Int, pressed: Int, unable: Int) {
        stateBackground.normalStrokeWidth = normal
        stateBackground.pressedStrokeWidth = pressed
        stateBackground.apply()
    }

    fun setRound(round: Boolean) {
        stateBackground.round = round
        stateBackground.apply()
    }

    fun setRadius(radius: Float) {
        stateBackground.radius = radius
        stateBackground.apply()
    }
}
