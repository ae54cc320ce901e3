/*
 * Holds a room operation code, room id, unique id and an optional CompletableDeferred to await.
 */
package wss.state

import kotlinx.coroutines.CompletableDeferred

data class WssJoinOrLeaveRoomAck(
    val op: Int? = null,
    val roomId: String? = null,
    val uniqueId: String? = null,
    val deferred: CompletableDeferred<Unit>? = null
)
