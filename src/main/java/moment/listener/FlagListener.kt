/*
 * Callback interface with one method that receives a single boolean flag.
 */
package moment.listener

interface FlagListener {
    fun onFlag(flag: Boolean)
}
