package com.cydanix

import android.view.View

/**
 * Shows and hides views for callers that hold a view, possibly null: show, visible and add make
 * it visible; hide, gone and remove take it out of the layout (GONE).
 */
object ViewUtils {
    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun visible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun add(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun remove(view: View?) {
        view?.visibility = View.GONE
    }
}
