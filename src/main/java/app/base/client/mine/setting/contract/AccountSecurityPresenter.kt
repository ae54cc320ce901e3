/*
 * Declares the account security page's one action, which asks the server to start cancelling the
 * account.
 */
package app.base.client.mine.setting.contract

interface AccountSecurityPresenter {
    fun requestLogout()
}
