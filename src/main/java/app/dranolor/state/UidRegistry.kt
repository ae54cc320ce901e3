/*
 * Holds two process-wide mutable uid sets, separate from DranoLorState.blockedUids.
 */
package app.dranolor.state

object UidRegistry {
    val blockedUids: HashSet<String> = HashSet()
    val pendingUids: HashSet<String> = HashSet()
}
