/*
 * Withdraw operations implemented by WithdrawPresenter. Each amount may be null, and that
 * presenter sends it as 0.
 */
package wallet.bank.contract

interface WithdrawActions {

    fun withdrawByWeChat(money: Long?)

    fun checkWithdrawInfo(money: Long?)

    fun withdrawByAlipay(money: Long?)
}
