package base.core.common.ui.dialog

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.daltavia.core.uikit.component.showCommonDialog

/**
 * A confirm/cancel dialog built with a block and shown through the uikit common dialog: title,
 * message, tip, the two button texts and the confirm action. The uikit dialog draws its own
 * background and button style, so the background and confirm colours given here are kept on the
 * builder only.
 */
class CommonDialog private constructor() {

    @DrawableRes
    private var backgroundRes: Int = 0
    private var title: String? = null
    private var message: String? = null
    private var tip: String? = null
    private var confirmText: String? = null
    private var cancelText: String? = null
    @DrawableRes
    private var confirmBackgroundRes: Int = 0
    @ColorInt
    private var confirmTextColorValue: Int = 0
    private var confirmAction: (() -> Unit)? = null

    fun setBackground(@DrawableRes res: Int) { backgroundRes = res }
    fun setTitle(text: String) { title = text }
    fun setMessage(text: String) { message = text }
    fun setTip(text: String) { tip = text }
    fun setConfirmText(text: String) { confirmText = text }
    fun setCancelText(text: String) { cancelText = text }
    fun setConfirmBackground(@DrawableRes res: Int) { confirmBackgroundRes = res }
    fun setConfirmTextColor(@ColorInt color: Int) { confirmTextColorValue = color }
    fun onConfirm(action: () -> Unit) { confirmAction = action }

    companion object {
        @JvmStatic
        fun show(block: CommonDialog.() -> Unit) {
            val dialog = CommonDialog().apply(block)
            showCommonDialog {
                dialog.title?.let { setTitle(it) }
                dialog.message?.let { setLabel(it) }
                dialog.tip?.let { setTip(it) }
                dialog.confirmText?.let { setButtonText(it) }
                dialog.cancelText?.let { setSmallBtn(it) }
                setOnConfirmListener { dialog.confirmAction?.invoke() }
            }
        }
    }
}
