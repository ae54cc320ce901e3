package app.privacy.store

import app.common3.ToastUtils

/**
 * The toast entry point of the callers that import app.privacy.store.MessageUtil: every name
 * shows a short centred toast through ToastUtils, so null or empty text shows nothing.
 */
object MessageUtil {

    @JvmStatic
    fun showToast(text: String?) = ToastUtils.showToast(text)

    @JvmStatic
    fun showToast(resId: Int) = ToastUtils.show(resId)

    @JvmStatic
    fun toast(text: String?) = ToastUtils.showToast(text)

    @JvmStatic
    fun show(text: CharSequence?) = ToastUtils.show(text)

    @JvmStatic
    fun showMessage(text: String?) = ToastUtils.showToast(text)
}
