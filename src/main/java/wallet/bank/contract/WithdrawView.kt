/*
 * View hooks for the start and end of a withdrawal, and for showing the amount and account type.
 */
package wallet.bank.contract

interface WithdrawView {

    fun onWithdrawStart()

    fun showWithdrawAmount(money: Long?)

    fun showWithdrawAccount(money: Long?, accountType: String?)

    fun onWithdrawEnd()
}
