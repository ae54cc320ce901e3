/*
 * Callback with no arguments that signals completion.
 */
package wallet.bank.contract

interface SimpleCallback {

    fun onDone()
}
