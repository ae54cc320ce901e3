/*
 * Turns a builder lambda into a dialog fragment. createTextHintDialog lets the lambda fill a local
 * holder object, then copies the holder's fields into a new UiKitTextHintDialogFragment, wrapping
 * each callback in ActionWrapper, and returns the fragment unshown. createCommonDialog lets the
 * lambda write straight into a Config and a ButtonConfig, builds a UiKitCommonDialogFragment from
 * them, and shows it through NavigatorHolder before returning it. In both functions the lambda
 * runs once, before the fragment is built.
 */
package com.daltavia.core.uikit.component

import androidx.fragment.app.DialogFragment
import com.cydanix.dpToPx
import app.dranolor.dialog.NavigatorHolder

/**
 * The two Boolean parameters are the only source of the fragment's cancellable and outside-click
 * settings, since nothing the builder lambda calls reaches setCancellable or
 * setCancelOnClickOutside.
 */
fun createTextHintDialog(
    cancellable: Boolean = true,
    cancelOnClickOutside: Boolean = true,
    builder: ButtonDialogApi.() -> Unit,
): DialogFragment {
    // Holder for what the lambda sets. Anything left unset keeps these defaults: an empty title
    // and texts, a hidden close button with resource 0, and null buttons, colors and exit action.
    val _builder = object:ButtonDialogApi{
        private var title: String = ""
        var content: String = ""
        var content2: String = ""
        var closeBtnVisible = false
        var closeBtnRes: Int = 0
        var closeBtnSize: Int = dpToPx(24)
        var exitAction:(()->Unit)?=null
        // Each button is a label plus an optional action, and the whole pair stays null until its
        // setter is called, which lets the build step tell an unset button from a set one.
        var singleButton: Pair<String, (() -> Unit)?>? = null
        var negativeButton: Pair<String, (() -> Unit)?>? = null
        var positiveButton: Pair<String, (() -> Unit)?>? = null
        var positiveBtnTextColor :Int? = null
        var negativeBtnTextColor :Int? = null
        var noButton :Boolean = false

        // title is private, so the build chain below reads it through this getter while the other
        // fields are read directly.
        fun getTitle() = title
        override fun setTitle(title: String) {
            this.title = title
        }

        override fun setMessage(message: String) {
            this.content = message
        }

        override fun setButtonLabel(btnLabel: String) {
            this.content2 = btnLabel
        }

        override fun setTitleRes( res: Int) {
            this.closeBtnRes = res
        }

        override fun setIconRes( res: Int) {
            this.closeBtnSize = res
        }

        override fun setTitleColor(color: Int) {
            this.negativeBtnTextColor = color
        }

        override fun setMessageColor(color: Int) {
            this.positiveBtnTextColor = color

        }

        override fun setNegativeButton(text: String, action: (() -> Unit)?) {
            this.negativeButton = text to action
        }

        override fun setPositiveButton(text: String, action: (() -> Unit)?) {
            this.positiveButton = text to action
        }

        override fun setSingleButton(text: String, action: (() -> Unit)?) {
            this.singleButton = text to action
        }

        override fun setOnDismissListener(action: () -> Unit) {
            exitAction = action
        }
        override fun setOutsideCancelable(cancelable: Boolean) {
            closeBtnVisible = cancelable
        }

        override fun setCancelable(cancelable: Boolean) {
            this.noButton = cancelable
        }
    }
    // Runs the caller's lambda against the holder; this has to come first because the chain below
    // reads the fields at that point.
    _builder.builder()

    val dialogFragment = UiKitTextHintDialogFragment()
        .setTitle(_builder.getTitle())
        .setContent(_builder.content)
        .setContent2(_builder.content2)
        .setCancellable(cancellable)
        .setCancelOnClickOutside(cancelOnClickOutside)
        .setCloseBtnVisibility(_builder.closeBtnVisible)
        .setCloseBtnRes(_builder.closeBtnRes)
        .setCloseBtnSize(_builder.closeBtnSize)
        .setIsNoButton(_builder.noButton)
        .setPositiveBtnTextColor(_builder.positiveBtnTextColor)
        .setNegativeBtnTextColor(_builder.negativeBtnTextColor)
    // A null exit action passes null rather than a wrapper; a set one is wrapped, so the fragment
    // gets a listener whose equality follows the lambda.
    dialogFragment.setOnExitAction(_builder.exitAction?.let { ActionWrapper(it) })
    // A single button takes the place of the negative/positive pair
    val singleButton = _builder.singleButton
    // Example: setSingleButton("OK", null) takes this branch with the label "OK" and a null
    // action, and any negative or positive values that were set are not passed on.
    if (singleButton != null) {
        dialogFragment.setSingleButton(singleButton.first, singleButton.second?.let { ActionWrapper(it) })
    } else {
        // A side that was never set still gets a call, with an empty label and a null action; for
        // example, calling only setPositiveButton("Yes") { } gives the negative side ("", null).
        dialogFragment.setNegativeButton(_builder.negativeButton?.first ?: "", _builder.negativeButton?.second?.let { ActionWrapper(it) })
        dialogFragment.setPositiveButton(_builder.positiveButton?.first ?: "", _builder.positiveButton?.second?.let { ActionWrapper(it) })
    }
    // The caller must show the returned fragment itself, unlike with createCommonDialog.
    return dialogFragment
}

/** The hint dialog under the name most callers import: built by [createTextHintDialog], not shown. */
fun hintDialog(
    cancelable: Boolean = true,
    cancelOnClickOutside: Boolean = true,
    builder: ButtonDialogApi.() -> Unit,
): DialogFragment = createTextHintDialog(cancelable, cancelOnClickOutside, builder)

/** The button dialog under the name its callers import: the hint dialog, built and not shown. */
fun createButtonDialog(
    cancelable: Boolean = true,
    cancelOnClickOutside: Boolean = true,
    builder: ButtonDialogApi.() -> Unit,
): DialogFragment = createTextHintDialog(cancelable, cancelOnClickOutside, builder)

/** The common dialog under the name its callers import: built and shown at once, as [createCommonDialog]. */
fun showCommonDialog(builder: DialogActions.() -> Unit): UiKitCommonDialogFragment = createCommonDialog(builder)

fun createCommonDialog(builder: DialogActions.() -> Unit): UiKitCommonDialogFragment {
    val builderBean = object:DialogActions{
        // Texts and display options collect in config, and callbacks collect in buttonConfig. They
        // reach the fragment by different routes: config through newInstance and buttonConfig
        // through setListener.
        val config = UiKitCommonDialogFragment.Config()
        val buttonConfig = UiKitCommonDialogFragment.ButtonConfig()

        override fun setOnShowListener(action: () -> Unit) {
            buttonConfig.setOnShowListener (action)
        }

        override fun setOnShowCallback(action: () -> Unit) {
            buttonConfig.setOnShowCallback (action)
        }

        override fun setHint(txt: String) {
            config.setLeftBtnText(txt)
        }

        override fun setPlaceholder(txt: String) {
            config.setRightBtnText(txt)
        }

        override fun setTextGravity(gravity: Int) {
            config.setBigDescGravity(gravity)
        }

        override fun setTip(tip: String) {
            config.setBigDesc(tip)
        }

        override fun setNote(note: String) {
            config.setTxtBtnText(note)
        }

        override fun setSmallBtn(text: String) {
            config.setSmallBtnText(text)
        }

        override fun setBigBtn1(text: String) {
            config.setBigBtn1Text(text)
        }

        override fun setBigBtn2(text: String) {
            config.setBigBtn2Text(text)
        }

        override fun setTitle(title: String) {
            config.setTitle(title)
        }

        override fun setLabel(text: String) {
            config.setDesc(text)
        }

        override fun setCountDownTime(time: Int) {
            config.setCountDownTime(time)
        }

        override fun setOnSmallBtnClick(listener: () -> Unit) {
            buttonConfig.setOnSmallBtnClick(listener)
        }

        override fun setOnBigBtn1Click(listener: () -> Unit) {
            buttonConfig.setOnBigBtn1Click(listener)
        }

        override fun setOnBigBtn2Click(listener: () -> Unit) {
            buttonConfig.setOnBigBtn2Click(listener)
        } 
        
        override fun setOnCheckedChangeListener(listener: (Int, Boolean) -> Unit) {
            buttonConfig.setOnCheckedChangeListener(listener)
        }

        override fun setCancelable(cancelable: Boolean) {
            config.setCancelable (cancelable)
        }

        override fun setOnNegativeListener(listener: () -> Unit) {
            buttonConfig.setOnNegativeListener (listener)
        }

        override fun setLoading(loading: Boolean) {
            config.setCancelableTouchOutside (loading)
        }

        override fun dismiss() {
            config.setShowRightTopClose (true)
        }

        override fun setSubtitle(text: String) {
            config.setBigBtn2Text(text)
        }

        override fun setButtonText(text: String) {
            config.setBigBtn1Text(text)
        }

        // Goes through the same ButtonConfig setter as setOnBigBtn1Click.
        override fun setOnConfirmListener(block: () -> Unit) {
            buttonConfig.setOnBigBtn1Click(block)
        }

        // Goes through the same ButtonConfig setter as setOnSmallBtnClick.
        override fun setOnCancelListener(block: () -> Unit) {
            buttonConfig.setOnSmallBtnClick(block)
        }

        override fun setOnDismissListener(block: () -> Unit) {
            buttonConfig.setOnNegativeListener(block)
        }

        // setOnDismissListener, setOnCloseListener and setOnNegativeListener all go through
        // ButtonConfig.setOnNegativeListener.
        override fun setOnCloseListener(block: () -> Unit) {
            buttonConfig.setOnNegativeListener(block)
        }

        override fun setTextColor(color: Int) {
            config.setTextColor(color)
        }

        override fun setIconRes(res: Int) {
            config.setIconRes(res)
        }

        override fun setMessage(text: String) {
            config.setSmallBtnText(text)
        }

        // Assigns null to both properties directly instead of going through the setters used
        // above.
        override fun hideCancelButton() {
            config.smallBtnText = null
            config.leftBtnText = null
        }

    }
    // Runs the lambda first so that config is complete when newInstance reads it.
    builder(builderBean)
    val dialog = UiKitCommonDialogFragment.newInstance(builderBean.config).apply {
        // The listener is attached inside apply, on the new instance, before the dialog is passed
        // to showDialog.
        setListener(builderBean.buttonConfig)
    }
   NavigatorHolder.showDialog(dialog)
    return dialog
}
