package feature.audio.main.listener

/** The interest-ball room's tag strip: shown when the room has tags, gone when it has none. */
interface TagsVisibilityListener {
    fun onVisibilityChanged(visibility: Int)
}
