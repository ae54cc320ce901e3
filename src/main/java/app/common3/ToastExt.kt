package app.common3

/** Shows this text as a short toast. */
fun String?.showToast() = ToastUtils.showToast(this)
