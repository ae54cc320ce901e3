/*
 * Handles the result of a room info fetch. On success it pushes the room to the manager and the
 * warning view, clears the loading state and refreshes mic state, then checks whether currentRoom
 * has a member with the id currentRoomId. A non-member gets a toast, an event report and an exit,
 * either through the float helper or by refreshing the room view; a member of a show type 18 room
 * also has its pk room refreshed. A failed fetch only shows a toast.
 */
package dranolor.room

import android.text.TextUtils
import app.common3.ToastUtils
import app.dranolor.mic.RoomEventTracker
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import quararix.QuaraRixManager

class RoomInfoFetchCallback(
    private val manager: DranoLorManager,
    private val body: DranoLorRoomBody?,
) : Function2<Boolean, Any?, Unit> {
    override fun invoke(isSuccess: Boolean, data: Any?) {
        if (isSuccess) {
            // Data that is not a DranoLorRoom is skipped, but the loading dismissal and membership
            // check below still run.
            val roomInfo = data as? DranoLorRoom
            roomInfo?.let { info ->
                manager.onRoomUpdated(info)
                manager.shareScreenWarning?.notifyTopRoomInfo(info)
                manager.shareScreenWarning?.notifyBottomGameUI(info)
            }
            manager.shareScreenWarning?.dismissRoomInfoLoading()
            manager.refreshMicState()
            // A null room and a missing member both count as not a member.
            val isRoomMember = manager.currentRoom
                ?.getMemberById(manager.currentRoomId)?.let { true } ?: false
            if (!isRoomMember) {
                ToastUtils.showText("您当前已经离开房间")
                manager.reportRoomEvent(
                    manager.roomIdTag,
                    "mRoomInfoRunnable::fetchDranoLorRoom::requestBody=" + body?.toString() + ",toast::您当前已经离开房间，DranoLorFloatViewManager.isExist()=" + DranoLorFloatHelper.hasFloatView() + ",mView is NUll? = " + (manager.shareScreenWarning == null)
                )
                if (DranoLorFloatHelper.hasFloatView()) {
                    DranoLorFloatHelper.exitRoom(false)
                    RoomEventTracker.trackQuitRoom(false, message = "you have left the room in min state")
                } else {
                    manager.shareScreenWarning?.refreshRoomInfo()
                    RoomEventTracker.trackQuitRoom(false, message = "you have left the room")
                }
            } else {
                // Show type 18 rooms carry a pk room that is entered as well
                val isFleetRoom = manager.currentRoom?.show_type == 18
                if (isFleetRoom && !TextUtils.isEmpty(manager.currentRoom?.pk_room?.id)) {
                    QuaraRixManager.refreshRoom(manager.currentRoom?.pk_room?.id)
                }
            }
        } else {
            ToastUtils.showText("获取房间信息失败，请稍后再试")
        }
    }
}
