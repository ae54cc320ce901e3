/*
 * A LinearLayout styled through StateBackground. Each setter stores values and calls apply, which
 * replaces the background with new normal and pressed shapes. Unlike its sibling classes, it can
 * also set per-corner radii, and the two radius setters must clear each other's effect as
 * described below.
 */
package com.daltavia.core.uikit.view.stateview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A LinearLayout whose background has a normal and a pressed look, set from code.
 */
open class StateLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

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

    /**
     * Only the normal colour changes; the pressed shape follows it while no pressed colour is set.
     */
    fun setStateStrokeColor(color: Int) {
        setNormalStrokeColor(color)
    }

    fun setStateStrokeWidth(width: Int) {
        setNormalStrokeWidth(width)
    }

    /** Normal, pressed and disabled widths; this background draws no disabled state. */
    fun setStateStrokeWidth(normal: Int, pressed: Int, unable: Int) {
        // Both widths are stored before one apply, so the background is rebuilt only once.
        stateBackground.normalStrokeWidth = normal
        stateBackground.pressedStrokeWidth = pressed
        stateBackground.apply()
    }

    /** Normal, pressed and disabled colours; this background draws no disabled state. */
    fun setStateStrokeColor(normal: Int, pressed: Int, unable: Int) {
        stateBackground.normalStrokeColor = normal
        stateBackground.pressedStrokeColor = pressed
        stateBackground.apply()
    }

    fun setRadius(radius: Float) {
        stateBackground.radius = radius
        // Any per-corner radii are cleared, because StateBackground prefers radii over radius.
        // Without this, a single radius set after setRadius(FloatArray) would never show.
        stateBackground.radii = null
        stateBackground.apply()
    }

    /**
     * Expects eight values, an x and a y radius per corner, starting top-left and going clockwise,
     * as GradientDrawable.setCornerRadii reads them.
     */
    fun setRadius(radii: FloatArray) {
        stateBackground.radii = radii
        stateBackground.apply()
    }
}
