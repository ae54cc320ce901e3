package tips

import app.common3.ToastUtils

/** Shows this text as a short toast (nothing for an empty text). */
fun String?.toast() = ToastUtils.showToast(this)
