/*
 * Receives the result of loading a header SVGA effect and only logs it, on success or on error,
 * under the header's tag; it does nothing to the view.
 */
package com.daltavia.core.uikit.view

import app.refresh.LoggerProvider

class HeaderAnimCallback : UiKitSVGAImageView.EffectCallback {
    override fun onSuccess(view: UiKitSVGAImageView) {
        LoggerProvider.logger.i(
            UiKitClassicsRefreshHeader.TAG,
            " startAnim  ::  onSuccess "
        )
    }

    override fun onError() {
        LoggerProvider.logger.i(
            UiKitClassicsRefreshHeader.TAG,
            " startAnim ::   onError "
        )
    }
}
