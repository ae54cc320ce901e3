package app.view

import android.view.View

/**
 * Each implementation supplies its View through getView2.
 */
interface ViewProvider {

    fun getView2(): View

    /** The same view, under the name the hosts that add it use. */
    fun createView(): View = getView2()
}
