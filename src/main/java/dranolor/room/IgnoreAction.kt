/*
 * Zero-argument action whose invoke does nothing, usable where a callback is required.
 */
package dranolor.room

object IgnoreAction : () -> Unit {

    override fun invoke() {}
}
