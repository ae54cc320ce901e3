/*
 * Builds one analytics event named "android_download_gift_result" that records a gift download
 * outcome, writing every constructor value into the event inside the init block.
 */
package app.gift.event

import analytics.event2.AnalyticsEvent

class GiftDownloadResultEvent(
    gift_id: String?,
    scene: String?,
    success: Boolean,
    failReason: String?,
    url: String?,
    zip_files: String?
) : AnalyticsEvent("android_download_gift_result") {
    init {
        // The "modular" key is set to true for every instance, whatever the arguments.
        put("modular", true)
        put("android_download_gift_id", gift_id)
        put("android_download_gift_fail_scene", scene)
        put("android_download_gift_success", success)
        put("android_download_gift_fail_reason", failReason)
        put("android_download_gift_url", url)
        put("android_download_gift_zip_files", zip_files)
    }

    companion object{

    }
}
