package com.cydanix

import android.content.res.Resources
import android.view.View

/**
 * View and size helpers that the app's files import from com.cydanix.
 */

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

@JvmName("goneView")
fun gone(view: View?) {
    view?.visibility = View.GONE
}

@JvmName("makeVisibleView")
fun makeVisible(view: View?) {
    view?.visibility = View.VISIBLE
}

@JvmName("makeInvisibleView")
fun makeInvisible(view: View?) {
    view?.visibility = View.INVISIBLE
}

@JvmName("visibleView")
fun visible(view: View?) {
    view?.visibility = View.VISIBLE
}

@JvmName("invisibleView")
fun invisible(view: View?) {
    view?.visibility = View.INVISIBLE
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}

fun View.enableWithAlpha() {
    setEnabledState(true)
}

fun View.disableWithAlpha() {
    setEnabledState(false)
}

/**
 * Shrinks the view a little and springs it back, as press feedback.
 */
fun View.animateClickScale() {
    animate().cancel()
    animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(80).start()
    }.start()
}

fun dpToPx(dp: Number): Int = DisplayUtils.dp2px(dp.toFloat())

@JvmName("numberDpToPx")
fun Number.dpToPx(): Int = DisplayUtils.dp2px(toFloat())

fun dp2px(dp: Number): Int = DisplayUtils.dp2px(dp.toFloat())

@JvmName("numberDp2px")
fun Number.dp2px(): Int = DisplayUtils.dp2px(toFloat())

/** The same conversions in the property form some callers write (14.dpToPx, 6.dp2px). */
val Number.dpToPx: Int get() = DisplayUtils.dp2px(toFloat())

val Number.dp2px: Int get() = DisplayUtils.dp2px(toFloat())

fun Number.dpToPxInt(): Int = DisplayUtils.dp2px(toFloat())

@JvmName("dpToPxIntOf")
fun dpToPxInt(dp: Number): Int = DisplayUtils.dp2px(dp.toFloat())

val Number.dp: Int
    get() = DisplayUtils.dp2px(toFloat())

/**
 * Points against a 360-wide design: a value scales with the screen width.
 */
fun Number.ptToPx(): Int {
    val width = Resources.getSystem().displayMetrics.widthPixels
    return (toFloat() * width / 360f + 0.5f).toInt()
}
