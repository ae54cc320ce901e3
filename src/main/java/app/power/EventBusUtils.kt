package app.power

import android.view.View

/**
 * Shows or hides views (GONE); null views are ignored. show/hide are the names the member page
 * uses, showView/hideView the ones the AI chat view uses.
 */
object EventBusUtils {
    @JvmStatic
    fun show(vararg views: View?) {
        views.forEach { it?.visibility = View.VISIBLE }
    }

    @JvmStatic
    fun hide(vararg views: View?) {
        views.forEach { it?.visibility = View.GONE }
    }

    @JvmStatic
    fun showView(view: View?) = show(view)

    @JvmStatic
    fun hideView(view: View?) = hide(view)
}
