/*
 * Fetches a page of interest tags through the model's API and passes the result to the view. Only
 * page 1 shows the loading indicator and changes the empty view. Later pages only hand their tags
 * to the view or end the refresh.
 */
package cn.com.elradex.mine.interest.presenter

import android.view.View
import app.common.request.HttpLauncher
import cn.com.elradex.mine.interest.contract.IInterestPresenter
import cn.com.elradex.mine.interest.contract.IInterestView
import cn.com.elradex.mine.interest.model.InterestModel

class InterestPresenter(private val view: IInterestView, private val model: InterestModel) : IInterestPresenter {

    override fun loadTags(typeId: String?, page: Int) {
        if (page == 1) view.setLoadingVisibility(View.VISIBLE)
        HttpLauncher.enqueue(model.api.getTags(typeId, page)) {
            // On page 1, a null or empty list shows the empty view, otherwise the empty view is
            // hidden. A later page that returns nothing still calls showTags with that result.
            onSuccess { _, list ->
                if (page == 1) view.setEmptyViewVisibility(if (list.isNullOrEmpty()) View.VISIBLE else View.GONE, null)
                view.showTags(list)
            }
            // An error result puts its error text in the empty view, but only on page 1. A failure
            // shows the empty view with no text.
            onError { _, result -> view.finishRefresh(); if (page == 1) view.setEmptyViewVisibility(View.VISIBLE, result?.error) }
            onFailure { _, _ -> view.finishRefresh(); if (page == 1) view.setEmptyViewVisibility(View.VISIBLE, null) }
            // Hides the loading indicator. Only page 1 ever made it visible.
            onFinish { view.setLoadingVisibility(View.GONE) }
        }
    }
}
