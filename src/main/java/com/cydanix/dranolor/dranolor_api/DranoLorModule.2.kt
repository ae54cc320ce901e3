package com.cydanix.dranolor.dranolor_api

import app.api.room.DranoLorApi as FriendLiveApi
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.HttpLauncher
import app.common.request.ResponseCallbacks
import app.common3.AppGlobals
import app.dranolor.dialog.NavigatorHolder
import app.logging.LogManager
import app.logging.sink.LogWriter
import router.RequestBuilder
import router.Router
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.component.DialogFactory
import http.ApiCall
import result.LiveResult

class DranoLorModule {

    internal class EnterRoomTask(private var liveParams: LiveParamsBean?) : () -> Unit {
        override fun invoke() {
            val body = DranoLorRoomBody()
            body.room_id = null
            body.token = null
            body.n_type = 0
            // A null params object or a null come_from both send an empty string.
            val comeFrom: String = if (null == liveParams) "" else liveParams!!.come_from ?: ""
            body.come_from = comeFrom
            HttpLauncher.enqueue(
                RetrofitProvider.instance.getInstanceForClass(FriendLiveApi::class.java)
                    .joinRoom(body),
                false
            ) {
                setOnSuccess { call: ApiCall<ResponseBaseBean<DranoLorRoom>?>, room: DranoLorRoom? ->
                    if (null != liveParams) {
                        val realId: Int? = room?.id?.toInt()
                        liveParams!!.room_id = realId
                    }
                    if (null != room?.room_type) {
                        liveParams?.room_type = room.room_type
                    }
                    // Without a game card, only mode 21 opens the room. Every other mode shows the
                    // host action rule dialog instead.
                    if (null == room?.ext?.game_card) {
                        val ret: Boolean = liveParams?.mode == 21
                        when (ret) {
                            true -> RequestBuilder.create(
                                Router.buildRoute("/friend/live"),
                                "live_params",
                                liveParams
                            ).build()

                            else -> showHostActionRuleDialogFrom(
                                instance,
                                CreatePublicLiveAction
                            )
                        }
                    } else {
                        val ret: Boolean = liveParams?.mode == 21
                        // When mode 21 is requested but the room is in a different mode, a member
                        // on the mic blocks the direct switch. The confirmation dialog takes over,
                        // and this callback opens no route.
                        if (ret && room.mode != liveParams?.mode) {
                            // 有人在麦上时先弹窗确认
                            val item: DranoLorMember? =
                                room.member_list?.firstOrNull { member: DranoLorMember -> member.isInMic }

                            if (item != null) {
                                NavigatorHolder.openInnerDialog(
                                    DialogFactory.createDialog(
                                        false,
                                        false,
                                        SwitchRoomDialogBuilder(room, liveParams)
                                    )
                                )
                                // Stop here so the route below does not open while the dialog is
                                // showing.
                                return@setOnSuccess
                            }
                        }

                        // When the modes already match there is nothing to switch, so the room
                        // opens directly.
                        if (liveParams?.mode == room.mode) {
                            // 模式一样直接进房
                            RequestBuilder.create(
                                Router.buildRoute("/friend/live"),
                                "live_params",
                                liveParams
                            ).build()
                            return@setOnSuccess
                        }

                        // A live room in another mode needs a mode request first.
                        // OpenDranoLorRoute runs after that request, not here.
                        if (room.isLiving) {
                            val realId: Int? = room.id?.toIntOrNull()
                            requestRoomModeFrom(
                                instance,
                                realId,
                                liveParams?.mode,
                                OpenDranoLorRoute(liveParams)
                            )
                        } else {
                            RequestBuilder.create(
                                Router.buildRoute("/friend/live"),
                                "live_params",
                                liveParams
                            ).build()
                        }
                    }
                }
                // API error results are dropped, so the user gets no feedback and no navigation
                // happens.
                setOnError(IgnoreResultCallback)
                setOnFailure(LogRequestErrorCallback)
            }
        }
    }

    /**
     * This action always reports true and ignores any response.
     */
    internal class SetTrueAction(private val result: LiveResult<Boolean>) : () -> Unit {
        override fun invoke() {
            result.setResult(true)
        }
    }

    internal class ExitRoomTask(private val liveParams: LiveParamsBean?, private val reason: String) : () -> Unit {
        override fun invoke() {
            // The join step runs whatever the exit result is. Success and message are only logged.
            exitIfInRoomFrom(instance, object : (Boolean?, String?) -> Unit {
                override fun invoke(success: Boolean?, msg: String?) {
                    val logger = LogManager.getService(LogWriter::class.java)
                    logger?.i(instance.tag, "enterDranoLorRoom::id=" + liveParams?.room_id + "::showLeaveRoomDialog::exitIfInRoom::success:" + success + ",msg:" + msg)
                    realJoinRoomFrom(instance, liveParams, reason)
                }
            })
        }
    }

    internal class ExitRoomLogCallbackWithoutLive(
        private val liveParams: LiveParamsBean?,
        private val reason: String
    ) : (Boolean?, String?) -> Unit {
        override fun invoke(success: Boolean?, msg: String?) = onExitResult(
            success, msg
        )

        /**
         * The join still proceeds when the exit failed or reported null.
         */
        private fun onExitResult(success: Boolean?, msg: String?) {
            val logger = LogManager.getService(LogWriter::class.java)
            logger?.i(instance.tag, "enterDranoLorRoom::id=" + liveParams?.room_id + "::exitIfInRoom::success:" + success + ",msg:" + msg)
            realJoinRoomFrom(instance, liveParams, reason)
        }
    }

    /**
     * Only a successful response sets true. API errors and transport failures both set false, and
     * the returned Int is ignored.
     */
    internal class CheckRoomRequestBuilder(private val result: LiveResult<Boolean>) : (ResponseCallbacks<Int>) -> Unit {
        override fun invoke(request: ResponseCallbacks<Int>) {
            request.setOnSuccess { _: ApiCall<ResponseBaseBean<Int>?>, _: Int? ->
                result.setResult(true)
            }
            request.setOnError { apiCall: ApiCall<ResponseBaseBean<Int>?>, apiResult: ApiResult? ->
                result.setResult(false)
            }
            request.setOnFailure { apiCall: ApiCall<ResponseBaseBean<Int>?>, e: Throwable? ->
                result.setResult(false)
            }
        }
    }

    /**
     * 不处理接口返回的错误结果
     */
    internal object IgnoreResultCallback : (ApiCall<ResponseBaseBean<DranoLorRoom>?>, ApiResult?) -> Unit {
        override fun invoke(p1: ApiCall<ResponseBaseBean<DranoLorRoom>?>, p2: ApiResult?) {

        }
    }

    /**
     * Transport failures go to the shared error handler with the application context, so no
     * Activity reference is held.
     */
    internal object LogRequestErrorCallback : (ApiCall<ResponseBaseBean<DranoLorRoom>?>, Throwable?) -> Unit {
        override fun invoke(p1: ApiCall<ResponseBaseBean<DranoLorRoom>?>, e: Throwable?) {
            ApiErrorHandler.handle(AppGlobals.getAppContext(), e)
        }
    }
}
