/*
 * Tracks the local user's singing role in a KTV room and pushes it into TokenState. updateRole is
 * the entry point. On its first call it loads room info and fetches the participant list
 * asynchronously, and buildRoleStatus then derives the role from the current song's creator, the
 * participants' sing-role flags and the mic seats. Later calls either patch the cached role in
 * place or trigger a rebuild. All state lives in the singleton's fields, shared across calls.
 */
package com.fennevik.ktv

import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.HttpLauncher
import app.common3.AppGlobals
import app.device.state.TokenState
import app.ktv.api.KtvService
import router.Router
import app.session.AuthSession as AppSession
import com.fennevik.bean.RoleBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import im.zego.ktv.chorus.ktvroom.KTVRoomManager
import im.zego.ktv.chorus.model.RoomInfo
import ktv.order.KtvOrderManager
import ktv.state.KtvPanelState
import app.rtc.types.KtvRole

object KtvRoleManager2 {

    /**
     * Null until loadRoomInfo succeeds, so owner and mic checks return false before that.
     */
    private var currentRoom: DranoLorRoom? = null
    private var roleStatus: KtvPanelState? = null
    private var roleList: ArrayList<RoleBean> = arrayListOf()
    /**
     * buildRoleStatus sets this to the new role, while updateRole sets it to the role held before
     * patching.
     */
    private var currentRole = KtvRole.UNKNOWN

    /**
     * Returns UNKNOWN until buildRoleStatus has run at least once.
     */
    fun getRole(): KtvRole = roleStatus?.role ?: KtvRole.UNKNOWN

    fun getSelfId(): String = AppSession.getUserId() ?: ""

    /**
     * Participants with a null id are dropped by mapNotNull.
     */
    fun getOtherRoleIds(): ArrayList<String> = roleList
        .filter { it.id != getSelfId() }
        .mapNotNull { it.id }
        .toCollection(arrayListOf())

    fun getSongCreatorId(): String? = KtvOrderManager.getCurrentSong()?.creator

    private fun buildRoleStatus(): KtvPanelState {
        val newRoleStatus = KtvPanelState()

        // Only the room owner gets bgmEnabled; it is false when no room is loaded.
        newRoleStatus.bgmEnabled = currentRoom?.checkIsOwner(getSelfId()) ?: false

        val playingInfo = KtvOrderManager.getCurrentSong()
        // The song creator check runs before the participant flags. A missing song never matches,
        // because getSelfId returns a non-null string.
        if (playingInfo?.creator == getSelfId()) {
            newRoleStatus.role = KtvRole.HOST
        } else {
            // Sing role 1 maps to HOST and 2 to CHORUS. Example: if the list holds {id=A,
            // ktv_sing_role=2}, self is A and the song is B's, the result is CHORUS.
            val isSelfHost = roleList.any { it.ktv_sing_role == 1 && it.id == getSelfId() }
            val isSelfChorus = roleList.any { it.ktv_sing_role == 2 && it.id == getSelfId() }

            if (isSelfHost) {
                //主唱
                newRoleStatus.role = KtvRole.HOST
            } else if (isSelfChorus) {
                //合唱
                newRoleStatus.role = KtvRole.CHORUS
            } else if (playingInfo == null) {
                //准备状态
                newRoleStatus.role = KtvRole.UNKNOWN
            } else {
                //吃瓜群众
                if (isSelfOnMic()) {
                    //在麦上
                    newRoleStatus.role = KtvRole.AUDIENCE_IN_MIC
                } else {
                    //未上麦
                    newRoleStatus.role = KtvRole.AUDIENCE_OFF_MIC
                }
            }
        }

        // roleStatus must be assigned before getRole, or TokenState would receive the stale role.
        roleStatus = newRoleStatus

        currentRole = roleStatus?.role ?: KtvRole.UNKNOWN
        TokenState.tokenSource = getRole()
        TokenState.enabled = roleStatus?.bgmEnabled ?: false
        onStateRefreshed()

        return newRoleStatus
    }

    private fun isSelfOnMic(): Boolean =
        currentRoom?.mic_areas?.any { it.uid == AppSession.getUserId() } ?: false

    fun onStateRefreshed() {}

    private fun fetchRoleList(updateRole: Boolean = false) {
        // Any result that is not an Int ends the refresh silently.
        val id = Router.navigate2("/get/room_id") as? Int
        if (id == null) return
        HttpLauncher.enqueue(
            RetrofitProvider.getInstanceForClass(KtvService::class.java)
                .getParticipantList(id)
        ) {
            setOnSuccess { request, response ->
                val list = response?.list
                // The list is replaced only on success. A null response leaves it empty.
                roleList.clear()
                list?.let(roleList::addAll)

                if (updateRole) {
                    buildRoleStatus()
                }
            }
            // Error responses are ignored; only transport failures show a toast.
            setOnError { request, response -> }
            setOnFailure { request, throwable ->
                ApiErrorHandler.showExceptionToast(AppGlobals.appContext, throwable)
            }
        }
    }

    private fun loadRoomInfo() {
        currentRoom = Router.navigate2("/get/room_info") as? DranoLorRoom

        AppSession.getStore().getMember()

        val roomInfo = RoomInfo()
        roomInfo.roomId = currentRoom?.id
        // The room id may be null if the router returned no DranoLorRoom.
        KTVRoomManager.getInstance().setRoomInfo(roomInfo)
    }

    fun updateRole(statusChanged: Boolean) {
        // Until roleStatus has been set once, this loads the room and builds it from the participant list.
        if (roleStatus == null) {
            this.loadRoomInfo()
            this.fetchRoleList(true)
            return
        }
        // Only the role field is changed here; bgmEnabled keeps its value from the last build.
        if (statusChanged) {
            this.loadRoomInfo()

            val playingInfo = KtvOrderManager.getCurrentSong()
            this.currentRole = this.roleStatus?.role ?: KtvRole.UNKNOWN
            if (playingInfo == null) {
                //准备状态
                this.roleStatus?.role = KtvRole.UNKNOWN
            } else {
                //吃瓜群众
                if (!isSelfOnMic()) {
                    //未上麦
                    this.roleStatus?.role = KtvRole.AUDIENCE_OFF_MIC
                } else {
                    val playingInfo1 = KtvOrderManager.getCurrentSong()
                    if (playingInfo1?.creator != getSelfId()) {
                        // An on-mic user who did not create the song needs the participant list,
                        // so the role and token source are rebuilt once the list arrives.
                        this.fetchRoleList(true)
                        return
                    } else {
                        //在麦上且是歌曲的创建者
                        this.roleStatus?.role = KtvRole.HOST
                    }
                }
            }
            // Only tokenSource is updated on this path. TokenState.enabled stays as last built.
            TokenState.tokenSource = getRole()
            onStateRefreshed()
        }
        // Refreshes the list without rebuilding the role. The next build uses this list.
        this.fetchRoleList()
    }

}
