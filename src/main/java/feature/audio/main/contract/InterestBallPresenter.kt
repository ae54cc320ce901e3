package feature.audio.main.contract

import cn.com.bririrel.bean.BallLikeRequestBody

/** The interest-ball room's requests: the room, its mics, and the member card's. */
interface InterestBallPresenter {
    fun createRoom(name: String?, interestIds: List<String>?)
    /** mode 0: joining, 1: refreshing a room self is in; source 0: the room list, 1: the liked rooms. */
    fun getRoomInfo(roomId: String?, mode: Int, source: Int)
    fun leaveRoom(roomId: String?, liveId: String?)
    fun closeRoom(liveId: String?)
    fun applyMic(roomId: String?, liveId: String?, type: Int)
    fun joinMic(liveId: String?, type: Int, status: Int)
    /** memberId null: self leaves the mic. */
    fun leaveMic(roomId: String?, liveId: String?, memberId: String?)
    /** status 1: the member may speak, 0: the member's mic is closed. */
    fun switchMicSpeak(liveId: String?, memberId: String?, status: Int)
    fun reportMicStatus(roomId: String?, liveId: String?, status: Int)
    fun inviteMember(liveId: String?, memberId: String?)

    fun loadMemberDetail(memberId: String?)
    fun loadMemberTags(memberId: String?)
    fun loadMemberRelation(memberId: String?)
    fun sendLike(body: BallLikeRequestBody)
    fun unblock(memberId: String?)
    fun sendGift(giftId: Int, roomId: String?, targetIds: List<String>, avatar: String?)
}
