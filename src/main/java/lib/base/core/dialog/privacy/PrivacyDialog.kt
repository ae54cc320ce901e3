/*
 * Shows the consent dialog listing the agreement links and calls exactly one of onAgree or
 * onDisagree with the user's answer.
 */
package lib.base.core.dialog.privacy

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.dranolor.dialog.NavigatorHolder
import com.daltavia.core.uikit.view.UiKitHrefTextView
import com.elradex.login.common.privacy.PrivacyGrantRequestDialog
import lib.base.core.util.agreement.AgreementUrls

/** Asks for consent to the agreements (and the carrier's protocol, when given) before a login goes on. */
object PrivacyDialog {
    fun show(context: Context, prefix: String, prefixUrl: String, onAgree: () -> Unit, onDisagree: () -> Unit) {
        // A linked set keeps the order the links are added in: the two agreements first, then the
        // optional third.
        val terms = linkedSetOf(
            UiKitHrefTextView.Href("《用户服务协议》", AgreementUrls.userAgreementUrl()),
            UiKitHrefTextView.Href("《用户隐私政策》", AgreementUrls.privacyPolicyUrl())
        )
        // A blank prefix adds no third link; a non-blank one is trimmed before it is shown.
        if (prefix.isNotBlank()) terms.add(UiKitHrefTextView.Href(prefix.trim(), prefixUrl))
        // The fragment manager is null when the context is not a FragmentActivity.
        NavigatorHolder.getNavigator(context).showDialog(
            PrivacyGrantRequestDialog.newInstance(terms, "login_registration_page") { agreed ->
                if (agreed) onAgree() else onDisagree()
            },
            (context as? FragmentActivity)?.supportFragmentManager
        )
    }
}
