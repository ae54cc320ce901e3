package com.telnolio.playlink.ui.fragment

import app.storage.PlayLinkSdk

/**
 * SDK provider object that throws an exception when the SDK is not initialized.
 */
object SdkProvider : () -> PlayLinkSdk {
    override fun invoke(): PlayLinkSdk {
        // Throws instead of returning null, so callers never check for absence.
        return PlayLinkSdk.instance
            ?: throw IllegalStateException("PlayLinkSDK not initialized. Call init() first.")
    }
}
