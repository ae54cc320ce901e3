/*
 * Keeps the current user's KTV role for the current room in one shared object, works it out from
 * the room's mic areas, and pushes it to a panel state, TokenState and an attached view.
 * buildKtvState makes a new KtvPanelState. refreshRole and onMicChanged instead reload the room
 * and rewrite the role on the existing state, so buildKtvState must run first or their role
 * updates do nothing. setRoom also passes the room id to KTVRoomManager. The caller attaches and
 * clears the view.
 */
package com.fennevik.ktv

import app.common.util.isNullish
import app.device.state.TokenState
import app.log6.LogFacade
import app.router.config.Router
import app.session.AuthSession
import com.fennevik.bean.RoleBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import im.zego.ktv.chorus.ktvroom.KTVRoomManager
import im.zego.ktv.chorus.model.RoomInfo
import ktv.order.KtvOrderManager
import app.rtc.types.KtvRole
import ktv.state.KtvPanelState
import ktv.view.KtvView

object KtvRoleManager {
    private const val TAG = "KtvRoleManagerV2"
    private val roles = arrayListOf<RoleBean>()
    var ktvState: KtvPanelState? = null
        private set
    private var ktvView: KtvView? = null

    /**
     * refreshRole and onMicChanged set this before applyMicRole runs, so there it holds the role
     * from before the recompute.
     */
    private var currentRole: KtvRole = KtvRole.UNKNOWN
    var currentRoom: DranoLorRoom? = null

    fun getViewRole() = ktvState?.role ?: KtvRole.UNKNOWN

    fun getSelfId() = AuthSession.getUserId()

    fun getSelfMemberId()= AuthSession.getStore().getMember().member_id

    fun attachKtvView(ktvView: KtvView) {
        this.ktvView = ktvView
    }

    /**
     * Skips the user's own id and null ids, and returns an empty list when roles is empty.
     */
    fun getOtherRoleIds(): ArrayList<String> {
        val list = arrayListOf<String>()
        roles.forEach { bean ->
            if (bean.id != getSelfId()) {
                bean.id?.let { id ->
                    list.add(id)
                }
            }
        }
        return list
    }

    fun hasActiveSinger(): Boolean {
        return getActiveSinger() != null
    }

    fun isFirstSinger(uid: String): Boolean {
        return uid == getActiveSinger()?.uid
    }

    fun clearKtvView() {
        ktvView = null
    }

    fun getCurrentRoomMicOpen(): Boolean {
        val self = currentRoom?.getMicMemberById(AuthSession.getUserId())
        return self?.isMicOpen ?: false
    }

    fun isSelfPlayer(uid: String): Boolean {
        // False when there is no room, no mic areas, or no mic with that uid.
        return currentRoom?.mic_areas?.find { mic -> mic.uid == uid }?.player == true
    }

    fun isSelfOnMic(): Boolean {
        return getSelfMicInfo() != null
    }

    private fun isSelfChorus(): Boolean {
        return getSelfMicInfo()?.player ?: false
    }

    private fun getSelfMicInfo(): PublicLiveMicStateInfo? {
        return currentRoom?.mic_areas?.find { mic -> mic.uid == AuthSession.getUserId() }
    }

    // The singing mic holder with the lowest mic number.
    private fun getActiveSinger(): PublicLiveMicStateInfo? {
        // Keeps only singing mics that have a uid. For example, singers on mics 3 and 1 give mic
        // 1. It returns null with no room and gives null when nobody is singing.
        val original = currentRoom?.mic_areas?.filter { mic -> mic.player && !mic.uid.isNullish() }
        val list = original?.sortedWith(MicNumComparator()) ?: return null
        return list.firstOrNull()
    }

    /**
     * Checks run in order: the push member is HOST even when singing, then a singer is CHORUS. It
     * does nothing while ktvState is null.
     */
    private fun applyMicRole() {
        val isOnMic = isSelfOnMic()
        if (isOnMic) {
            if (currentRoom?.push_member_id == getSelfMemberId()) {
                ktvState?.role = KtvRole.HOST
            } else {
                if (isSelfChorus()) {
                    ktvState?.role = KtvRole.CHORUS
                } else {
                    ktvState?.role = KtvRole.AUDIENCE_IN_MIC
                }
            }
        } else {
            ktvState?.role = KtvRole.AUDIENCE_OFF_MIC
        }
    }

    fun buildKtvState(): KtvPanelState {
        val st = KtvPanelState()
        // Only the room owner gets BGM, and it is off when no room is loaded.
        val isOwner = currentRoom?.checkIsOwner(getSelfId()) ?: false
        st.bgmEnabled = isOwner

        val isOnMic = isSelfOnMic()
        if (isOnMic) {
            if (currentRoom?.push_member_id == getSelfMemberId()) {
                st.role = KtvRole.HOST
            } else {
                if (isSelfChorus()) {
                    st.role = KtvRole.CHORUS
                } else {
                    st.role = KtvRole.AUDIENCE_IN_MIC
                }
            }
        } else {
            st.role = KtvRole.AUDIENCE_OFF_MIC
        }
        // ktvState is stored first, so getViewRole below reads the new role.
        ktvState = st
        currentRole = st.role ?: KtvRole.UNKNOWN
        TokenState.tokenSource = getViewRole()
        TokenState.enabled = ktvState?.bgmEnabled ?: false
        dispatchRoleChange()
        return st
    }

    fun refreshRole() {
        // Passing null makes setRoom fetch the room again before the role is recomputed.
        setRoom(null)
        KtvOrderManager.getCurrentSong()
        currentRole = ktvState?.role ?: KtvRole.UNKNOWN
        applyMicRole()
        TokenState.tokenSource = getViewRole()
        dispatchRoleChange()
    }

    fun reloadRoom() {
        setRoom(null)
        buildKtvState()
    }

    fun onMicChanged(isOffline: Boolean) {
        LogFacade.info(TAG, "onMicChanged ::")
        // Returning here also skips the view's singer check.
        if (ktvState == null) {
            LogFacade.info(TAG, "onMicChanged :: exception")
            return
        }
        // Only the offline case recomputes the role; otherwise only the singer state is checked.
        if (isOffline) {
            setRoom(null)
            currentRole = ktvState?.role ?: KtvRole.UNKNOWN
            applyMicRole()
            TokenState.tokenSource = getViewRole()
            dispatchRoleChange()
        }
        ktvView?.checkSingerState()
    }

    fun setRoom(room: DranoLorRoom?) {
        // If the router result is not a DranoLorRoom, currentRoom becomes null and a null room id
        // is sent on.
        this.currentRoom = room ?: Router.navigate2("/get/room_info") as? DranoLorRoom

        AuthSession.getStore().getMember()
        val roomInfo = RoomInfo()
        roomInfo.setRoomId(currentRoom?.id)
        KTVRoomManager.getInstance().setRoomInfo(roomInfo)
    }

    fun dispatchRoleChange() {
        // Without a state, neither view callback runs.
        val state = ktvState ?: return
        ktvView?.onKtvRoleChanged(getViewRole(),KtvManager.isPresenterActive())
        ktvView?.updateKtvPanelByRole(state)
    }

    private class MicNumComparator : Comparator<PublicLiveMicStateInfo> {
        override fun compare(o1: PublicLiveMicStateInfo, o2: PublicLiveMicStateInfo): Int {
            // Sorts mics by mic_num, lowest first.
            return compareValues(
                o1.mic_num,
                o2.mic_num
            )
        }
    }
}
