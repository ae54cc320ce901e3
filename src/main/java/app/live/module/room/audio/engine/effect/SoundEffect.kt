package app.live.module.room.audio.engine.effect

/**
 * The KTV panel's reverb presets: [title] is the panel's label, [getKey] the preset number the
 * audio engine's setReverb takes.
 */
enum class SoundEffect(private val key: Int, val title: String) {
    AUDIO_REVERB_OFF(0, "原声"),
    AUDIO_REVERB_POPULAR(1, "流行"),
    AUDIO_REVERB_VOCAL_CONCERT(5, "演唱会"),
    AUDIO_REVERB_KTV(6, "KTV"),
    AUDIO_REVERB_STUDIO(7, "录音棚");

    fun getKey(): Int = key
}
