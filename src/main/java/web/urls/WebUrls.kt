/*
 * Chooses the test or production H5 host once, when the object initialises, from
 * AppGlobals.isTestEnabled, and builds every page URL from that choice. Because these are vals
 * computed at init, a later change to the test flag does not change any URL. The @JvmStatic
 * members only return the same strings for Java callers.
 */
package web.urls

import app.common3.AppGlobals

/**
 * H5 页面 URL 配置
 */
object WebUrls {

    /**
     * H5 域名配置，区分测试环境与正式环境
     */
    val BASE_URL = if (AppGlobals.isTestEnabled()) {
        "https://h5-test.app.example"
    } else {
        "https://h5.app.example"
    }

    /**
     * 用户反馈的腾讯产品 ID
     */
    val SUPPORT_PRODUCT_ID = if (AppGlobals.isTestEnabled()) {
        "YOUR_TEST_PRODUCT_ID"
    } else {
        "YOUR_PRODUCT_ID"
    }

    /**
     * H5 页面 URL 列表
     */
    val SUGGESTION_URL = "$BASE_URL/webview/page/social/view/suggestion/index.html?time="
    /**
     * Built from the support product ID instead of BASE_URL, so it switches host by a different
     * value.
     */
    val SUPPORT_URL = "https://support.qq.com/product/$SUPPORT_PRODUCT_ID"
    val SECURITY_URL = "$BASE_URL/webview/page/social/view/static/security/index.html?time="
    val COLLECTION_DATA_URL = "$BASE_URL/webview/page/cydanix/view/collection-data/index/index.html?time="
    val USER_SDK_URL = "$BASE_URL/webview/page/social/view/user_SDK/index.html?time="
    /**
     * Unlike its neighbours, this URL has no trailing "time=" query for the caller to complete.
     */
    val TEENAGER_SUGGESTION_URL = "$BASE_URL/webview/page/social/view/suggestion/teenager_suggestion/index.html"
    val FEEDBACK_URL = "$BASE_URL/webview/page/social/view/suggestion/suggestion/index.html?time="

    /**
     * Java 代码兼容方法（Kotlin 以属性访问）
     */
    @JvmStatic
    val collectionDataUrl: String
        get() = COLLECTION_DATA_URL

    /**
     * Returns the same string as FEEDBACK_URL, so callers still append the time value themselves.
     */
    @JvmStatic
    val feedbackUrl: String
        get() = FEEDBACK_URL

    @JvmStatic
    fun getSecurityUrl() = SECURITY_URL

    @JvmStatic
    val userSdkUrl: String
        get() = USER_SDK_URL

    @JvmStatic
    val teenagerSuggestionUrl: String
        get() = TEENAGER_SUGGESTION_URL

    @JvmStatic
    val suggestionUrl: String
        get() = SUGGESTION_URL

    @JvmStatic
    val supportUrl: String
        get() = SUPPORT_URL
}
