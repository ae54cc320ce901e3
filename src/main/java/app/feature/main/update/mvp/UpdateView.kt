package app.feature.main.update.mvp

/**
 * The update dialog as its presenter sees it.
 */
interface UpdateView {
    fun close()
}
