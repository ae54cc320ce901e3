package core.app.common.base.config

import app.common3.AppGlobals
import app.config6.ConfigManager

/**
 * The web pages the settings screens open in /webview. The agreements come from the privacy
 * constants the config server hands out; the other pages live on the app's H5 host (its test host
 * while testing is enabled).
 */
object H5Url {
    private fun page(path: String): String {
        val host = if (AppGlobals.isTestEnabled()) "https://h5-test.app.example" else "https://h5.app.example"
        return "$host/webview/page/social/view/$path/index.html"
    }

    fun getPrivacyPolicyUrl(): String = ConfigManager.constantConfig.privacyConstant.privacyAgreement

    fun getUserAgreementUrl(): String = ConfigManager.constantConfig.privacyConstant.serviceAgreement

    fun getCommunityGuidelinesUrl(): String = page("community_guidelines")

    fun getCommunityPageUrl(): String = page("community")

    fun getTaskHelpUrl(): String = page("task_help")

    /** The recharge agreement the coin purchase dialog links to. */
    fun getRechargeAgreementUrl(): String = page("recharge_agreement")

    /** The auto-renewal agreement the VIP purchase dialogs link to. */
    fun getAutoRenewalAgreementUrl(): String = page("auto_renewal_agreement")
}
