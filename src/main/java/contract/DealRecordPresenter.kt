/*
 * Presenter contract: init starts loading, loadPage fetches a page, release detaches the screen.
 */
package contract

interface DealRecordPresenter {
    fun loadPage(page: Int)
    fun init()
    fun release()
}
