/*
 * Carries a load flag; the engine sends true after attaching and false after tearing down.
 */
package misanix.action

data class MisaNixActionGameLoad(
    var isLoad: Boolean
) {}
