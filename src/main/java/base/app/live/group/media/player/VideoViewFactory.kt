package base.app.live.group.media.player

import com.daltavia.core.rtc.service.IRtcService

/**
 * The video room's KTV player: plays a song's file into the room's audio through the RTC
 * service's audio mixing, at the accompaniment's volume. Its [MusicEngine] sets the singer's voice
 * volume and reverb and reads and moves the play position.
 */
class VideoViewFactory(private val rtcService: IRtcService?) {

    private val musicEngine = MusicEngine(rtcService)

    fun getMusicEngine(): MusicEngine = musicEngine

    /** Plays the local file once, heard in the room. */
    fun startMusic(path: String) {
        rtcService?.startAudioMixing(path, false, false, 1, null)
    }

    fun setAccompanyVolume(volume: Int) {
        rtcService?.adjustAudioMixingVolume(volume)
    }

    fun stop() {
        rtcService?.stopAudioMixing()
    }

    class MusicEngine(private val rtcService: IRtcService?) {

        fun setSingVolume(volume: Int) {
            rtcService?.adjustRecordingSignalVolume(volume)
        }

        /** [preset] is a SoundEffect's key. */
        fun setReverb(preset: Int) {
            rtcService?.setLocalVoiceReverbPreset(preset)
        }

        /** The song's play position in milliseconds. */
        fun getMixingPosition(): Int = rtcService?.getAudioMixingCurrentPosition() ?: 0

        fun setMixingPosition(position: Int) {
            rtcService?.setAudioMixingPosition(position)
        }

        fun stopMixing() {
            rtcService?.stopAudioMixing()
        }
    }
}
