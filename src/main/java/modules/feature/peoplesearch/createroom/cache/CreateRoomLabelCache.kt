package modules.feature.peoplesearch.createroom.cache

/** The interests picked on the create-room pages, by tag id (true while picked). */
object CreateRoomLabelCache {
    private val labels = HashMap<String, Boolean>()

    fun getArrayList(): HashMap<String, Boolean> = labels
}
