/*
 * Records short audio clips through the RTC service, uploads each finished clip and posts its URL
 * as an audio chat message in the current room. startRecording writes to a timestamped AAC file in
 * the cache directory and starts a once-a-second timer that calls stopRecording when a limit is
 * reached. stopRecording asks the service to finish the file, uploadFile sends it, and
 * sendAudioMessage posts the returned URL. The recording and stopped flags gate both entry points,
 * so a new clip can start only after the previous stop reports success.
 */
package dranolor.room

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.content.Context
import app.api.room.DranoLorApi
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.config6.ConfigManager
import app.dranolor.state.DranoLorState
import app.api4.RetrofitProvider
import app.task3.Threads.runOnMainDelayed
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.rtc.service.RtcServiceImpl
import java.io.File
import java.util.Timer
import java.util.TimerTask
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class LiveRoomAiRecorder {
    private var recording = false
    /**
     * Set while a stop is in progress; startRecording and stopRecording both return early while it
     * is true.
     */
    private var stopped = false
    private var appConfig: AppConfiguration? = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
    private var recordStartTime = 0L
    private var recordTimer: Timer? = null

    fun startRecording(ctx: Context?, service: RtcServiceImpl?) {
        if(stopped||recording) return
        recording = true
        val path = "${ctx?.cacheDir?.path}/audio_${System.currentTimeMillis()}.aac"
        service?.startAudioRecording(path, 100)
        // Cancels any timer left from an earlier recording so that only one check runs.
        recordTimer?.cancel()
        val timer = Timer()
        recordTimer = timer
        var time = 0
        // Checked once a second: stops after the configured interval since recordStartTime
        // or once the tick count reaches the configured maximum record time.
        timer.schedule(object:TimerTask(){
            override fun run() {
                runOnMainDelayed {
                    if(recording) {
                        // With the default interval of 2000 ms, a recordStartTime set 3000 ms ago
                        // stops the clip on this tick.
                        if(recordStartTime!=0L&&System.currentTimeMillis()-recordStartTime>(appConfig?.live_room_ai_config?.time_interval?:2000)) {
                            stopRecording(service)
                            timer.cancel()
                        }else {
                            // With the default of 15, this fires on the sixteenth tick, about 16
                            // seconds after start, because time is 0 on the first tick at one
                            // second.
                            if(time>=(appConfig?.live_room_ai_config?.record_max_time?:15)) {
                                stopRecording(service)
                                timer.cancel()
                            }
                        }
                    }
                    // Counts every tick, including ticks after recording has ended.
                    time++
                }
            }
        },1000,1000)
    }

    fun stopRecording(service: RtcServiceImpl?){
        if(stopped) return
        stopped = true
        recordTimer?.cancel()
        recordTimer = null
        // recording and stopped are cleared only when the callback reports success; otherwise both
        // stay true and startRecording keeps returning early.
        service?.stopAudioRecording{success,filePath->
            if(success == true) {
                recording = false
                stopped = false
                val file = File(filePath)
                // The local file is deleted once the upload succeeds, errors or fails.
                uploadFile(File(filePath)){
                    if(file.exists()) file.delete()
                }
            }
        }
    }

    fun setRecordStartTime(time: Long) {
        recordStartTime = time
    }

    private fun uploadFile(file: File?, finish: () -> Unit) {
        if (file != null && file.exists()) {
            val photos = ArrayList<MultipartBody.Part>()
            val requestBody: RequestBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            val filePart: MultipartBody.Part =
                MultipartBody.Part.createFormData("images[image0]", file.name, requestBody)
            photos.add(filePart)
            val api = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            HttpLauncher.enqueue(api.uploadImages(photos, "ai")) {
                onSuccess { call, photos ->
                    sendAudioMessage(photos?.getOrNull(0)?.url)
                    finish()
                }
                onError { call, err -> finish() }
                onFailure { call, e -> finish() }
            }
        }
    }

    private fun sendAudioMessage(url: String?) {
        // Nothing is sent when the upload yielded no URL.
        if(!isNullish(url)) {
            val api = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            val messageData = PublicLiveChatMsgBean()
            // Null when there is no current room.
            messageData.room_id = DranoLorState.getCurrentRoom()?.id
            messageData.meta_type = "audio"
            val meta = Meta()
            meta.url = url
            messageData.meta = meta
            api.sendChatMsg(messageData)?.let {
                HttpLauncher.enqueue(it) {
                    // Responses are ignored; the message is sent without handling the result.
                    onSuccess { call, data -> }
                    onError { call, err -> }
                    onFailure { call, e -> }
                }
            }
        }
    }
}
