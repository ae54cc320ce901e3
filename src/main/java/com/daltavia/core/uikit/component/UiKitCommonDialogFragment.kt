/*
 * Renders a dialog in which each part is hidden unless its Config text is non-empty. Every
 * clickable part first dismisses the dialog and then runs a ButtonConfig callback, and several of
 * those callbacks fall back to others. Config is set once through newInstance and read in
 * onCreateView. ButtonConfig can be replaced through setListener at any time, because the click
 * lambdas read the field only when a click happens. An optional countdown ticks on a main-thread
 * Handler and rewrites the first big button's label each second, and onDestroyView cancels it.
 */
package com.daltavia.core.uikit.component

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.databinding.UikitFragmentCommonDialogBinding

/**
 * The common dialog: a title, a message, a longer description, a small and two big buttons, a text
 * button, a check box and a close icon; what is shown comes from a [Config], the callbacks from a
 * [ButtonConfig]. Built by createCommonDialog.
 */
class UiKitCommonDialogFragment : BaseDialogFragment() {

    /**
     * Holds the display settings, which are read once in onCreateView. A null or empty text hides
     * its view.
     */
    class Config : BaseBean() {
        @set:JvmName("setTitleValue") var title: String? = null
        @set:JvmName("setDescValue") var desc: String? = null
        @set:JvmName("setBigDescValue") var bigDesc: String? = null
        /**
         * Applied to noticeText only when set. Null keeps the layout's gravity.
         */
        var bigDescGravity: Int? = null
        @set:JvmName("setLeftBtnTextValue") var leftBtnText: String? = null
        @set:JvmName("setRightBtnTextValue") var rightBtnText: String? = null
        @set:JvmName("setTxtBtnTextValue") var txtBtnText: String? = null
        @set:JvmName("setSmallBtnTextValue") var smallBtnText: String? = null
        @set:JvmName("setBigBtn1TextValue") var bigBtn1Text: String? = null
        @set:JvmName("setBigBtn2TextValue") var bigBtn2Text: String? = null
        /**
         * Number of countdown seconds shown on the first big button. A value of 0 or below means
         * there is no countdown.
         */
        @set:JvmName("setCountDownTimeValue") var countDownTime: Int = 0
        @set:JvmName("setCancelableValue") var cancelable: Boolean = true
        @set:JvmName("setCancelableTouchOutsideValue") var cancelableTouchOutside: Boolean = true
        @set:JvmName("setShowRightTopCloseValue") var showRightTopClose: Boolean = false
        /**
         * Only messageText takes this color.
         */
        var textColor: Int? = null
        /**
         * A value of 0 keeps the layout's close-icon image, and any other value replaces it.
         */
        @set:JvmName("setIconResValue") var iconRes: Int = 0

        fun setTitle(text: String) { title = text }
        fun setDesc(text: String) { desc = text }
        fun setBigDesc(text: String) { bigDesc = text }
        fun setBigDescGravity(gravity: Int) { bigDescGravity = gravity }
        fun setLeftBtnText(text: String) { leftBtnText = text }
        fun setRightBtnText(text: String) { rightBtnText = text }
        fun setTxtBtnText(text: String) { txtBtnText = text }
        fun setSmallBtnText(text: String) { smallBtnText = text }
        fun setBigBtn1Text(text: String) { bigBtn1Text = text }
        fun setBigBtn2Text(text: String) { bigBtn2Text = text }
        fun setCountDownTime(time: Int) { countDownTime = time }
        fun setCancelable(cancelable: Boolean) { this.cancelable = cancelable }
        fun setCancelableTouchOutside(cancelable: Boolean) { cancelableTouchOutside = cancelable }
        fun setShowRightTopClose(show: Boolean) { showRightTopClose = show }
        fun setTextColor(color: Int) { textColor = color }
        fun setIconRes(res: Int) { iconRes = res }
    }

    /**
     * Holds the callbacks for the clickable parts. All start as null, so a click then only
     * dismisses the dialog. The mapping from callbacks to views is made in onCreateView, not by
     * these names.
     */
    class ButtonConfig {
        var onShow: (() -> Unit)? = null
        @set:JvmName("setOnShowCallbackValue") var onShowCallback: (() -> Unit)? = null
        @set:JvmName("setOnSmallBtnClickValue") var onSmallBtnClick: (() -> Unit)? = null
        @set:JvmName("setOnBigBtn1ClickValue") var onBigBtn1Click: (() -> Unit)? = null
        @set:JvmName("setOnBigBtn2ClickValue") var onBigBtn2Click: (() -> Unit)? = null
        /**
         * Called only by tick when the countdown ends, with the arguments (0, true).
         */
        var onCheckedChange: ((Int, Boolean) -> Unit)? = null
        var onNegative: (() -> Unit)? = null

        fun setOnShowListener(listener: () -> Unit) { onShow = listener }
        fun setOnShowCallback(listener: () -> Unit) { onShowCallback = listener }
        fun setOnSmallBtnClick(listener: () -> Unit) { onSmallBtnClick = listener }
        fun setOnBigBtn1Click(listener: () -> Unit) { onBigBtn1Click = listener }
        fun setOnBigBtn2Click(listener: () -> Unit) { onBigBtn2Click = listener }
        fun setOnCheckedChangeListener(listener: (Int, Boolean) -> Unit) { onCheckedChange = listener }
        fun setOnNegativeListener(listener: () -> Unit) { onNegative = listener }
    }

    companion object {
        /**
         * This is the only place config is set, since the field is private.
         */
        fun newInstance(config: Config): UiKitCommonDialogFragment {
            return UiKitCommonDialogFragment().also { it.config = config }
        }
    }

    private var config = Config()
    private var listener = ButtonConfig()
    private var binding: UikitFragmentCommonDialogBinding? = null
    /**
     * Posts the countdown ticks on the main thread, where views may be changed.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Seconds still to show. It is reset from config.countDownTime each time the view is created.
     */
    private var remaining = 0

    /**
     * Can be called before or after the view exists, because the click handlers read the current
     * listener only when a click happens.
     */
    fun setListener(listener: ButtonConfig) {
        this.listener = listener
    }

    /**
     * Null and empty text both hide the view, and null is shown as empty text.
     */
    private fun TextView.showText(text: String?) {
        this.text = text ?: ""
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = UikitFragmentCommonDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        // isCancelable comes from config, while the outside-touch flag is applied separately in
        // onDialogCreate.
        isCancelable = config.cancelable
        binding.titleText.showText(config.title)
        binding.messageText.showText(config.desc)
        binding.noticeText.showText(config.bigDesc)
        config.bigDescGravity?.let { binding.noticeText.gravity = it }
        binding.leftButtonText.showText(config.leftBtnText)
        // Each button container follows the visibility of its label, so a button without text is
        // hidden entirely.
        binding.leftButton.visibility = binding.leftButtonText.visibility
        binding.rightButtonText.showText(config.rightBtnText)
        binding.rightButton.visibility = binding.rightButtonText.visibility
        binding.actionText.showText(config.txtBtnText)
        binding.cancelText.showText(config.smallBtnText)
        binding.confirmText.showText(config.bigBtn1Text)
        binding.footerText.showText(config.bigBtn2Text)
        binding.closeIcon.visibility = if (config.showRightTopClose) View.VISIBLE else View.GONE
        config.textColor?.let { binding.messageText.setTextColor(it) }
        if (config.iconRes != 0) binding.closeIcon.setImageResource(config.iconRes)

        // The small text and the left button both run onSmallBtnClick.
        binding.cancelText.setOnClickListener { dismissThen(listener.onSmallBtnClick) }
        binding.leftButton.setOnClickListener { dismissThen(listener.onSmallBtnClick) }
        // The fallback chains are: confirmText uses onBigBtn1Click, else onNegative; rightButton
        // uses onShow, else onBigBtn1Click; footerText uses onBigBtn2Click, then onShowCallback,
        // then onNegative; actionText uses onBigBtn2Click, else onBigBtn1Click. Each ?: is
        // evaluated at click time, so with only onNegative set, a tap on footerText runs
        // onNegative.
        binding.confirmText.setOnClickListener { dismissThen(listener.onBigBtn1Click ?: listener.onNegative) }
        binding.rightButton.setOnClickListener { dismissThen(listener.onShow ?: listener.onBigBtn1Click) }
        binding.footerText.setOnClickListener { dismissThen(listener.onBigBtn2Click ?: listener.onShowCallback ?: listener.onNegative) }
        binding.actionText.setOnClickListener { dismissThen(listener.onBigBtn2Click ?: listener.onBigBtn1Click) }
        // The close icon runs onNegative after the dialog is dismissed.
        binding.closeIcon.setOnClickListener { dismissThen(listener.onNegative) }

        remaining = config.countDownTime
        // The first tick runs at once, so a countDownTime of 3 shows "(3s)" immediately.
        if (remaining > 0) tick()
        return binding.root
    }

    /**
     * Shows the seconds left on the first big button, once a second; when none are left, tells the
     * checked-change listener that the countdown finished (its caller acts unless the button was pressed).
     */
    private fun tick() {
        // If the view is gone, the countdown stops without doing anything.
        val binding = binding ?: return
        val text = config.bigBtn1Text ?: ""
        if (remaining > 0) {
            // For example, with bigBtn1Text "OK" and remaining 3, the button shows "OK(3s)", then
            // "OK(2s)", then "OK(1s)", one second apart. The next tick restores "OK" and calls
            // onCheckedChange, three seconds after the first tick.
            binding.confirmText.text = "$text(${remaining}s)"
            remaining--
            handler.postDelayed({ tick() }, 1000L)
        } else {
            binding.confirmText.text = text
            // This is reached only while the view still exists, since onDestroyView removes
            // pending ticks. A dialog dismissed before the end therefore never reports it.
            listener.onCheckedChange?.invoke(0, true)
        }
    }

    override fun onDialogCreate(dialog: android.app.Dialog) {
        // Outside-touch cancelling is set on the Dialog itself here.
        dialog.setCanceledOnTouchOutside(config.cancelableTouchOutside)
    }

    /**
     * The dialog is dismissed first, so it is gone even if the action throws. The state-loss
     * variant avoids the exception that a plain dismiss raises after the state has been saved.
     */
    private fun dismissThen(action: (() -> Unit)?) {
        dismissAllowingStateLoss()
        action?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes pending ticks, so the countdown ends together with the view.
        handler.removeCallbacksAndMessages(null)
        binding = null
    }
}
