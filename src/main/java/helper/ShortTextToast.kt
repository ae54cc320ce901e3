package helper

import app.common3.ToastUtils

/** Shows this text as a short toast, the way ToastUtils.showShortText does. */
fun String.showShortText() = ToastUtils.showShortText(this)
