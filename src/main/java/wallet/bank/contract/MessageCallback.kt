/*
 * Callback that takes a single non-null message string.
 */
package wallet.bank.contract

interface MessageCallback {

    fun onMessage(message: String)
}
