/*
 * A hint dialog whose chained setters only record title, content, button texts and flags in
 * fields; no view is touched until show(). show() runs the base show, which creates and inflates
 * the dialog, then setView builds the title, content, buttons and close icon from those fields,
 * and last applies the cancel flags. Each button and the close icon notify the listener first and
 * then dismiss, unless custom dismiss is on. So setters called after show() have no effect until
 * the next show().
 */
package com.daltavia.core.uikit.component

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltavia.core.uikit.databinding.UikitDialogTextHintBinding
import com.daltavia.core.uikit.view.stateview.StateButton
import app.common.util.isNullish
import com.cydanix.dp2px

//提示弹窗
class UiKitTextHintDialog(context: Context, style: Int = 0) : UiKitBaseDialog(context, style) {

    /**
     * Null until onCreate runs. Every view access uses safe calls, so getters and setters called
     * before the first show do nothing to views.
     */
    private var binding: UikitDialogTextHintBinding? = null

    /**
     * When true, clicks only notify the listener and the caller must call dismiss() itself.
     */
    private var mIsCustomDismiss = false
    /**
     * Applied only when false; see show().
     */
    private var mCancelable = true
    private var mCancelableTouchOutside = true
    private var mShowCloseImg: Boolean = false
    private var mIsNoButton: Boolean = false
    private var mPositiveText: String = "确定"
    private var mNegativeText: String = "取消"
    private var mContentText: String = ""
    private var mTitleText: String = ""
    /**
     * A non-empty value switches the bottom area to the single right button and ignores the
     * positive and negative texts.
     */
    private var mSingleBtText: String = ""
    /**
     * 0 keeps the layout's gravity for multi-line content and centers single-line content; any
     * other value is set as given.
     */
    private var mContentGravity: Int = 0 //内容文本的对齐方式，0 表示自动

    private var mOnClickListener: ButtonClickListener? = null

    interface ButtonClickListener {
        fun onPositiveClick(uiKitTextHintDialog: UiKitTextHintDialog)
        fun onNegativeClick(uiKitTextHintDialog: UiKitTextHintDialog)
    }

    override fun getLayoutView(): View? = binding?.root

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so getLayoutView already returns the root while the base
        // class sets up.
        binding = UikitDialogTextHintBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun initDataAndView() {}

    override fun setUiBeforShow() {
        binding?.titleText?.visibility = View.GONE
        binding?.rightButton?.visibility = View.GONE
        binding?.leftButton?.visibility = View.GONE
        binding?.centerButton?.visibility = View.GONE
        binding?.iconImage?.visibility = View.GONE
    }

    private fun setView() {
        // A title with no content is shown as content. Example: title "Saved", content "" becomes
        // content "Saved", title "", so hintText is hidden and the text appears in the titleText
        // view.
        if (mTitleText.isNullish().not() && mContentText.isNullish()) {
            mContentText = mTitleText
            mTitleText = ""
        }
        setTitleView()
        setSmallTextView()
        setButtonView()
        binding?.iconImage?.visibility = if (mShowCloseImg) View.VISIBLE else View.GONE
        // The close icon reports as a negative click.
        binding?.iconImage?.setOnClickListener {
            mOnClickListener?.onNegativeClick(this)
            if (!mIsCustomDismiss) {
                dismiss()
            }
        }
    }

    private fun setTitleView() {
        // hintText holds the title; titleText holds the content.
        if (mTitleText.isNullish().not()) {
            binding?.hintText?.text = mTitleText
            binding?.hintText?.visibility = View.VISIBLE
        } else {
            binding?.hintText?.visibility = View.GONE
        }
    }

    private fun setSmallTextView() {
        if (mIsNoButton) {
            // With no buttons, 36dp bottom padding replaces the button row's space.
            binding?.containerLayout?.setPadding(0, 0, 0, dp2px(36))
        }
        val params =
            binding?.titleText?.layoutParams as? ConstraintLayout.LayoutParams
        // 24dp above the content when there is no title, 12dp below a title. The params object is
        // changed in place and not reassigned.
        params?.topMargin = dp2px(if (mTitleText.isNullish()) 24 else 12)
        if (mContentText.isNullish().not()) {
            binding?.titleText?.text = mContentText
            binding?.titleText?.visibility = View.VISIBLE
        }
        // Posted because lineCount is only known after the text is laid out.
        binding?.titleText?.post {
            if (mContentGravity != 0) {
                binding?.titleText?.gravity = mContentGravity
            } else {
                //单行内容默认居中
                val isSingleLine = binding?.titleText?.lineCount == 1
                // Two-line content keeps the layout's gravity.
                if (isSingleLine && mContentGravity == 0) {
                    binding?.titleText?.gravity = Gravity.CENTER
                }
            }
        }
    }

    private fun setButtonView() {
        if (mIsNoButton) {
            return
        }
        // Any non-empty single text wins over the two-button layout.
        val isNeedSingleButton = mSingleBtText.isNullish().not()
        if (isNeedSingleButton) {
            binding?.rightButton?.text = mSingleBtText
            binding?.rightButton?.visibility = View.VISIBLE
            binding?.rightButton?.setOnClickListener {
                mOnClickListener?.onPositiveClick(this)
                if (!mIsCustomDismiss) {
                    dismiss()
                }
            }
        } else {
            // Two-button layout: leftButton is negative, centerButton is positive, rightButton
            // stays hidden.
            binding?.centerButton?.visibility = View.VISIBLE
            binding?.leftButton?.visibility = View.VISIBLE
            // An empty text keeps whatever text the layout gives the button.
            if (mNegativeText.isNullish().not()) {
                binding?.leftButton?.text = mNegativeText
            }
            binding?.leftButton?.setOnClickListener {
                mOnClickListener?.onNegativeClick(this)
                if (!mIsCustomDismiss) {
                    dismiss()
                }
            }
            if (mPositiveText.isNullish().not()) {
                binding?.centerButton?.text = mPositiveText
            }
            binding?.centerButton?.setOnClickListener {
                mOnClickListener?.onPositiveClick(this)
                if (!mIsCustomDismiss) {
                    dismiss()
                }
            }
        }
    }

    override fun show() {
        super.show()
        // After super.show because show triggers onCreate on first use, so binding is inflated by
        // now. Each show re-runs setView and reattaches the listeners.
        setView()
        // Only a false value is passed on; true leaves the base dialog's own setting.
        if (mCancelable.not()) {
            setCancelable(mCancelable)
        }
        if (mCancelableTouchOutside.not()) {
            setCanceledOnTouchOutside(mCancelableTouchOutside)
        }
    }

    /**
     *拿到取消按钮的文字
     * @return 取消按钮的文字
     */
    fun getNegativeText(): String {
        return mNegativeText
    }


    /**
     * 拿到确定按钮
     *
     * @return StateButton
     */
    fun getPositiveButton(): StateButton? {
        // Null before the first show, since binding is created in onCreate.
        return binding?.centerButton
    }

    /**
     * 点击事件监听
     * @param onClickListener 按钮点击事件监听接口体
     */
    fun setOnClickListener(onClickListener: ButtonClickListener): UiKitTextHintDialog {
        this.mOnClickListener = onClickListener
        return this
    }

    /**
     *设置内容
     * @param contentText 内容
     */
    fun setContentText(contentText: String): UiKitTextHintDialog {
        this.mContentText = contentText
        return this
    }

    /**
     *设置标题
     * @param titleText 标题
     */
    fun setTitleText(titleText: String): UiKitTextHintDialog {
        this.mTitleText = titleText
        return this
    }

    /**
     * 自定义弹窗取消方式，手动调用取消方法[dismiss]
     * @param isCustomDismiss  默认false，dialog在内部自动取消，true用户自定义取消
     *
     */
    fun setIsCustomDismiss(isCustomDismiss: Boolean): UiKitTextHintDialog {
        this.mIsCustomDismiss = isCustomDismiss
        return this
    }

    /**
     *是否可以关闭

     * @param cancelable 默认为true，可以取消，false不可取消
     */
    fun setIsCancelable(cancelable: Boolean): UiKitTextHintDialog {
        this.mCancelable = cancelable
        return this
    }

    /**
     * 点击弹窗外部是否可以关闭
     * @param cancelableTouchOutside 默认true，可以取消，false不可取消
     */
    fun setCancelabelTouchOutside(cancelableTouchOutside: Boolean): UiKitTextHintDialog {
        this.mCancelableTouchOutside = cancelableTouchOutside
        return this
    }

    /**
     * 是否显示关闭按钮
     *
     * @param isShowCloseIcon  默认不显示
     */
    fun setCloseBtnVisibility(isShowCloseIcon: Boolean): UiKitTextHintDialog {
        this.mShowCloseImg = isShowCloseIcon
        return this
    }


    /**
     * 重置底部区域为单按钮
     *
     * @param singleBtText  单按钮显示的内容，当此字段不为空的时候认为是单按钮
     */
    fun setSingleBtText(singleBtText: String): UiKitTextHintDialog {
        this.mSingleBtText = singleBtText
        return this
    }

    /**
     * 设置无底部按钮的区域
     *
     * @param isNoButton  布尔类型，无底部按钮设置为true
     */
    fun setIsNoButton(isNoButton: Boolean): UiKitTextHintDialog {
        this.mIsNoButton = isNoButton
        return this
    }


    /**
     * 设置确定按钮的文字
     *
     * @param positiveText 确定按钮的文字
     */
    fun setPositiveText(positiveText: String): UiKitTextHintDialog {
        this.mPositiveText = positiveText
        return this
    }

    /**
     * 设置取消按钮的文字
     *
     * @param negativeText 取消按钮的文字
     */
    fun setNegativeText(negativeText: String): UiKitTextHintDialog {
        this.mNegativeText = negativeText
        return this
    }

    /**
     * 设置内容的对齐方式
     * @param gravity 为0时单行内容居中
     */
    fun setContentGravity(gravity: Int): UiKitTextHintDialog {
        mContentGravity = gravity
        return this
    }
}
