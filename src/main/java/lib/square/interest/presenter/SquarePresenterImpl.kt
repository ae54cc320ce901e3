package lib.square.interest.presenter

import android.view.View
import com.briderix.square_common.bean.InterestUpdateRequestBody
import lib.square.interest.contract.ISquarePresenter
import lib.square.interest.contract.ISquareView
import lib.square.interest.model.SquareRepository

/**
 * The square's interest pages' presenter: shows the loading view while a list loads, hands the
 * page to the view, and shows the empty view when the first page brings nothing.
 */
class SquarePresenterImpl(private val view: ISquareView, private val repository: SquareRepository) : ISquarePresenter {

    override fun updateInterest(body: InterestUpdateRequestBody) {
        repository.updateInterest(body) { success ->
            if (success) view.onInterestUpdated()
        }
    }

    override fun loadTagMembers(tagId: String, page: Int) {
        if (page == 1) view.showLoading(View.VISIBLE)
        repository.getTagMembers(tagId, page) { list, msg ->
            view.showLoading(View.GONE)
            view.onMembersLoaded(list)
            if (page == 1) view.showEmptyView(if (list.isNullOrEmpty()) View.VISIBLE else View.GONE, msg)
            view.onRequestComplete()
        }
    }

    override fun loadInterestTags(typeId: String?, page: Int) {
        if (page == 1) view.showLoading(View.VISIBLE)
        repository.getInterestTags(typeId, page) { list, msg ->
            view.showLoading(View.GONE)
            view.onInterestTagsLoaded(list)
            if (page == 1) view.showEmptyView(if (list.isNullOrEmpty()) View.VISIBLE else View.GONE, msg)
            view.onRequestComplete()
        }
    }
}
