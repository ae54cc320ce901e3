/*
 * Presenter contract for received gifts: init, per-page loading, and detaching the screen.
 */
package contract

interface ReceiveGiftPresenter {
    fun loadPage(page: Int)
    fun init()
    fun release()
}
