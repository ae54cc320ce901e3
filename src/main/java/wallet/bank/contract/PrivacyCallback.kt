/*
 * Receives user privacy entries with a success flag. The list may be null.
 */
package wallet.bank.contract

import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean

interface PrivacyCallback {

    fun showPrivacyList(success: Boolean, privacyList: List<UserPrivacyBean>?)
}
