/*
 * Handles each outcome of a join-room request made from LiveParamsBean. A public-live room is
 * tracked, reported, stored as DranoLorState.currentRoom and shown in PublicLiveFragment. Any
 * other room type gets a toast and failed-enter tracking. Server errors and transport failures
 * both post JoinRoomFailedEvent, log, track a failed enter and report a failed joinRoom event.
 * Every path guards LiveTrackReporter by comparing currentRoom's id with the requested room_id,
 * and only the public-live success path overwrites currentRoom.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.SystemClock
import app.common.request.ApiErrorHandler
import app.common.request.ResponseCallbacks
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event.bus.EventBusProxy as EventBusManager
import app.event.model.CodeEvent
import event.JoinRoomFailedEvent
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.mic.LiveTrackReporter
import app.dranolor.mic.RoomEventTracker
import app.dranolor.mic.ShowRoomTracker
import app.dranolor.state.DranoLorState
import app.logging.LogManager
import app.logging.sink.LogWriter
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

/**
 * Installs the success, error and failure handlers on a join-room request. Every handler ends by
 * calling DranoLorModule.setJoining(false), so the joining flag clears on each outcome.
 */
class JoinRoomRequestBlock(
    private val liveParams: LiveParamsBean?,
    private val comeFrom: String
) : (ResponseCallbacks<DranoLorRoom>) -> Unit {
    /**
     * Only assigns the three callbacks, which capture liveParams and comeFrom. Nothing else runs
     * here.
     */
    override fun invoke(request: ResponseCallbacks<DranoLorRoom>) {
        // A null data makes the null-safe type check yield false, so it falls into the else
        // branch.
        request.onSuccess = { _, data ->
            val module = DranoLorModule
            EventBusManager.post(CodeEvent())
            //判断是否不是为新房型，进入
            if (data?.isPublicLiveRoomType() == true) {
                //判断是否进入相同场景，相同场景不重复上报进入
                if (DranoLorState.currentRoom?.id != "${liveParams?.room_id}") {
                    // The comparison is between strings. With liveParams null, the template gives
                    // the text "null", so the enter is tracked unless the current id equals that
                    // text. A re-entry into the room already held is not counted twice.
                    DranoLorState.markActiveTime()
                    LiveTrackReporter.trackEnterRoom(
                        roomId = "${data.id}",
                        sensorRoomType = data.getSensorRoomType().toString(),
                        enterType = liveParams?.enter_type,
                        attachment_id = (liveParams?.attachment_id ?: liveParams?.refer_room_id),
                        success = true,
                        nType = liveParams?.n_type
                    )
                }
                // Unlike LiveTrackReporter, this runs for every public-live success, re-entries
                // included. comeFrom falls back to enter_type when come_from is null.
                RoomEventTracker.trackEnterRoom(
                    roomId = "${data.id}",
                    mode = data.mode,
                    roomType = data.room_type?.toString(),
                    success = true,
                    comeFrom = liveParams?.come_from ?: liveParams?.enter_type
                )

                // elapsedRealtime is monotonic, so the stamp ignores wall-clock changes.
                ShowRoomTracker.setTimes(responseAt = SystemClock.elapsedRealtime())
                // A missing recom_id is sent as an empty string.
                module.reportJoinRoom(data, liveParams?.recom_id ?: "", liveParams?.chat_source)
                // An earlier live screen is popped before navigating, so the new one is not pushed
                // on top of it.
                if (NavigatorHolder.containsFragment(null, PublicLiveFragment::class.java)) {
                    NavigatorHolder.popBackStack(PublicLiveFragment::class.java.name)
                }
                // This is assigned after the tracking checks, so those checks still compared
                // against the previous room.
                DranoLorState.currentRoom = data // the joined room is the room the screen shows
                NavigatorHolder.navigateWith(
                    PublicLiveFragmentNavigation(
                        room = data,
                        bean = liveParams,
                        fromPage = comeFrom
                    )
                )
                LogManager.getService(
                    LogWriter::class.java
                )?.i(
                    module.TAG,
                    "realJoinRoom::id=${liveParams?.room_id}::onResponse::success"
                )
            } else {
                // Any non-public-live response, including a null body, ends here with no
                // navigation, and currentRoom is left unchanged. The joinRoom app event below is
                // still reported as successful for both branches.
                ToastUtils.showText("暂不支持新房型，请下载最新版本进行体验")
                if (DranoLorState.currentRoom?.id != "${liveParams?.room_id}") {
                    DranoLorState.markActiveTime()
                    LiveTrackReporter.trackEnterRoom(
                        roomId = "${data?.id}",
                        sensorRoomType = data?.getSensorRoomType()?.toString(),
                        enterType = liveParams?.enter_type,
                        attachment_id = (liveParams?.attachment_id ?: liveParams?.refer_room_id),
                        success = false,
                        nType = liveParams?.n_type
                    )
                    // In this branch RoomEventTracker is also skipped for a re-entry, and its
                    // message embeds the room's mode.
                    RoomEventTracker.trackEnterRoom(
                        roomId = "${data?.id}",
                        mode = data?.mode,
                        roomType = data?.room_type?.toString(),
                        success = false,
                        message = "不支持的房型${data?.mode}"
                    )
                }
                LogManager.getService(
                    LogWriter::class.java
                )?.i(
                    module.TAG,
                    "realJoinRoom::id=${liveParams?.room_id}::onResponse::false::toast::暂不支持新房型，请下载最新版本进行体验"
                )
            }
            module.reportAppEventFrom("${data?.id}", "joinRoom", true, "")
            DranoLorModule.setJoining(false)
        }

        // For a server-reported error, tracking relies only on liveParams because no room came
        // back. Code 8011 calls showInputPwdOrQmDialog, and 10011 is rebroadcast as a CodeEvent.
        request.onError = { _, e ->
            val module = DranoLorModule
            EventBusManager.post(JoinRoomFailedEvent())
            LogManager.getService(LogWriter::class.java)
                ?.i(module.TAG, "realJoinRoom::id=${liveParams?.room_id},onError::code=${e?.code}")
            if (e?.code == 8011) module.showInputPwdOrQmDialog(liveParams)
            if (e?.code == 10011) {
                EventBusManager.post(CodeEvent(code = 10011))
            }
            if (DranoLorState.currentRoom?.id != "${liveParams?.room_id}") {
                // sensorRoomType is null because there is no room data, and a missing error code
                // is tracked as 0.
                LiveTrackReporter.trackEnterRoom(
                    roomId = "${liveParams?.room_id}",
                    sensorRoomType = null,
                    enterType = liveParams?.enter_type,
                    attachment_id = (liveParams?.attachment_id ?: liveParams?.refer_room_id),
                    success = false,
                    nType = liveParams?.n_type,
                    code = e?.code ?: 0
                )
            }
            RoomEventTracker.trackEnterRoom(
                roomId = "${liveParams?.room_id}",
                mode = liveParams?.mode,
                roomType = liveParams?.room_type?.toString(),
                success = false,
                message = e?.error ?: e?.code?.toString(),
                comeFrom = liveParams?.come_from ?: liveParams?.enter_type
            )
            module.reportAppEventFrom(
                roomId = "${liveParams?.room_id}",
                name = "joinRoom",
                success = false,
                error = e?.error ?: "", errCode = e?.code ?: 0
            )
            DranoLorModule.setJoining(false)
        }

        // Used when there is no server response at all. The enter is tracked and reported with the
        // fixed code 10030, with the throwable's text as the message. This is the only path that
        // shows an exception toast.
        request.onFailure = { _, t ->
            val module = DranoLorModule
            EventBusManager.post(JoinRoomFailedEvent())
            LogManager.getService(LogWriter::class.java)
                ?.i(module.TAG, "realJoinRoom::id=${liveParams?.room_id},onFailure::exp=${t?.message}")

            if (DranoLorState.currentRoom?.id != "${liveParams?.room_id}") {
                LiveTrackReporter.trackEnterRoom(
                    roomId = "${liveParams?.room_id}",
                    sensorRoomType = null,
                    enterType = liveParams?.enter_type,
                    attachment_id = (liveParams?.attachment_id ?: liveParams?.refer_room_id),
                    success = false,
                    nType = liveParams?.n_type,
                    code = 10030
                )
            }
            RoomEventTracker.trackEnterRoom(
                roomId = "${liveParams?.room_id}",
                mode = liveParams?.mode,
                roomType = liveParams?.room_type?.toString(),
                success = false,
                message = "$t",
                comeFrom = liveParams?.come_from ?: liveParams?.enter_type
            )
            module.reportAppEventFrom(
                roomId = "${liveParams?.room_id}",
                name = "joinRoom",
                success = false,
                error = "$t",
                errCode = 10030
            )
            ApiErrorHandler.showExceptionToast(AppGlobals.appContext, t)
            DranoLorModule.setJoining(false)

        }
    }
}
