/*
 * Turns the interest-ball room's actions into requests on InterestBallModel's api and hands each
 * successful answer to the view on the main thread. Creating a room or fetching its info first
 * shows the loading state, then either enters the room or shows a load error that can be tapped.
 * Entering a live room parses its off-mic members, joins the audio channel on a first entry and
 * schedules the mic status reports. The other calls act only on success, so their errors and
 * failures reach no one.
 */
package feature.audio.main.presenter

import android.view.View
import app.common.request.HttpLauncher
import app.common3.ToastUtils
import app.task3.Threads
import cn.com.bririrel.bean.BallLikeRequestBody
import cn.com.lorlalor.bean.InterestBallRoom
import feature.audio.main.contract.InterestBallPresenter
import feature.audio.main.contract.InterestBallView
import feature.audio.main.manager.InterestBallAudioService
import feature.audio.main.model.InterestBallModel

/**
 * Sends the interest-ball room's requests and hands the answers to [view] on the main thread; a
 * room it enters joins the room's audio channel through [audioService].
 */
class InterestBallPresenterImpl(
    private val view: InterestBallView,
    private val model: InterestBallModel,
    private val audioService: InterestBallAudioService? = null
) : InterestBallPresenter {

    override fun createRoom(name: String?, interestIds: List<String>?) {
        // The loading state 0 set here stays until enterRoom or showLoadFailed sets it to 1,
        // whichever branch the answer takes.
        view.notifyLoadingVisibility(0)
        HttpLauncher.enqueue(model.api.createRoom(name, interestIds?.joinToString(","))) {
            // Each callback is wrapped in Threads.runOnMain because it touches the view, and a new
            // room is never a refresh, so its channel is joined.
            onSuccess { _, room -> Threads.runOnMain { enterRoom(room, false) } }
            onError { _, result -> Threads.runOnMain { showLoadFailed(result?.error) } }
            onFailure { _, t -> Threads.runOnMain { showLoadFailed(t.message) } }
        }
    }

    override fun getRoomInfo(roomId: String?, mode: Int, source: Int) {
        view.notifyLoadingVisibility(0)
        HttpLauncher.enqueue(model.api.getRoomInfo(roomId, mode, source)) {
            // Mode 1 marks a refresh: getRoomInfo(id, 1, source) reaches enterRoom(room, true),
            // which updates the view but skips joining the channel.
            onSuccess { _, room -> Threads.runOnMain { enterRoom(room, mode == 1) } }
            onError { _, result -> Threads.runOnMain { showLoadFailed(result?.error) } }
            onFailure { _, t -> Threads.runOnMain { showLoadFailed(t.message) } }
        }
    }

    /** Shows the room; a closed room shows its closed notice; a room self enters joins its audio channel. */
    private fun enterRoom(room: InterestBallRoom?, isRefresh: Boolean) {
        view.notifyLoadingVisibility(1)
        view.notifyLoadingTextVisibility(View.GONE)
        view.notifyRoomChanged(room, isRefresh)
        // A null room or one that is not living shows the closed notice with no close answer, and
        // nothing below runs: no channel join and no reports.
        if (room == null || !room.isLiving()) {
            view.showClosedInfo(null)
            return
        }
        // The off-mic members are parsed from the view's room detail before the view is told they
        // changed.
        view.getRoomDetail()?.parseUnmicMembers()
        view.notifyUnmicMembersChanged()
        // Without an audioService (the default) no channel is joined and notifyAgoraJoined never
        // fires; with one, the callback runs only if joinChannel gets as far as joining.
        if (!isRefresh) audioService?.joinChannel(view.getRoomDetail()) { view.notifyAgoraJoined() }
        view.scheduleMicStatusReport()
    }

    /** The room didn't load: its error shows, and a tap on it loads the room again. */
    private fun showLoadFailed(msg: String?) {
        view.notifyLoadingVisibility(1)
        // The click listener is set only when showLoadingText returns a view, and a tap calls
        // reloadRoom.
        view.showLoadingText(msg)?.setOnClickListener { view.reloadRoom() }
        view.notifyLoadingTextVisibility(View.VISIBLE)
    }

    override fun leaveRoom(roomId: String?, liveId: String?) {
        HttpLauncher.enqueue(model.api.leaveRoom(roomId, liveId)) {}
    }

    override fun closeRoom(liveId: String?) {
        HttpLauncher.enqueue(model.api.closeRoom(liveId)) {
            onSuccess { _, response -> Threads.runOnMain { view.showClosedInfo(response) } }
        }
    }

    override fun applyMic(roomId: String?, liveId: String?, type: Int) {
        HttpLauncher.enqueue(model.api.applyMic(roomId, liveId, type)) {
            onSuccess { _, _ -> Threads.runOnMain { view.notifyApplyMicChanged(true) } }
        }
    }

    override fun joinMic(liveId: String?, type: Int, status: Int) {
        HttpLauncher.enqueue(model.api.joinMic(liveId, type, status)) {
            onSuccess { _, members -> Threads.runOnMain { view.notifyMembersInfo(members, 0) } }
        }
    }

    override fun leaveMic(roomId: String?, liveId: String?, memberId: String?) {
        HttpLauncher.enqueue(model.api.leaveMic(roomId, liveId, memberId)) {
            onSuccess { _, members -> Threads.runOnMain { view.notifyMembersInfo(members, 0) } }
        }
    }

    override fun switchMicSpeak(liveId: String?, memberId: String?, status: Int) {
        HttpLauncher.enqueue(model.api.switchMic(liveId, memberId, status)) {
            // The other member answers pass 0 to notifyMembersInfo, but the switch answer passes
            // 1.
            onSuccess { _, members -> Threads.runOnMain { view.notifyMembersInfo(members, 1) } }
        }
    }

    override fun reportMicStatus(roomId: String?, liveId: String?, status: Int) {
        // This is the only call that passes false to HttpLauncher.enqueue.
        HttpLauncher.enqueue(model.api.reportMicStatus(roomId, liveId, status), false) {
            onSuccess { _, members -> Threads.runOnMain { view.notifyMembersInfo(members, 0) } }
        }
    }

    override fun inviteMember(liveId: String?, memberId: String?) {
        HttpLauncher.enqueue(model.api.invite(liveId, memberId)) {
            onSuccess { _, _ -> Threads.runOnMain { view.dismissDialog() } }
        }
    }

    override fun loadMemberDetail(memberId: String?) {
        HttpLauncher.enqueue(model.api.getMember(memberId)) {
            onSuccess { _, member -> Threads.runOnMain { view.updateMemberInfo(member) } }
        }
    }

    /** A member's tags (interest, profession, hometown) come with their info. */
    override fun loadMemberTags(memberId: String?) = loadMemberDetail(memberId)

    override fun loadMemberRelation(memberId: String?) {
        HttpLauncher.enqueue(model.api.getRelation(memberId)) {
            onSuccess { _, relation ->
                Threads.runOnMain {
                    view.updateLikeType(relation)
                    view.updateChatInfo(relation)
                }
            }
        }
    }

    override fun sendLike(body: BallLikeRequestBody) {
        HttpLauncher.enqueue(model.api.like(body)) {
            onSuccess { _, answer ->
                Threads.runOnMain {
                    // The toast shows only when the answer carries a tost text, while the like and
                    // chat state update either way, even with a null answer.
                    answer?.tost?.let { ToastUtils.showToast(it) }
                    view.updateLikeType(answer)
                    view.updateChatInfo(answer)
                }
            }
        }
    }

    override fun unblock(memberId: String?) {
        HttpLauncher.enqueue(model.api.unblock(memberId)) {
            // After an unblock the relation is fetched again, so the like and chat state shown
            // match the server.
            onSuccess { _, _ -> Threads.runOnMain { loadMemberRelation(memberId) } }
        }
    }

    override fun sendGift(giftId: Int, roomId: String?, targetIds: List<String>, avatar: String?) {
        // This call ignores the answer, like leaveRoom, because its block is empty; targetIds "a"
        // and "b" are sent as "a,b".
        HttpLauncher.enqueue(model.api.sendGift(giftId, 1, "interest_ball", roomId, targetIds.joinToString(","))) {}
    }
}
