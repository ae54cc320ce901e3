package shared.square.search.presenter

import android.view.View
import shared.square.search.contract.SquarePresenter
import shared.square.search.contract.SquareView
import shared.square.search.model.SquareRepository

/** Loads the interest types behind the loading view, and shows the empty view when none come. */
class SquarePresenterImpl(private val view: SquareView, private val repository: SquareRepository) : SquarePresenter {

    override fun loadData() {
        view.showLoading(View.VISIBLE)
        view.showEmptyView(View.GONE, null)
        repository.getInterestTypes { tags, msg ->
            view.showLoading(View.GONE)
            view.updateTags(tags)
            if (tags.isNullOrEmpty()) view.showEmptyView(View.VISIBLE, msg)
        }
    }
}
