/*
 * Actions of the settlement page: load the contracts, then sign them.
 */
package feature.app.client.mine.setting.contract

interface CashSignPresenter {
    fun loadSigns()
    fun sign()
}
