/*
 * Sends a call-match request through a CallMatchApi built by RetrofitProvider and starts it with
 * the project's request extension.
 */
package com.match.call.module.presenter.impl

import app.api4.RetrofitProvider
import app.common.request.request
import com.match.call.module.api.CallMatchApi
import com.match.call.module.contract.CallMatchPresenter
import com.match.call.module.contract.CallMatchView

class CallMatchPresenterImpl(private val view: CallMatchView) : CallMatchPresenter {
    /**
     * matchId goes out as target_id and pageType as source; the empty callback leaves the response
     * unread.
     */
    override fun requestMatch(callType: Int, mode: Int, matchId: String?, pageType: Int?, timeout: Int) {
        RetrofitProvider.getInstanceForClass(CallMatchApi::class.java)
            .requestMatch(callType, mode, matchId, pageType, timeout)
            .request { }
    }
}
