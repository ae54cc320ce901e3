/*
 * Callback for a bind result: an authorization flag, a nickname and an icon string.
 */
package wallet.bank.contract

interface BindCallback {

    fun onBindFinish(authorized: Boolean, nickname: String, icon: String)
}
