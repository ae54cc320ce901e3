/*
 * Receives the result of loading a footer SVGA effect and only logs it, on success or on error,
 * under the footer's tag; it does nothing to the view.
 */
package com.daltavia.core.uikit.view

import app.refresh.RefreshManager

class FooterAnimCallback : UiKitSVGAImageView.EffectCallback {
    override fun onSuccess(view: UiKitSVGAImageView) {
        RefreshManager.logger.i(
            UiKitClassicsRefreshFooter.TAG,
            " startAnim  ::  onSuccess "
        )
    }

    override fun onError() {
        RefreshManager.logger.i(
            UiKitClassicsRefreshFooter.TAG,
            " startAnim ::   onError "
        )
    }
}
