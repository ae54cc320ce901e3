/*
 * Processes one batch of audio volume reports. Each valid entry is mapped to a room code. Entries
 * louder than 40 are collected and sent to the listener. In AI-scene rooms, a loud enough entry
 * whose code matches the current room id starts the session recorder. The collected users are then
 * pushed to the room view and the speaker cache.
 */
package dranolor.room

import app.common.util.isNullish
import app.media.AudioVolumeInfo
import app.dranolor.callback.DranoLorRoomView
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.LiveRoomAiConfig

class SpeakingUsersNotifier(
        private val volumeInfos: Array<out Any?>?,
        private val manager: DranoLorManager,
        private val listener: RtcEventListener) : () -> Unit {

    override fun invoke() {
        val speakingUser = ArrayList<String>()
        val audioList: Array<out Any?>? = volumeInfos
        if (!audioList.isNullOrEmpty()) {
            var audioVolumeInfo: AudioVolumeInfo? = null
            for (volumeInfo: Any? in audioList) {
                audioVolumeInfo = volumeInfo as? AudioVolumeInfo ?: continue
                // Entries that are not AudioVolumeInfo, or whose volume lies outside 0..255, are
                // skipped before any lookup, so a volume of 300 or -1 is dropped.
                audioVolumeInfo.volume.takeIf { it in 0..255 } ?: continue
                val userId: String = manager.getRoomCodeOf(audioVolumeInfo.uid)
                // The speaking cutoff is strict: a volume of 40 does not count as speaking, but 41
                // does.
                if (!userId.isNullish() && audioVolumeInfo.volume > 40) {
                    speakingUser.add(userId)
                    listener.dispatchSpeakDuration(userId)
                }
                val current: DranoLorRoom? = manager.currentRoom
                if (current?.isAiScene == true && !userId.isNullish()) {
                    val volume: Int = audioVolumeInfo.volume
                    val configuration2: AppConfiguration? = manager.appConfig
                    val liveRoomAiConfig2: LiveRoomAiConfig? = configuration2?.live_room_ai_config
                    // The recording threshold falls back to 40 when the config, its AI section or
                    // the field is missing. It is independent of the speaking cutoff, so with a
                    // divider of 20 a volume of 30 starts recording without counting as speaking.
                    val threshold: Int =
                            liveRoomAiConfig2?.android_record_volume_divider ?: 40
                    if (volume > threshold) {
                        // Recording starts only for the entry matching the current room id, and
                        // every such loud report resets the start time to now.
                        if (userId == manager.currentRoomId) {
                            val session: LiveRoomAiRecorder? = manager.roomSession
                            session?.startRecording(
                                manager.context,
                                manager.rtcService
                            )
                            val session1: LiveRoomAiRecorder? = manager.roomSession
                            session1?.setRecordStartTime(System.currentTimeMillis())
                        }
                    }
                }
            }
        }
        // Nothing is dispatched when no entry passed the speaking cutoff.
        if (!speakingUser.isNullOrEmpty()) {
            val room: DranoLorRoomView? = manager.shareScreenWarning
            room?.notifyUserSpeakChanged(
                speakingUser
            )
            if (audioList != null) {
                SpeakerCache.recordSpeakers(speakingUser)
            }
        }
    }
}
