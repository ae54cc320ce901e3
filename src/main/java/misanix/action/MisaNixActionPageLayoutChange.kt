/*
 * Carries a nullable layout type and game id as a mutable action payload.
 */
package misanix.action

data class MisaNixActionPageLayoutChange(
    var type: String?,
    var gameId: String?
) {}
