package app.square.recommend.contract

/** The square recommend page's requests. */
interface SquareRecommendPresenter {
    fun getAudioRoomList()

    fun getRecentPersons()

    fun getInterestTags(typeId: String?)
}
