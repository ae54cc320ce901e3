package lib.base.core.util.agreement

import app.config6.ConfigManager

/** The user agreement's and privacy policy's pages, as the app's config gives them. */
object AgreementUrls {
    fun userAgreementUrl(): String = ConfigManager.constantConfig.privacyConstant.serviceAgreement

    fun privacyPolicyUrl(): String = ConfigManager.constantConfig.privacyConstant.privacyAgreement
}
