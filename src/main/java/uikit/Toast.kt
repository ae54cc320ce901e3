package uikit

import app.common3.ToastUtils

/** Shows text as a short toast; null or empty text shows nothing, as ToastUtils does. */
fun toast(text: CharSequence?) = ToastUtils.toast(text)
