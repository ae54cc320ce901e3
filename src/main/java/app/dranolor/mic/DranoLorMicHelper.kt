/*
 * Reads the current room from DranoLorState to find which singing mic slots, set by show_type, are
 * taken or free, and uses that to ask the server for a seat. requestUpMic first stops a user who
 * is already on a mic. It then calls findTargetMicNum and sends the apply request only when that
 * returns a slot number. isMicSlotOpen uses the same per-show_type slot ranges but only reports
 * whether all of them are occupied.
 */
package app.dranolor.mic

import app.api4.RetrofitProvider
import app.common.request.request
import app.common.util.isNullish
import app.common3.ToastUtils
import app.api.room.DranoLorApi
import app.dranolor.repository.LiveRoomApi
import app.dranolor.state.DranoLorState
import app.invite.DranoLorRepository
import app.session.AuthSession

/**
 * 直播间麦位相关辅助方法
 */
object DranoLorMicHelper {

    /**
     * 判断当前房间的演唱麦位是否已经全部有人
     */
    fun isMicSlotOpen(): Boolean {
        val room = DranoLorState.currentRoom
        val areas = room?.mic_areas
        // Returns true only when every slot in the range is held. For example, show_type 25 with
        // slots 7 and 8 both held counts 2, so the result is true; any other show_type, or no
        // room, gives false.
        return when (room?.show_type) {
            24 -> !areas?.firstOrNull { it.mic_num == 7 }?.uid.isNullish()
            25 -> areas?.count { (it.mic_num == 7 || it.mic_num == 8) && !it.uid.isNullish() } == 2
            26 -> areas?.count { (it.mic_num ?: 0) >= 7 && !it.uid.isNullish() } == 4
            // A null mic_num counts as 0 here, so it falls inside the range and can add to the
            // count.
            27 -> areas?.count { (it.mic_num ?: 0) <= 8 && !it.uid.isNullish() } == 8
            else -> false
        }
    }

    /**
     * 找到目标麦位号，没有空麦位时返回 -1
     */
    fun findTargetMicNum(): Int {
        val room = DranoLorState.currentRoom
        val areas = room?.mic_areas
        // Each range branch returns the lowest-numbered free slot because the list is sorted by
        // mic_num. For show_type 26, with 7 taken and 8 free, it returns 8.
        when (room?.show_type) {
            24 -> {
                val target = areas?.firstOrNull { it.mic_num == 7 }?.uid
                return if (target.isNullish()) 7 else return -1
            }
            25 -> {
                areas?.filter { it.mic_num == 7 || it.mic_num == 8 }?.sortedBy { it.mic_num }
                    ?.firstOrNull { it.uid.isNullish() }?.mic_num?.let { return it }
            }
            26 -> {
                areas?.filter { (it.mic_num ?: 0) >= 7 }?.sortedBy { it.mic_num }
                    ?.firstOrNull { it.uid.isNullish() }?.mic_num?.let { return it }
            }
            27 -> {
                areas?.filter { (it.mic_num ?: 0) <= 8 }?.sortedBy { it.mic_num }
                    ?.firstOrNull { it.uid.isNullish() }?.mic_num?.let { return it }
            }
        }
        // Reached when show_type matches no branch or no free slot is found, and requestUpMic
        // treats -1 as full.
        return -1
    }

    /**
     * 当前房间存在时发送房间消息
     */
    fun sendRoomMessage() {
        val roomId = DranoLorState.currentRoom?.id
        if (roomId.isNullish()) return
        LiveRoomApi.reportApiEvent(DranoLorRepository(), roomId)
    }

    /**
     * 申请上麦
     */
    fun requestUpMic() {
        val self = DranoLorState.currentRoom?.getMemberById(AuthSession.userId)
        if (self != null && self.isInMic) {
            ToastUtils.showToast("已经在麦上了哦~")
            return
        }

        val target = findTargetMicNum()
        if (target == -1) {
            ToastUtils.showToast("演唱麦位已经满了~")
            return
        }

        // Applies for the chosen slot with the current room id and the fixed value 1.
        val call = RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
            .applyMic(DranoLorState.currentRoom?.id, 1, target)

        if (call != null) {
            call.request {
                setOnSuccess { _, _ -> }
                // An API error is already shown by request's default error handling (autoHandleError).
                setOnError { _, _ -> }
                // Only a transport failure shows a toast here, since success needs no action.
                setOnFailure { _, _ -> ToastUtils.showToast("申请上麦失败，请稍后再试~") }
            }
        }
    }
}
