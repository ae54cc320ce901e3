/*
 * Declares the room operations for invites, family lists and PK contests that callers reach
 * through Services.api; each method reports back through a callback taking a success flag and an
 * optional payload.
 */
package app.room.api

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.cydanix.dranolor.dranolor_api.pk.bean.PKContributionBean

interface RoomInviteApi {
    fun respondToInvite(
        room_id: String,
        invite_id: String,
        ope: Int?,
        cb: (Boolean, Any?) -> Unit,
    )

    fun getInviteState(roomid: String, callback: (Boolean, Any?) -> Unit)

    /**
     * Family list and PK contribution calls hand back typed payloads, while the other methods hand
     * back Any.
     */
    fun getFamilyList(roomid: String, callback: (Boolean, FamilyListWrapper?) -> Unit)

    fun startPk(
        room_id: String,
        target_room_id: String,
        time_duration: Int?,
        cb: (Boolean, Any?) -> Unit,
    )

    fun getPkContribution(roomid: String, callback: (Boolean, PKContributionBean?) -> Unit)

    fun replyInvite(invite_id: String, ope: Int?, cb: (Boolean, Any?) -> Unit)
    fun updateRoomInvite(room_id: String, ope: Int?, cb: (Boolean, Any?) -> Unit)

}
