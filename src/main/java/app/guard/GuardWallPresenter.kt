/*
 * Loads a member's guard ranking one page at a time and passes each page to a GuardListView. It
 * also reloads that list after a guard status change. onGuardStart requests the page at pageIndex,
 * and pageIndex is the only state kept between calls. onGuardEnd sends the status request, and on
 * success it calls onGuardStart with refresh set to true, so the list reloads from page 1.
 */
package app.guard

import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.request
import app.common3.AppGlobals
import com.daltavia.business.gift.guard.GuardListView
import com.daltavia.business.gift.guard.GuardStateListener
import guard.GuardApi

class GuardWallPresenter(mView: GuardListView) : GuardStateListener {
    private var pageIndex = 1
    var view: GuardListView = mView
        private set

    override fun onGuardStart(memberId: String?, refresh: Boolean) {
        if (refresh) {
            // A refresh restarts paging at the first page; otherwise the next page is requested.
            pageIndex = 1
        }
        // A null memberId is sent as an empty string, and the second argument is always 0.
        val guardListManager = RetrofitProvider.getInstanceForClass(GuardApi::class.java).getGuardRank(memberId.orEmpty(), 0, pageIndex)
        guardListManager.request {
            setOnSuccess { _, body ->
                view.showGuardList(body, refresh, true)
                // The index moves on only when the page has items, so an empty or null body makes
                // the next call ask for the same page again; after pages 1 and 2 come back
                // non-empty, pageIndex is 3.
                if ((body?.size ?: 0) > 0) {
                    pageIndex++
                }
            }
            // Failure and error both pass a null list with the flag false, so the view sees one
            // failed result either way.
            setOnFailure { _, _ -> view.showGuardList(null, refresh, false) }
            setOnError { _, _ -> view.showGuardList(null, refresh, false) }
        }
    }

    override fun onGuardEnd(memberId: String?, checkGuard: Boolean) {
        val guardStatusHttpLauncher = RetrofitProvider.getInstanceForClass(GuardApi::class.java).getGuardStatus(memberId.orEmpty(), checkGuard, 1)
        guardStatusHttpLauncher.request {
            // The status response body is ignored; only success triggers a reload from page 1.
            setOnSuccess { _, _ -> onGuardStart(memberId, true) }
            setOnFailure { _, t -> ApiErrorHandler.showExceptionToast(AppGlobals.appContext, t) }
            setOnError { _, body -> ApiErrorHandler.handleApiError(AppGlobals.appContext, body) }
        }
    }
}
