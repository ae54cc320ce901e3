/*
 * Callback that receives an access token and an open id when an account is bound.
 */
package wallet.bank.contract

interface AccountBindCallback {

    fun onAccountBound(accessToken: String, openId: String)
}
