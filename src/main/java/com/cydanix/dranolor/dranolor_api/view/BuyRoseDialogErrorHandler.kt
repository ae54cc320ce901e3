/*
 * Handles an ApiResult for the quick-match view. A result with code 50101 shows its error as a
 * toast. It then opens the buy-rose dialog route and reports the pay dialog with the current game
 * id. Any other result only toasts its error, and only when that error is not nullish.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.common.util.isNullish
import app.common3.ToastUtils
import router.Router
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

class BuyRoseDialogErrorHandler(
    private val view: PublicLiveHeartQuickMatchView
) : Function2<ApiCall<ResponseBaseBean<ApiResult>>, ApiResult?, Unit> {

    override fun invoke(
        call: ApiCall<ResponseBaseBean<ApiResult>>,
        result: ApiResult?
    ) {
        if (result != null && result.code == 50101) {
            ToastUtils.showToast(result.error)
            // The scene parameter depends on this. Game level 1 gives game_heart, while any other
            // level or missing data gives game_arrow.
            val isGameLevelOne = view.mData?.game_level == 1
            Router.buildRoute("/pay/buy_rose_dialog")
                .addParameter("from", "50101")
                .addParameter("has_toast", true)
                .addParameter("title", "ActivityTryst2CP")
                .addParameter("scene", if (isGameLevelOne) "game_heart" else "game_arrow")
                .route()
            view.reportShowPayDialog(view.mData?.game_id)
            // Returning here keeps the 50101 error from being toasted a second time below.
            return
        }
        if (!isNullish(result?.error)) {
            ToastUtils.showToast(result?.error)
        }
    }
}
