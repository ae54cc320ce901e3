/*
 * Sends a video play error string to ApmSdk unless isNullish flags it.
 */
package app.spine

import app.apm.ApmSdk
import app.common.util.isNullish

object PlayErrorTracker {

    @JvmStatic
    fun reportVideoPlayError(error: String?) {
        if (error.isNullish()) return

        ApmSdk.getStorage().track("/video/play/error") {
            put("error", error.toString())
        }
    }
}
