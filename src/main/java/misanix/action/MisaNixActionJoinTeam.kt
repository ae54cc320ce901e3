/*
 * Pairs a nullable user id with a join flag as a mutable action payload.
 */
package misanix.action

data class MisaNixActionJoinTeam(
    var userId: String?,
    var isJoin: Boolean
) {}
