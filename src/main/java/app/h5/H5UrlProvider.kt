/*
 * Returns the web page addresses for the cp-space pages, choosing a test host or a production host
 * on every call by asking AppGlobals.isTestEnabled(). Nothing is cached, so changing the test flag
 * at runtime changes the next result. The read-only properties simply call the matching getter
 * functions, so callers can use either property syntax or the instance accessor.
 */
package app.h5

import app.common3.AppGlobals

object H5UrlProvider {
    /** The object itself, for callers that reach it as H5UrlProvider.instance. */
    val instance: H5UrlProvider get() = this

    // Property forms of the getters below, as the cp-space pages read them.
    @get:JvmName("zenraRioUrlValue")
    val zenraRioUrl: String get() = getZenraRioUrl()

    /**
     * JvmName renames the getter on the JVM; without it, the property's getter would be named
     * getCpDiaryShopUrl() and would clash with the function of that name below.
     */
    @get:JvmName("cpDiaryShopUrlValue")
    val cpDiaryShopUrl: String get() = getCpDiaryShopUrl()

    @get:JvmName("cpDiaryPageUrlValue")
    val cpDiaryPageUrl: String get() = getCpDiaryPageUrl()

    @get:JvmName("cpDiaryIndexUrlValue")
    val cpDiaryIndexUrl: String get() = getCpDiaryIndexUrl()

    @get:JvmName("cpDiaryEntryUrlValue")
    val cpDiaryEntryUrl: String get() = getCpDiaryEntryUrl()

    fun getZenraRioUrl(): String {
        return if (AppGlobals.isTestEnabled()) {
            "https://h5-test.social.example/webview/page/social/view/close_friend/index.html"
        } else {
            "https://h5.social.example/webview/page/social/view/close_friend/index.html"
        }
    }
    fun getCpDiaryShopUrl(): String {
        return if (AppGlobals.isTestEnabled()) {
            "https://h5-test.social.example/webview/page/social/view/CP_diary/singlePage/shop/index.html"
        } else {
            "https://h5.social.example/webview/page/social/view/CP_diary/singlePage/shop/index.html"
        }
    }

    /**
     * Shares its page with getCpDiaryRulesDialogUrl, and the two differ only in the urlRule query
     * value, which is showLink here and showDialogRule there; neither has a property form.
     */
    fun getCpDiaryRulesUrl(): String {
        return if (AppGlobals.isTestEnabled()) {
            "https://h5-test.social.example/webview/page/social/view/CP_diary/singlePage/rules/index.html?urlRule=showLink"
        } else {
            "https://h5.social.example/webview/page/social/view/CP_diary/singlePage/rules/index.html?urlRule=showLink"
        }
    }

    fun getCpDiaryRulesDialogUrl(): String {
        return if (AppGlobals.isTestEnabled()) {
            "https://h5-test.social.example/webview/page/social/view/CP_diary/singlePage/rules/index.html?urlRule=showDialogRule"
        } else {
            "https://h5.social.example/webview/page/social/view/CP_diary/singlePage/rules/index.html?urlRule=showDialogRule"
        }
    }

    fun getCpDiaryPageUrl(): String {
        return if (AppGlobals.isTestEnabled()) {
            "https://h5-test.social.example/webview/page/social/view/CP_diary/singlePage/index.html"
        } else {
            "https://h5.social.example/webview/page/social/view/CP_diary/singlePage/index.html"
        }
    }


    /**
     * Returns the same pair of addresses as getCpDiaryPageUrl and getCpDiaryEntryUrl, so all three
     * open the same page.
     */
    fun getCpDiaryIndexUrl(): String {
        return if (AppGlobals.isTestEnabled()) {
            "https://h5-test.social.example/webview/page/social/view/CP_diary/singlePage/index.html"
        } else {
            "https://h5.social.example/webview/page/social/view/CP_diary/singlePage/index.html"
        }
    }

    fun getCpDiaryEntryUrl(): String {
        return if (AppGlobals.isTestEnabled()) {
            "https://h5-test.social.example/webview/page/social/view/CP_diary/singlePage/index.html"
        } else {
            "https://h5.social.example/webview/page/social/view/CP_diary/singlePage/index.html"
        }
    }

}
