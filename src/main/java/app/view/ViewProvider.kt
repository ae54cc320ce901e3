package app.view

import android.view.View

/**
 * Each implementation supplies its View through getView2.
 */
interface ViewProvider {

    fun getView2(): View
}
