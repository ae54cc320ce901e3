/*
 * Records microphone audio into a timestamped file in a record folder under the music directory,
 * choosing AAC in MPEG-4 or AMR-NB from the app configuration. A caller either calls
 * startRecording directly or calls requestRecordPermission, which starts recording once
 * RECORD_AUDIO is granted. A recording ends with stopAndGetDuration, which keeps the file and
 * returns milliseconds, or with cancelRecording, which deletes the file. These calls share the
 * recorder, file path and start time, and a start that fails leaves the recorder null, so the next
 * stop returns 0.
 */
package app.chat

import android.Manifest
import android.content.Context
import android.media.MediaRecorder
import android.text.TextUtils
import app.common3.StoragePaths
import app.config6.ConfigManager
import app.msg.cpspace.CpSpaceModule
import app.permission.PermissionModule
import app.storage2.StorageManager
import com.cydanix.feature.config.bean.AppConfiguration
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class AudioRecorder(context: Context) {
    private var recorder: MediaRecorder? = null
    private var filePath: String? = null

    private val tag = "AudioRecorderUtils"
    private var context: Context? = null
    /**
     * The name resolves to the constructor parameter, because the context property is only set in
     * init; the init block creates the folder when it is missing.
     */
    private val dirPath = StoragePaths.instance.getMusicDir(context) +"record/"

    private var startTime = 0L
    private var stopTime = 0L

    var isRecording: Boolean = false
        private set

    init {
        this.context = context
        val file = File(dirPath)
        if (!file.exists()) {
            file.mkdirs()
        }
    }


    /**
     * 开始录制
     */
    fun startRecording() {
        isRecording = true

        if (recorder == null) {
            recorder = MediaRecorder()
        }

        try {
            var configuration: AppConfiguration? = ConfigManager.getModuleConfigHolder().get()
            // When the configuration or the switch is missing, recording takes the MPEG-4/AAC
            // branch.
            var mAudioUseM4a = configuration?.tt_ab_switch?.msg_audio_use_m4a ?: true
            if (mAudioUseM4a) {
                // MediaRecorder needs the source, then the format, then the encoder, then the
                // output file, all before prepare and start; any other order makes these calls
                // throw.
                recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
                recorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                this.filePath = dirPath + generateFileName()+ ".m4a"
            } else {
                recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
                recorder?.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                this.filePath = dirPath + generateFileName()+ ".mp3"
            }
            recorder?.setOutputFile(this.filePath)
            // 准备录制
            recorder?.prepare()
            recorder?.start()
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed setup releases the recorder and drops it, so a later stopAndGetDuration
            // returns 0 instead of stopping it.
            try {
                this.recorder?.release()
            } catch (e2: Exception) {
            }
            this.recorder = null
        }
        startTime = System.currentTimeMillis()
    }


    fun requestRecordPermission(
    ) {
        context?.let {
            PermissionModule.getLogger().requestPermissions(
                it, arrayOf(
                    Manifest.permission.RECORD_AUDIO)) {
                onGranted = {
                    startRecording()
                }
                onDenied = {
                    isRecording = false
                }
            }
        }
    }



    fun stopAndGetDuration(): Long {
        // The path is stored even when no recorder exists, and even when a failed stop deletes the
        // file below.
        StorageManager.defaultStorage.put("voice_path", filePath)

        if (this.recorder == null) {
            return 0
        }

        stopTime = System.currentTimeMillis()

        var success = true
        try {
            // MediaRecorder.stop throws when no valid audio was captured, as with a stop right
            // after start, and the partial file is then deleted.
            this.recorder!!.stop()
        } catch (e: Exception) {
            success = false
            CpSpaceModule.instance.getLogger().e(tag, "MediaRecorder stop failed " + e.message)
        }

        try {
            this.recorder?.release()
        } catch (e2: Exception) {
        }
        this.recorder = null
        if (!success) {
            try {
                val fp = this.filePath
                if (fp != null) {
                    File(fp).delete()
                }
            } catch (e22: Exception) {
            }
        }
        CpSpaceModule.instance.getLogger().i(tag, "The path of audio data saved under - $filePath")
        // For example, a start at 1000 ms and a stop at 4500 ms return 3500, even when the stop
        // failed.
        return stopTime - startTime
    }

    fun cancelRecording() {

        if (this.recorder != null) {
            try {
                recorder?.stop()
            } catch (e: Exception) {
            }
            try {
                recorder?.release()
            } catch (e2: Exception) {
            }
            recorder = null
        }


        if (TextUtils.isEmpty(filePath)) return

        try {
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        filePath = ""
    }

    private fun generateFileName(): String {
        // Names have one-second precision, so two recordings started in the same second get the
        // same file name.
        val sdf = SimpleDateFormat("yyyyMMddHHmmss")
        return sdf.format(Date(System.currentTimeMillis()))
    }


    fun getElapsedTime() : Long {
        // Before any start, startTime is 0, so this returns the raw current epoch time.
        return System.currentTimeMillis() - startTime
    }

}
