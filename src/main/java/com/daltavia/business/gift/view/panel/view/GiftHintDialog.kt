/*
 * Shows a confirm dialog before a gift is sent, with a checkbox whose state is passed to
 * ConfirmCallback from either button. The view binding is created in onCreate, which runs when
 * show() first displays the dialog, so the setters and getCheckBox work only after that.
 * showSpendRosesDialog is the main entry point. It skips the dialog when storage holds true under
 * the given key; otherwise it shows the dialog and fills in the cost line. This class only reads
 * that stored flag and never writes it.
 */
package com.daltavia.business.gift.view.panel.view


import com.daltavia.business.moment.R
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import app.log6.LogFacade
import app.storage2.StorageManager.defaultStorage
import app.util7.isContextAlive
import com.daltavia.business.gift.view.panel.databinding.GiftSendDialogBinding

/**
 * 送玫瑰或心动券提示对话框
 */
class GiftHintDialog(private val mContext: Context, private val callback: ConfirmCallback?) :
    AlertDialog(mContext) {

    private val TAG = GiftHintDialog::class.java.simpleName

    private var _binding: GiftSendDialogBinding? = null
    /**
     * Throws if read before onCreate has inflated the layout.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Keys meant for preKey; a stored true under a key stops the dialog from showing.
         */
        var PREF_KEY_NO_SHOW_SPEND_GIFT_DIALOG: String = "no_show_spend_gift_dialog"// 送礼消耗玫瑰/心动券提示对话框
        var PREF_KEY_NO_SHOW_WEAR_FRAME_DIALOG: String = "no_show_wear_frame_dialog"// 佩戴礼物框提示对话框
    }

    interface ConfirmCallback {
        fun onPositiveClick(isChecked: Boolean)
        /**
         * The empty default lets callers handle only the positive button.
         */
        fun onNegativeClick(isChecked: Boolean) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = GiftSendDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Clears the window's default background so only the inflated layout draws.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.stateButton.setOnClickListener {
            callback?.onNegativeClick(binding.checkBox.isChecked)
            dismiss()
        }
        binding.stateButtonSecond.setOnClickListener {
            callback?.onPositiveClick(binding.checkBox.isChecked)
            dismiss()
        }
        // The arrow closes the dialog without calling either callback method.
        binding.imageArrow.setOnClickListener { dismiss() }
        // Clearing these flags lets the dialog window take focus and interact with the input
        // method.
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        binding.linearBottom.setOnClickListener {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }
    }

    fun getCheckBox(): CheckBox = binding.checkBox

    fun setCheckBoxVisibility(visibility: Int) {
        binding.linearBottom.visibility = visibility
    }

    fun setContentText(content: CharSequence): GiftHintDialog {
        val emptyFlag: Boolean = TextUtils.isEmpty(content)
        binding.textSubtitle.text = if (emptyFlag) "" else content
        return this
    }

    fun setNegativeText(negMainText: CharSequence): GiftHintDialog {
        val emptyFlag: Boolean = TextUtils.isEmpty(negMainText)
        binding.stateButton.text = if (emptyFlag) "" else negMainText
        return this
    }

    fun setPositiveText(posMainText: CharSequence): GiftHintDialog {
        val emptyFlag: Boolean = TextUtils.isEmpty(posMainText)
        binding.stateButtonSecond.text = if (emptyFlag) "" else posMainText
        return this
    }

    fun setTitleText(title: CharSequence): GiftHintDialog {
        val emptyFlag: Boolean = TextUtils.isEmpty(title)
        // An empty title hides the price view entirely instead of leaving a blank line.
        binding.textPrice.visibility = if (emptyFlag) View.GONE else View.VISIBLE
        binding.textPrice.text = if (emptyFlag) "" else title
        return this
    }

    /**
     * desc :   显示送礼默认弹窗
     */
    fun showSpendRosesDialog(
        content: CharSequence,
        isChecked: Boolean,
        preKey: String,
        costType: Int = 0, // 送礼资源类型，0:心动券，1:玫瑰
        roseCount: Int = 0,
        isNewUI: Boolean = false
    ): Boolean {
        // The Boolean result reports whether the dialog was actually shown; a dead context or a
        // stored true flag both give false.
        if (!mContext.isContextAlive()) return false
        val notShow: Boolean = defaultStorage.getBoolean(preKey)
        LogFacade.info(TAG, "showSpendRosesDialog :: notShow = $notShow")
        if (notShow) return false

        setCanceledOnTouchOutside(false)
        // show() must come before the binding writes below because it triggers onCreate, which
        // creates the binding.
        show()
        if (isNewUI) {
            binding.textCount.visibility = View.VISIBLE
            binding.textTitle.visibility = View.VISIBLE
            // costType 1 picks the rose icon; any other value, including the default 0, picks the
            // coin icon.
            val drawableResId = if (costType == 1) R.drawable.rose_icon else R.drawable.coin_icon
            val drawable = mContext.resources.getDrawable(drawableResId)
            // setCompoundDrawables does not size the drawable, so its bounds are set to its
            // intrinsic size first.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.textCount.setCompoundDrawables(drawable, null, null, null)

            // With the new UI, content is ignored and the line is built from three parts. For
            // example, roseCount 5 with costType 1 reads as this fixed subtitle, then the rose
            // icon with 5, then the title text.
            binding.textSubtitle.text = "将扣除"
            binding.textCount.text = roseCount.toString()
            binding.textTitle.text = ", 赠送该礼物"
        } else {
            binding.textCount.visibility = View.GONE
            binding.textTitle.visibility = View.GONE
            binding.textSubtitle.text = content
        }
        // The positive label is overwritten on every call, replacing any earlier setPositiveText
        // value.
        binding.stateButtonSecond.text = "赠送"
        binding.checkBox.isChecked = isChecked
        // Sets again the same toggle that onCreate registered: tapping the bottom row flips the
        // checkbox.
        binding.linearBottom.setOnClickListener {
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }
        return true
    }
}
