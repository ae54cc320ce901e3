/*
 * Immutable pair of nullable member ids for inviting and rejecting invites.
 */
package app.model.live

data class FriendListState(val invitingMemberId: String?, val rejectInviteMemberId: String?)
