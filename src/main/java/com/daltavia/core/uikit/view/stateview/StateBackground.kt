package com.daltavia.core.uikit.view.stateview

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

/**
 * The background the state views draw: a rounded shape for the normal state and one for the
 * pressed (and selected) state, each with its own fill and stroke.
 */
class StateBackground(private val view: View) {
    var normalBackgroundColor = Color.TRANSPARENT
    var pressedBackgroundColor: Int? = null
    var normalStrokeColor = Color.TRANSPARENT
    var normalStrokeWidth = 0
    var pressedStrokeColor: Int? = null
    var pressedStrokeWidth: Int? = null
    var radius = 0f
    /** Per-corner radii (top-left, top-right, bottom-right, bottom-left, x and y each); wins over radius when set. */
    var radii: FloatArray? = null
    /** Fully rounded ends (a pill or circle): wins over radius and radii. */
    var round = false

    private fun shape(fill: Int, strokeWidth: Int, strokeColor: Int) = GradientDrawable().apply {
        setColor(fill)
        val corners = radii
        // GradientDrawable clamps a corner radius to half the shorter side, so a huge one gives round ends.
        if (round) cornerRadius = 10000f else if (corners != null) cornerRadii = corners else cornerRadius = radius
        if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
    }

    fun apply() {
        val normal = shape(normalBackgroundColor, normalStrokeWidth, normalStrokeColor)
        val pressed = shape(
            pressedBackgroundColor ?: normalBackgroundColor,
            pressedStrokeWidth ?: normalStrokeWidth,
            pressedStrokeColor ?: normalStrokeColor
        )
        val states = StateListDrawable()
        states.addState(intArrayOf(android.R.attr.state_pressed), pressed)
        states.addState(intArrayOf(android.R.attr.state_selected), pressed)
        states.addState(intArrayOf(), normal)
        view.background = states
    }
}
