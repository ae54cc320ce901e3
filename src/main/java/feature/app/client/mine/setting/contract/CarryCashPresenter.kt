/*
 * Actions of the withdrawal page: load the amounts, then withdraw.
 */
package feature.app.client.mine.setting.contract

interface CarryCashPresenter {
    fun loadCashPreview()
    fun withdraw()
}
