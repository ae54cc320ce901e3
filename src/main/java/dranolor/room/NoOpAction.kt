/*
 * Singleton action with an empty invoke, so calling it has no effect.
 */
package dranolor.room

object NoOpAction : () -> Unit {

    override fun invoke() {}
}
