package com.cydanix.dranolor.dranolor_api

import app.common.request.ResponseCallbacks
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.event.bus.ShowEvent
import app.log6.LogFacade
import router.Router
import app.task3.Threads
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.bean.BeneCardInfo
import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import com.cydanix.dranolor.dranolor_api.bean.MatchResultBean
import com.daltavia.core.common.api.ApiResult
import kotlin.jvm.internal.Ref
import oOOOOoO0.o0OO00O_2
import result.LiveResult

class DranoLorModule {

    // 匹配
    class MatchRoomCallback(private val roomMode: Ref.IntRef, private val enterType: String) : (MatchResultBean?) -> Unit {
        override fun invoke(bean: MatchResultBean?) {
            onMatchResult(bean)
        }

        fun onMatchResult(bean: MatchResultBean?) {
            // Posted first in both branches, including the mode-24 early return, so it is sent
            // whatever the match outcome.
            EventBusProxy.post(ShowEvent(false))
            // A null bean or a null id means no room matched. The create branch opens a new room,
            // except in mode 24, which only shows a toast.
            if (bean?.id == null) {
                LogFacade.info(instance.tag, "getMatchRoom cb create: come_from:${bean?.come_from}")
                if (roomMode.element == 24) {
                    ToastUtils.showToast("没有找到合适的房间")
                    return
                }
                val builder = Router.buildRoute("/live/create")
                val params = LiveParamsBean()
                params.n_type = 1
                params.room_type = 20001
                // Reads roomMode when the callback runs, not when it is built, so later writes to
                // the IntRef take effect.
                params.mode = roomMode.element
                params.come_from = bean?.come_from
                params.enter_type = enterType
                builder.addParameter("live_params", params)
                        .build()
            } else {
                LogFacade.info(instance.tag, "getMatchRoom cb join: come_from:${bean?.come_from}")
                val builder = Router.buildRoute("/live/join")
                val params = LiveParamsBean()
                params.room_id = bean.id
                params.n_type = 1
                // The join route keeps the matched room's type, while the create route always sets
                // 20001.
                params.room_type = bean.room_type
                params.come_from = bean.come_from
                params.enter_type = enterType
                builder.addParameter("live_params", params)
                        .build()
            }
        }
    }

    class HistoryFamilyRequest(private val liveResult: LiveResult<Boolean>) : (ResponseCallbacks<HistoryFamilyData>) -> Unit {
        override fun invoke(request: ResponseCallbacks<HistoryFamilyData>) {
            // Posts true only when created_timestamp is null or 0. Errors and failures always post
            // false.
            request.setOnSuccess { call, data ->
                val result = data?.auth_data?.created_timestamp == null || data?.auth_data?.created_timestamp == 0L
                liveResult.postValue(result)
            }
            request.setOnError { call, result ->
                liveResult.postValue(false)
            }
            request.setOnFailure { call, e ->
                liveResult.postValue(false)
            }
        }
    }

    class DelayedBooleanHandler(private val liveResult: LiveResult<Boolean>) : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {
            postValue(value)
        }

        fun postValue(value: Boolean) {
            // The value reaches liveResult 50 ms later on the main thread, so consecutive calls
            // post in call order after the same delay.
            Threads.runOnMainDelayed(50L) {
                liveResult.postValue(value)
            }
        }
    }

    class MicNumComparator2<T> : Comparator<PublicLiveMicStateInfo> {
        override fun compare(o1: PublicLiveMicStateInfo, o2: PublicLiveMicStateInfo): Int {
            // compareValues puts a null mic_num before any number.
            return compareValues(o1.mic_num, o2.mic_num)
        }

    }

    object BeneCardInfoRequest : (ResponseCallbacks<BeneCardInfo>) -> Unit {
        override fun invoke(request: ResponseCallbacks<BeneCardInfo>) {
            request.setOnSuccess(ConfessionCardResponseCallback)
        }
    }


    object ApiResultRequest : (ResponseCallbacks<ApiResult>) -> Unit {
        override fun invoke(request: ResponseCallbacks<ApiResult>) {
            request.setOnSuccess { call, result -> }
        }
    }

    class MemberListRequest(private val targetId: String) : (ResponseCallbacks<List<MemberStateExtModel>>) -> Unit {
        override fun invoke(request: ResponseCallbacks<List<MemberStateExtModel>>) {
            // A null or empty list does nothing here, unlike errors and failures, which fall back
            // to creating the user's own room.
            request.setOnSuccess { call, list ->
                if (!list.isNullOrEmpty()) {
                    val model =
                        o0OO00O_2.OooooOo(list)
                    val roomId = model?.room?.room_id
                    val roomType = model?.room?.room_type
                    // A room_id of 0 counts as no room, so the user gets their own room instead of
                    // joining.
                    if (roomId != null && roomId != 0) {
                        val builder = Router.buildRoute("/friend/live")
                        val params = LiveParamsBean()
                        params.room_id = roomId
                        params.n_type = 1
                        params.target_id = targetId
                        params.room_type = roomType
                        params.enter_type = "join_member_room"
                        builder.addParameter("live_params", params).build()
                    } else {
                        createSelfRoomFrom(instance)
                    }
                }
            }
            request.setOnError { call, result ->
                createSelfRoomFrom(instance)
            }
            request.setOnFailure { call, e ->
                createSelfRoomFrom(instance)
            }
        }
    }
}
