/*
 * Single-method callback that reports a show flag with left and right float values.
 */
package dranolor.room

interface BottomShowListener {

    fun onBottomShow(show: Boolean, left: Float, right: Float)
}
