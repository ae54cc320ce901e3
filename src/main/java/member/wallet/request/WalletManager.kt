/*
 * Holds a replaceable WalletApi, defaulting to WalletApiImpl, returned by getInstance.
 */
package member.wallet.request

object WalletManager {
    var walletApi: WalletApi = WalletApiImpl()

    @JvmStatic
    fun getInstance(): WalletApi = walletApi
}
