package com.daltavia.core.rtc.engine.zego

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode
import im.zego.zegoexpress.constants.ZegoMediaPlayerState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoEngineConfig
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import app.log6.LogFacade
import logger.RtcLogger
import app.res.stubs.RtcEngineCallback
import app.res.stubs.RtcEventListener
import app.media.LiveTranscoding

/**
 * Zego引擎适配层
 */
class ZRTCEngineAdapter : RtcEngineCallback {

    private val TAG: String
    private var ZRtcEngine: ZegoExpressEngine? = null
    private var IRtcEventHandler: RtcEventListener? = null
    private val rtcChannels: MutableMap<String, ZRtcChannel>

    /**
     * ###         需要共享的全局变量
     */

    internal var channelId: String? = null
    internal var userId = 0
    internal var currentRole: Int
    private lateinit var currentPublishState: ZegoPublisherState
    private lateinit var currentPlayerState: ZegoMediaPlayerState
    private val currentPlayStream: ArrayList<String>
    private val canvasHashMap: HashMap<Int, ZegoCanvas>
    private val sourceStreamUrls: ArrayList<String>
    private val transcodingStreamUrls: ArrayList<String>
    private val currentPlayStreamMap: HashMap<String, ArrayList<String>>
    private val channelCanvasHashMaps: HashMap<String, HashMap<Int, ZegoCanvas>>       // <channelID, <userId, canvas>>
    private lateinit var mIsEnableCapture: AtomicBoolean
    private lateinit var lastTranscodingUserList: MutableList<LiveTranscoding.TranscodingUser>
    private var isGameMode = false
    internal var isKtvMode = false
    private var mIsShareScreenMode = false

    private var mCachedBuffer: ByteBuffer? = null


    private fun removeMixStreamTarget(updateUrl: String?) {

        // Works on a copy so that transcodingStreamUrls changes only in onMixStreamResult, once
        // the mix update succeeds. remove drops only the first matching entry.
        val urlList = ArrayList<String>()
        urlList.addAll(transcodingStreamUrls)
        urlList.remove(updateUrl)
        if (urlList.isEmpty()) { // 如果剔除掉此地址后推流列表为空，那么就结束混流
            stopMixStream(updateUrl)
        } else {
            mixStream(urlList, updateUrl, false)
        }
    }

    private fun mixStream(outputStreamUrls: ArrayList<String>, updateUrl: String?, isAdd: Boolean) {

        RtcLogger.getLogger().v(TAG, "mixStream :: outputStreamUrls = ${outputStreamUrls.toArray().contentToString()}" +
                ", updateUrl = $updateUrl, isAdd = $isAdd")
        RtcLogger.getLogger().e(TAG, "mixStream :: transcoding is null")
    }

    // 混流任务更新结果回调
    private fun onMixStreamResult(updateUrl: String?, isAdd: Boolean, errorCode: Int) {
        // A null or empty URL sends no event and leaves the list unchanged.
        if (updateUrl.isNullOrEmpty()) {
            return
        }
        // The URL list is updated only on success. A failed add is reported with code 1001 and a
        // failed removal is still reported as unpublished, and neither changes the list.
        if (errorCode == 0) {
            if (isAdd) {
                IRtcEventHandler?.onStreamPublished(updateUrl, 0)
                transcodingStreamUrls.add(updateUrl)
            } else {
                IRtcEventHandler?.onStreamUnpublished(updateUrl)
                transcodingStreamUrls.remove(updateUrl)
            }
        } else if (isAdd) {
            IRtcEventHandler?.onStreamPublished(updateUrl, 1001)
        } else {
            IRtcEventHandler?.onStreamUnpublished(updateUrl)
        }
    }

    private fun normalConfig() {
        ZRtcEngine?.callExperimentalAPI("{\"method\": \"liveroom.audio.enable_audio_latency_in_android\",\"params\": {\"status\":0}}")
    }

    // 引擎创建前设置的高级配置
    private fun preEngineConfig() {
        val config = ZegoEngineConfig().apply {
            advancedConfig["notify_remote_device_init_status"] = "true"
            advancedConfig["notify_remote_device_unknown_status"] = "true"
            advancedConfig["prefer_play_ultra_source"] = "1"
            advancedConfig["ultra_low_latency"] = "true"
            advancedConfig["enforce_audio_loopback_in_sync"] = "true"
            advancedConfig["prep_high_pass_filter"] = "false"
            advancedConfig["bluetooth_capture_only_voip"] = "true"
            advancedConfig["auxiliary_delay_mode"] = "0"
            advancedConfig["ktv_adapt_device_delay"] = "true"
            advancedConfig["publish_quality_interval"] = "500"
            advancedConfig["play_quality_interval"] = "500"
            advancedConfig["enable_earphone_aec_adaptive"] = "true"

        }
        // The config is set on the engine class rather than on ZRtcEngine, so this runs without an
        // engine instance.
        ZegoExpressEngine.setEngineConfig(config)
    }

    private fun resetZegoParams() {
        ttLog( TAG, "resetZegoParams::channelId::$channelId")
        RtcLogger.getLogger().v(TAG, "resetZegoParams ::")
        // Mixing is stopped before the URL lists below are cleared.
        stopMixStream(null)
        currentPlayStreamMap.clear()
        channelCanvasHashMaps.clear()
        // mIsEnableCapture and lastTranscodingUserList are lateinit, so they must be assigned
        // before this runs, or it throws UninitializedPropertyAccessException.
        mIsEnableCapture.set(false)
        channelId = null
        userId = 0
        currentPlayerState = ZegoMediaPlayerState.NO_PLAY
        currentPublishState = ZegoPublisherState.NO_PUBLISH
        currentPlayStream.clear()
        // 清空当前远端用户视频视图画布
        canvasHashMap.clear()
        sourceStreamUrls.clear()
        transcodingStreamUrls.clear()
        lastTranscodingUserList.clear()
        // Clears the buffer and then drops the reference, so later code sees null instead of an
        // emptied buffer.
        mCachedBuffer?.clear()
        mCachedBuffer = null


    }

    /**
     * 恢复该音视频设备的发布状态
     */
    private fun resumePublishStreamByRole() {
        RtcLogger.getLogger().i(TAG, "resumePublishStreamByRole")
        ttLog( TAG, "resumePublishStreamByRole::channelId::$channelId")
        startOrStopPublishStreamByRole(currentRole)
    }

    private fun setAudioDeviceMode(mode: Int) {
        val config = "{\"method\": \"express.video.set_audio_device_mode\", \"params\": {\"mode\": $mode }}"
        ZRtcEngine?.callExperimentalAPI(config)
    }



    private fun setAudioDeviceModeWithScene() {
        LogFacade.info(TAG,
                "setAudioDeviceModeWithScene :: isGameMode = $isGameMode, isKtvMode = $isKtvMode" +
                        ", mIsShareScreenMode = $mIsShareScreenMode")
        // Game mode wins over KTV mode, and KTV mode wins over share-screen mode. COMMUNICATION is
        // used only when share-screen mode is on and the other two are off.
        if (isGameMode) {
            ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL3)
        } else if (isKtvMode) {
            ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL3)
        } else if (mIsShareScreenMode) {
            ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.COMMUNICATION)
        } else {
            ZRtcEngine?.setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL3)
        }
    }


    private fun releaseRtcChannel() {
        ttLog( TAG, "releaseRtcChannel")
        // Only initialized channels are destroyed, but every entry is removed from the map.
        rtcChannels.forEach { entry ->
            if (entry.value.isInitialized() == true) {
                entry.value.destroy()
            }
        }
        rtcChannels.clear()
    }


    private fun logoutAllOldRooms() {

        ZRtcEngine?.let {
            // The result is only logged and tracked. Nothing here waits for the logout to finish.
            it.logoutRoom { errorCode, _ ->
                apmTrack("/core/rtc/logoutOldRooms") { data -> data["code"] = errorCode }
                ttLog(TAG, "logoutOldRooms::code:$errorCode")
            }
        }
    }


    private fun removePublishTarget(targetUrl: String?) {

        // The stream ID comes from the current channelId and userId, so calling this after
        // resetZegoParams builds it from null and 0.
        val streamID = getStreamID(channelId, userId)

        // sourceStreamUrls shrinks only when errorCode is 0. A failure sends no event, and the URL
        // stays listed.
        ZRtcEngine?.removePublishCdnUrl(streamID, targetUrl) { errorCode ->
            if (errorCode == 0) {
                IRtcEventHandler?.onStreamUnpublished(targetUrl)

                sourceStreamUrls.remove(targetUrl)
            }
        }

    }

    private fun resetAuxVideoAndAudio() {
        // Both video and audio on the AUX channel are unmuted.
        ZRtcEngine?.mutePublishStreamVideo(false, ZegoPublishChannel.AUX)
        ZRtcEngine?.mutePublishStreamAudio(false, ZegoPublishChannel.AUX)
    }

}
