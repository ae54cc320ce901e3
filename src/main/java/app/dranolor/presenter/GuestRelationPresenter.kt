/*
 * Wraps LiveRoomApi calls for gift lookup, guest relations, recruiting, training state and two
 * room requests. It casts each untyped callback result and reports to the view. The view is
 * nullable, so results that arrive while it is null are dropped. The methods share no state beyond
 * view and repository.
 */
package app.dranolor.presenter

import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.dranolor.callback.RecruitCallback
import app.dranolor.repository.LiveRoomApi
import com.cydanix.core.common.data.ralrirel.AllRelationWrapper
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.SayHiResultBean

/**
 * 嘉宾关系、招募、训练模式等相关 Presenter。
 */
class GuestRelationPresenter(
    var view: RecruitCallback?,
    var repository: LiveRoomApi
) {

    /**
     * 获取礼物
     */
    fun getGift(giftId: Int?, callback: (Gift?) -> Unit) {
        // The success flag is ignored. callback receives null whenever the data is not a Gift, and
        // a failed request ends the same way.
        repository.sendGift(giftId) { _, any ->
            callback(any as? Gift)
        }
    }

    /**
     * 刷新嘉宾之间的关系
     */
    fun refreshGuestsRelation(second: Int, cupid: Int, one_id: String, other_id: String) {
        // The success flag is ignored. The view is updated only when the data is an
        // AllRelationWrapper, and any other data is dropped without notice.
        repository.sendGameAction(second, cupid, one_id, other_id) { _, data ->
            (data as? AllRelationWrapper)?.let { bean ->
                view?.refreshGuestsRelation(bean)
            }
        }
    }

    /**
     * 刷新自己与嘉宾的关系；两个 id 相同时上报参数异常
     */
    fun refreshMeAndGuestRelation(second: Int, cupid: Int, one_id: String, other_id: String) {
        // Identical ids stop here before any request is sent. An analytics event
        // live_params_exception with scene refresh_relation_with_guest is reported if the tracker
        // service is available, and the view is never called.
        if (one_id == other_id) {
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
                AnalyticsEvent("live_params_exception").apply {
                    put("scene", "refresh_relation_with_guest")
                }
            )
            return
        }
        repository.sendGameAction(second, cupid, one_id, other_id) { _, data ->
            (data as? AllRelationWrapper)?.let { bean ->
                view?.refreshMeAndGuestRelation(bean)
            }
        }
    }

    /**
     * 开始招募
     */
    fun startRecruit(mode: Int) {
        // There are three outcomes. Success with a SayHiResultBean reports onRecruitStarted, while
        // success with any other data and a failed request both report onRecruitFailed with the
        // same mode.
        repository.setRoomMode(mode) { success, any ->
            if (success == true) {
                val bean = any as? SayHiResultBean
                if (bean != null) {
                    view?.onRecruitStarted(bean, mode)
                } else {
                    view?.onRecruitFailed(mode)
                }
            } else {
                view?.onRecruitFailed(mode)
            }
        }
    }

    /**
     * 刷新训练模式状态
     */
    fun refreshTrainingState(album_id: String?, artist_id: Int) {
        // The view is updated only on success with a DranoLorRoom carrying a show_type; failures
        // are silent.
        repository.setMicState(album_id, artist_id) { success, any ->
            if (success == true) {
                (any as? DranoLorRoom)?.show_type?.toInt()?.let {
                    // show_type is converted with toInt before being passed on. A null show_type
                    // skips the view update.
                    view?.refreshTrainingState(it)
                }
            }
        }
    }

    /**
     * 请求房间状态，忽略返回结果
     */
    fun fetchRoomStatus(roomId: String?) {
        // Both callback arguments are discarded, so the caller learns neither the result nor any
        // error.
        repository.getRoomDetail(roomId) { _, _ -> }
    }

    /**
     * 调用仓库接口，忽略返回结果
     */
    fun dismissRequest(roomId: String?, mic: Int) {
        // roomId and mic are passed through unchanged, and no view update follows, even on
        // failure.
        repository.applyMicNum(roomId, mic) { _, _ -> }
    }
}
