package feature.profile.mine.common.utils.ext

import android.view.View
import app.common3.ToastUtils

/** Shows this view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides this view and frees its space. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows [text] as a short toast. */
fun showToast(text: String?) {
    ToastUtils.showToast(text)
}
