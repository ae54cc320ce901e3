/*
 * KtvManager is a process-wide holder for one attached KTV view, one presenter and the current
 * song, and it forwards song, role, background-music and score events to them. Every forwarding
 * call is null-safe, so events that arrive before the attach calls, or after reset or the clear
 * calls, are silently dropped. playSong refreshes the order queue first and does its work in that
 * request's callback. The two nested callback objects read ktvView when they run, not when the
 * request is made.
 */
package com.fennevik.ktv

import result.LiveResult
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.event2.ActionEvent
import app.log6.LogFacade
import app.router.config.Router
import com.fennevik.ktv.bean.KtvSongInfo
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import im.zego.ktv.chorus.model.OrderedSongInfo
import java.util.ArrayList
import ktv.order.KtvOrderManager
import ktv.view.KtvController
import ktv.view.KtvView
import parameter.ParameterType
import app.rtc.types.KtvRole

object KtvManager {
    private var ktvView: KtvView? = null

    private var ktvPresenter: KtvController? = null

    private var currentSong: OrderedSongInfo.OrderedSongItemInfo? = null

    fun clearKtvView() {
        this.ktvView = null
    }

    fun sendApplauseGift(targets: ArrayList<String>? = null) {
        // Does nothing at all unless the routed room info is a DranoLorRoom.
        if (Router.navigate2("/get/room_info") is DranoLorRoom) {
            // A null anywhere along this config chain shows a toast and returns without sending.
            val applauseGiftId = ConfigManager.moduleConfigHolder.get()?.ktv_score?.applause_gift_id
            if (applauseGiftId == null) {
                ToastUtils.showText("没有获取到鼓掌礼物配置")
                return
            }
            val gift = Gift()
            gift.id = applauseGiftId
            gift.cost_type = 0
            // Explicit targets take priority; only a null argument falls back to the other role
            // ids. An explicit empty list sends nothing and shows no toast, because the check
            // below needs targets to be null.
            val other = targets ?: KtvRoleManager.getOtherRoleIds()
            if (other.size > 0) {
                (Router.buildRoute("/live/gift/activity/send")
                    .addParameter("gift", gift)
                    .addParameter("targets", other, ParameterType.JSON)
                    .addParameter("come_from", "ktv")
                    .build() as? LiveResult<Boolean>)?.subscribe(ApplauseResultCallback)
                return
            }
            // Reached only when the fallback list was empty. A HOST or CHORUS viewer is singing
            // themselves, so they get the self-gift toast; any other role gets the nobody-singing
            // toast.
            if (targets == null) {
                if (KtvRoleManager.getViewRole() == KtvRole.HOST || KtvRoleManager.getViewRole() == KtvRole.CHORUS) {
                    ktvView?.showToast("不能给自己赠送礼物")
                } else {
                    ktvView?.showToast("当前无人演唱")
                }
            }
        }
    }

    fun attachKtvView(ktvView: KtvView) {
        this.ktvView = ktvView
    }

    fun attachKtvPresenter(ktvPresenter: KtvController) {
        this.ktvPresenter = ktvPresenter
    }

    /**
     * Reports the presenter's mute state, or false when no presenter is attached.
     */
    fun isPresenterActive(): Boolean = ktvPresenter?.isMuted() ?: false

    fun notifyPresenter() {
        ktvPresenter?.resumeSong()
    }

    /** Whether a KTV song is on: a presenter is attached and a song is current. */
    fun isKtvPlaying(): Boolean = ktvPresenter != null && currentSong != null

    fun clearKtvPresenter() {
        ktvPresenter = null
    }

    /** Forgets the attached view, presenter and current song when the KTV is left. */
    fun reset() {
        ktvView = null
        ktvPresenter = null
        currentSong = null
    }

    fun getPresenter(): KtvController? = ktvPresenter

    /**
     * Only an in-mic audience member with the room mic open is unmuted; all other roles keep their
     * current mute state.
     */
    fun onRoleChanged(role: KtvRole) {
        when (role) {
            KtvRole.AUDIENCE_IN_MIC -> if (KtvRoleManager.getCurrentRoomMicOpen()) {
                ktvPresenter?.setMuted(false)
            }
            else -> {}
        }
    }

    fun refreshOrderCount() {
        KtvOrderManager.instance.requestOrderList(callback = refreshOrderCallback)
    }

    fun onBgmStateChanged(state: Int) {
        // Passes true only when state is exactly 2.
        ktvView?.onBgmChanged(state == 2)
    }

    fun playSong(song: KtvSongInfo) {
        // currentSong is set right away, before the queue request below returns.
        currentSong = KtvOrderManager.getCurrentSong()
        KtvOrderManager.instance.requestOrderList {
            var isExist = false
            val orderList = KtvOrderManager.instance.orderedSongQueue
            // Linear search of the refreshed queue, matching on song id.
            for (orderedSongInfo in orderList) {
                if (orderedSongInfo.songId == song.song_id) {
                    isExist = true
                    break
                }
            }
            // A song that is not in the queue is replaced by a placeholder with blank ids and zero
            // score before it reaches the view and presenter.
            val memberArrayList: KtvSongInfo = if (isExist) {
                song
            } else {
                KtvSongInfo().apply {
                    song_id = "";
                    unique_id = "0";
                    lrc_token = "";
                    total_score = 0
                }
            }
            LogFacade.info(
                "onReceiveKtvPlayNextSong",
                "orderList:" + orderList.size + ",songId=" + song.song_id + ",songExist=" + isExist + ",song=" + song
            )
            ktvView?.refreshOrderSongCount()
            // The role is refreshed before the view is told about the cut, so onCutSong and
            // onRoleChanged see the new role.
            KtvRoleManager.refreshRole()
            ktvView?.onCutSong(KtvRoleManager.getViewRole(), memberArrayList)
            ktvPresenter?.playSong(memberArrayList)
            onRoleChanged(KtvRoleManager.getViewRole())
            EventBusProxy.post(ActionEvent(3))
            // startSong runs only when the refreshed queue is empty.
            if (KtvOrderManager.instance.orderedSongQueue.isEmpty()) {
                ktvPresenter?.startSong()
            }
        }
    }

    fun showScore(song: KtvSongInfo, scoreMembers: ArrayList<Member>) {
        ktvView?.showScoreResult(song, scoreMembers)
    }

    fun updateCurrentSong(song: OrderedSongInfo.OrderedSongItemInfo) {
        currentSong = song
    }

    object refreshOrderCallback : Function1<Boolean, Unit> {
        /**
         * The success flag is ignored; the count is refreshed either way.
         */
        override fun invoke(success: Boolean) {
            ktvView?.refreshOrderSongCount()
        }

    }

    object ApplauseResultCallback : Function1<Boolean, Unit> {
        override fun invoke(success: Boolean) {
            // The result flag picks which of the two toasts is shown.
            if (success) ktvView?.showToast("已鼓掌") else ktvView?.showToast("鼓掌失败")
        }

    }
}
