/*
 * Presenter contract for consume records: init, per-page loading, and detaching the screen.
 */
package contract

interface PayConsumePresenter {
    fun loadPage(page: Int)
    fun init()
    fun release()
}
