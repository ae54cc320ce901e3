package app.feature.main.update.mvp

/**
 * What the update dialog's buttons ask for.
 */
interface UpdatePresenter {
    fun startUpdate(url: String?)

    fun cancel()
}
