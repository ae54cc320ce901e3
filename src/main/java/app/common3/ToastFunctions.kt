package app.common3

/** Shows a short toast with the text. */
fun showToast(text: String?) = ToastUtils.showToast(text)
