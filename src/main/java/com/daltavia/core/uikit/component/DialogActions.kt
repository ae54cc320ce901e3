/*
 * Broad contract for configurable dialogs: it has text setters for labels, hints, notes and the
 * title, listener setters for the show, dismiss, confirm, cancel, close and check-change events,
 * and controls for loading state, text color and gravity, an icon and a countdown. A small button
 * and two big buttons each have a text setter and a click setter.
 */
package com.daltavia.core.uikit.component

interface DialogActions {
    fun setLabel(text: String)
    fun setSubtitle(text: String)
    fun setTip(text: String)
    fun setHint(text: String)
    fun setButtonText(text: String)

    fun setOnConfirmListener(block: () -> Unit)
    fun setOnNegativeListener(block: () -> Unit)
    fun setOnCheckedChangeListener(block: (op: Int, isChecked: Boolean) -> Unit)
    fun setOnCancelListener(block: () -> Unit)
    fun setOnShowListener(block: () -> Unit)
    fun setOnDismissListener(block: () -> Unit)
    fun setOnCloseListener(block: () -> Unit)

    fun setPlaceholder(text: String)

    fun setTextColor(color: Int)

    fun setLoading(loading: Boolean)

    fun setNote(text: String)

    fun setIconRes(res: Int)

    fun dismiss()

    fun setCancelable(cancelable: Boolean)
    fun setTitle(text: String)
    fun setMessage(text: String)

    fun setOnShowCallback(block: () -> Unit)
    fun setTextGravity(gravity: Int)
    /**
     * Each button text setter here pairs with an On…Click setter below.
     */
    fun setSmallBtn(text: String)
    fun setBigBtn1(text: String)
    fun setBigBtn2(text: String)
    fun setCountDownTime(time: Int)
    fun setOnSmallBtnClick(block: () -> Unit)
    fun setOnBigBtn1Click(block: () -> Unit)
    fun setOnBigBtn2Click(block: () -> Unit)
    fun hideCancelButton()
}
