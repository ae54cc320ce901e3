/*
 * Single-method callback that receives a checked boolean in onToggle.
 */
package moment.listener

interface SwitchListener {
    fun onToggle(checked: Boolean)
}
