/*
 * Callback for a bind result: an authorization flag and a message string.
 */
package wallet.bank.contract

interface BindFinishCallback {

    fun onBindFinish(authorized: Boolean, message: String)
}
