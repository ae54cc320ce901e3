package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.MatchResultBean
import com.cydanix.dranolor.dranolor_api.bean.MatchResultWrapper
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.common.request.ApiErrorHandler
import app.common.request.ResponseCallbacks
import app.common3.AppGlobals
import app.event.bus.EventBusManager
import app.event.bus.ShowEvent
import app.event.model.RoomRequestFailedEvent
import app.dranolor.mic.LiveTrackReporter
import app.router.config.Router
import callback.CompletionCallback
import network.ApiCall
import ref.ValueRef
import util.ListUtils

class DranoLorModule {

    companion object {
        /**
         * Nested handlers read the label through this shared instance, so reassigning it changes
         * which object they call.
         */
        var instance = DranoLorModule()
    }

    /**
     * Maps the type code to its tracking label: 4 gives "sudgame", 6 "umo", 10 "ktv", and any
     * other code, unknown ones included, gives "audio".
     */
    fun getRoomTypeNameFrom(roomType: Int): String {
        var roomTypeName = ""
        when (roomType) {
            4 -> roomTypeName = "sudgame"
            6 -> roomTypeName = "umo"
            10 -> {
                roomTypeName = "ktv"
            }
            else -> roomTypeName = "audio"
        }
        return roomTypeName
    }

    class MatchRoomRequest(val roomType: Int) :
        Function1<ResponseCallbacks<MatchResultWrapper>, Unit> {

        class MatchSuccessHandler(val roomType: Int) :
            Function2<ApiCall<ResponseBaseBean<MatchResultWrapper>>, MatchResultWrapper?, Unit> {
            override fun invoke(
                p1: ApiCall<ResponseBaseBean<MatchResultWrapper>>,
                p2: MatchResultWrapper?
            ) {
                EventBusManager.post(ShowEvent(false))
                val firstItem: MatchResultBean? =
                    p2?.rooms?.let { ListUtils.getFirstItem(it) }
                // A null room id, from a missing or empty room list or a first room without an id,
                // means no room matched. The user is then sent to create a room instead of joining
                // one, and the click is tracked with a null id and false.
                if (firstItem?.id == null) {
                    //房间id为空，则没有找到空房
                    LiveTrackReporter.trackMutualClick(
                        "public_tab",
                        DranoLorModule.instance.getRoomTypeNameFrom(roomType),
                        "",
                        null,
                        false
                    )
                    Router.buildRoute("/live/create").run {
                        val param = LiveParamsBean().apply {
                            n_type = 1
                            room_type = 20001
                            come_from = p2?.come_from
                            // Only types 10, 6 and 4 get an auto-open enter_type, and any other
                            // type leaves it unset.
                            when (roomType) {
                                10 -> {
                                    enter_type = "auto_open_ktv"
                                }
                                6 -> {
                                    enter_type = "auto_open_umo"
                                }
                                4 -> {
                                    enter_type = "auto_open_sud"
                                }
                            }
                        }
                        addParameter("live_params", param)
                    }.build()
                } else {
                    LiveTrackReporter.trackMutualClick(
                        "public_tab",
                        instance.getRoomTypeNameFrom(roomType),
                        "",
                        firstItem.id,
                        true
                    )
                    Router.buildRoute("/live/join").run {
                        val param = LiveParamsBean().apply {
                            room_id = firstItem?.id
                            firstItem?.let {
                                n_type = 1
                                room_type = it.room_type
                                mode = it.mode
                            }
                            // come_from comes from the wrapper, not from the matched room.
                            p2?.let {
                                come_from = it.come_from
                            }
                            // On join, only type 10 sets enter_type, so other types keep the
                            // bean's default.
                            when (roomType) {
                                10 -> {
                                    enter_type = "ktv"
                                }
                            }
                        }
                        addParameter("live_params", param)
                    }.build()
                }
            }
        }

        class MatchApiResultHandler(val roomType: Int) :
            Function2<ApiCall<ResponseBaseBean<MatchResultWrapper>>, ApiResult?, Unit> {
            override fun invoke(
                p1: ApiCall<ResponseBaseBean<MatchResultWrapper>>,
                p2: ApiResult?
            ) {
                EventBusManager.post(ShowEvent(false))
                // An API error is tracked like an unmatched click: null id and false.
                LiveTrackReporter.trackMutualClick(
                    "public_tab",
                    instance.getRoomTypeNameFrom(roomType),
                    "",
                    null,
                    false
                )
            }
        }

        class MatchFailureHandler(val roomType: Int) :
            Function2<ApiCall<ResponseBaseBean<MatchResultWrapper>>, Throwable?, Unit> {
            override fun invoke(
                p1: ApiCall<ResponseBaseBean<MatchResultWrapper>>,
                p2: Throwable?
            ) {
                LiveTrackReporter.trackMutualClick(
                    "public_tab",
                    instance.getRoomTypeNameFrom(roomType),
                    "",
                    null,
                    false
                )
            }
        }

        /**
         * Each handler keeps roomType so that every outcome is tracked under the same label.
         */
        override fun invoke(p1: ResponseCallbacks<MatchResultWrapper>) {
            p1.onSuccess = MatchSuccessHandler(roomType)
            p1.onError = MatchApiResultHandler(roomType)
            p1.onFailure = MatchFailureHandler(roomType)
            EventBusManager.post(ShowEvent(false))
        }
    }

    class LiveRoomRequest(
        private val paramsRef: ValueRef<LiveParamsBean>,
        private val source: String,
        private val callback: CompletionCallback<Int>
    ) : Function1<ResponseCallbacks<DranoLorRoom>, Unit> {

        object DranoLorRoomFailureHandler :
            Function2<ApiCall<ResponseBaseBean<DranoLorRoom>>, Throwable?, Unit> {
            override fun invoke(
                p1: ApiCall<ResponseBaseBean<DranoLorRoom>>,
                p2: Throwable?
            ) {
                // The failure event is posted before the toast, and the handler keeps no state, so
                // one shared object serves every request.
                EventBusManager.post(RoomRequestFailedEvent())
                ApiErrorHandler.showErrorToast(AppGlobals.get(), p2)
            }
        }

        override fun invoke(p1: ResponseCallbacks<DranoLorRoom>) {
            // Only the success handler needs the params, source and callback, while errors use the
            // shared OnError.
            p1.onSuccess = OnSuccess(paramsRef, source, callback)
            p1.onError = OnError
            p1.onFailure = DranoLorRoomFailureHandler
        }
    }

    /**
     * Lets a (Boolean, Any?) callback drive a CompletionCallback<Int>.
     */
    class BooleanResultCallback(private val callback: CompletionCallback<Int>) :
        Function2<Boolean, Any?, Unit> {
        override fun invoke(p1: Boolean, p2: Any?) {
            onResult(p1, p2)
        }

        // Completes with 1 on success and 2 otherwise
        fun onResult(result: Boolean, message: Any?) {
            if (result) callback.complete(1)
            else {
                callback.complete(2)
            }
        }
    }
}
