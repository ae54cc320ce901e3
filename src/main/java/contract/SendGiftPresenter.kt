/*
 * Presenter contract for sent gifts: init, per-page loading, and detaching the screen.
 */
package contract

interface SendGiftPresenter {
    fun loadPage(page: Int)
    fun init()
    fun release()
}
