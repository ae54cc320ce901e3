/*
 * Callback contract reporting a move from one integer position to another.
 */
package com.daltavia.business.moment.view

interface OnPositionChangeListener {
    fun onPositionChanged(
            oldPosition: Int, newPosition: Int
    )
}
