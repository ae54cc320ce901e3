/*
 * Each request method starts one model call and passes that call's result to the view from inside
 * its callback.
 */
package app.square.recommend.presenter

import app.square.recommend.contract.SquareRecommendPresenter
import app.square.recommend.contract.SquareRecommendView
import app.square.recommend.model.SquareRecommendModel

/**
 * The square recommend page's presenter: the rooms when there are any, else the interest list;
 * the recent members; a type's interests.
 */
class SquareRecommendPresenterImpl(private val view: SquareRecommendView, private val model: SquareRecommendModel) :
    SquareRecommendPresenter {

    override fun getAudioRoomList() {
        view.onLoadStart()
        model.getAudioRoomList { success, rooms ->
            view.setLoadingStatus(1)
            // A failed load and an empty list both fall back to the interest list. For example,
            // success with zero rooms shows interests.
            if (success && !rooms.isNullOrEmpty()) view.showAudioRoomList(rooms) else view.showInterestList()
            view.onLoadFinish()
        }
    }

    override fun getRecentPersons() {
        model.getRecentPersons { view.showRecentPersons(it) }
    }

    override fun getInterestTags(typeId: String?) {
        model.getInterestTags(typeId) { tags, msg ->
            view.onTagListLoaded(tags)
            // onTagListLoaded runs even when loading fails. A null list reports code -1 with the
            // model's message.
            if (tags == null) view.onError(-1, msg) else view.showInterestTags(tags)
        }
    }
}
