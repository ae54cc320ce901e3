/*
 * Builds the web page URLs for the wedding and birthday halls, picking the staging or production
 * host from AppGlobals.isTestEnabled() on each call.
 */
package app.config6

import app.common3.AppGlobals

object WeddingUrls {

    /**
     * 纪念大厅/典礼大厅
     */
    @JvmStatic
    fun getCeremonyHallUrl(): String {
        // Reads whichever config getActiveConfigRef picks for the current login state; a missing
        // config, tt_ab_switch or switch is not equal to true, so any of these yields the memorial
        // wall page.
        val isOpenWeddingCeremony =
            ConfigManager.getActiveConfigRef().get()?.tt_ab_switch?.birthday_party_switch == true
        return if (isOpenWeddingCeremony) {
            if (AppGlobals.isTestEnabled())
                "https://staging.web.example/webview/page/social/view/wedding/ceremony_hall/index.html"
            else
                "https://web.example/webview/page/social/view/wedding/ceremony_hall/index.html"
        } else {
            if (AppGlobals.isTestEnabled())
                "https://staging.web.example/webview/page/social/view/wedding/memorial_wall/index.html"
            else
                "https://web.example/webview/page/social/view/wedding/memorial_wall/index.html"
        }
    }

    /**
     * 生日大厅
     */
    @JvmStatic
    fun getBirthdayHallUrl(): String {
        // Unlike the ceremony URL, this one depends on no config switch, only on the test flag.
        return if (AppGlobals.isTestEnabled())
            "https://staging.web.example/webview/page/social/view/wedding/birthday/pages/hall/index.html"
        else
            "https://web.example/webview/page/social/view/wedding/birthday/pages/hall/index.html"
    }
}
