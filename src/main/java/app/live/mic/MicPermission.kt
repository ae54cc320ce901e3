/*
 * Answers two mic and management questions from the shared DranoLorState.currentRoom and
 * AuthSession.userId. checkCanUpMic prompts a user who is off mic, then requests the first free
 * seat through DranoLorApi and logs the outcome with RoomEventTracker. canManageMember weighs the
 * target's flags against the room's mode and family type.
 */
package app.live.mic

import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.request
import app.common.util.isNullish
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.mic.RoomEventTracker
import app.dranolor.state.DranoLorState
import app.session.AuthSession
import com.daltavia.core.uikit.component.DialogFactory
/**
 * 麦位权限判断工具类
 */
object MicPermission {
    /** The object itself, for callers that reach it as MicPermission.Checker. */
    val Checker: MicPermission get() = this

    /**
     * 判断当前用户是否不在麦上，不在麦上时弹出上麦提示
     * @return true 不在麦上（已弹出提示），false 已在麦上
     */
    fun checkCanUpMic(): Boolean {
        // With no room loaded, selfMember is null and counts as off mic, so the dialog is still
        // shown.
        val isOwner = DranoLorState.currentRoom?.checkIsOwner(AuthSession.userId)
        val selfMember = DranoLorState.currentRoom?.getMemberById(AuthSession.userId)
        if (selfMember?.isInMic != true) {
            NavigatorHolder.showDialog(
                DialogFactory.create {
                    setTitle("上麦后才能添加歌曲哟，赶快上麦分享歌曲吧")
                    setPositiveButton("立刻上麦") {
                        // -1 means no free seat. Seats are 1-based: index i checks mic_num i + 1.
                        // For example, with 8 mic areas a non-owner scans seats 2 to 8 and an
                        // owner scans 1 to 8.
                        var micNum = -1
                        // 非房主从第二个麦位开始找空位
                        for (i in (if (isOwner != true) 1 else 0) until (
                                DranoLorState.currentRoom?.mic_areas?.size ?: 0))
                        {
                            val micArea = DranoLorState.currentRoom?.mic_areas?.firstOrNull {
                                it.mic_num == i + 1
                            }
                            // A seat counts as taken when it has a uid or its state is 2.
                            if (micArea?.uid.isNullish() && micArea?.state != 2) {
                                micNum = i + 1
                                break
                            }
                        }
                        if (micNum != -1) {
                            val roomId = DranoLorState.currentRoom?.id
                            // 房间ID为空白时，直接返回
                            if (roomId.isNullish()) return@setPositiveButton
                            val api = RetrofitProvider.instance
                                .getInstanceForClass(DranoLorApi::class.java)

                            // The fixed value 1 goes with the room id and the chosen seat. Every
                            // outcome is only logged as an api_up_mic event.
                            api.micApply(
                                DranoLorState.currentRoom?.id.orEmpty(),
                                1,
                                micNum
                            )?.request {
                                onSuccess { _, _ ->
                                    RoomEventTracker.trackAction("api_up_mic", micNum, null, null, true)
                                }
                                onError { _, result ->
                                    val errorMsg = result?.error.orEmpty()
                                    RoomEventTracker.trackAction(
                                        "api_up_mic", micNum, null, null, false, errorMsg)
                                }
                                onFailure { _, throwable ->
                                    RoomEventTracker.trackAction(
                                        "api_up_mic", micNum, null, null, false, throwable.toString())
                                }
                            }
                        } else {
                            // This branch runs when every scanned seat is taken or there are no
                            // mic areas, so -1 is what gets logged.
                            ToastUtils.showToast("麦位已满")
                            RoomEventTracker.trackAction("api_up_mic", micNum, null, null, false, "The mic is full")
                        }
                    }
                    setNegativeButton("取消") {}
                }
            )
            // true comes back once the dialog is shown, before the user picks a button.
            return true
        }
        return false
    }

    /**
     * 判断指定用户是否有管理权限
     */
    fun canManageMember(targetUserId: String): Boolean {
        val targetMember = DranoLorState.currentRoom?.getMemberById(targetUserId)
        // In mode 50 any owner or manager qualifies before the other rules are checked.
        if (DranoLorState.currentRoom?.mode == 50 && targetMember?.isRoomOwnerOrManager == true) {
            // mode 为 50 时，房主和房管可管理
            return true
        }
        // Outside family rooms only the owner qualifies. In family rooms, family_role 4, 5 or 6
        // qualifies instead. An emcee qualifies in either kind of room, and with no room loaded
        // the result is false.
        return when {
            DranoLorState.currentRoom?.isFamilyRoom != true
                && DranoLorState.currentRoom?.checkIsOwner(targetUserId) == true -> true// 房主

            DranoLorState.currentRoom?.isFamilyRoom == true
                && targetMember?.family_role == 4 -> true

            DranoLorState.currentRoom?.isFamilyRoom == true
                && targetMember?.family_role == 6 -> true

            DranoLorState.currentRoom?.isFamilyRoom == true
                && targetMember?.family_role == 5 -> true

            targetMember?.isEmcee == true -> true// 主持

            else -> false
        }
    }
}
