/*
 * Callback carrying a first-show flag and the current x and y offsets.
 */
package dranolor.intimacy.relation

interface BottomShowListener {

    fun onBottomShow(firstShow: Boolean, currentDx: Float, currentDy: Float)
}
