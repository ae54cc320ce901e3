/*
 * Builds and shows a configurable hint dialog with a title, message, one or two action buttons, an
 * optional bottom text link and an optional close icon. Callers chain setters that only store
 * values in fields. show() then calls setView(), which runs the title, message and button steps
 * and wires every click to the listener. The setters therefore take effect only if they are called
 * before show(). A click dismisses the dialog unless custom dismiss is enabled, in which case the
 * listener must close it.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.daltavia.business.moment.databinding.MomentDialogCustomTextHintBinding
import com.daltavia.core.uikit.view.stateview.StateButton
import app.spine.dp2px as dpToPxFloat

class CustomTextHintDialog(context: Context) : BaseDialog(context) {
    private var mBinding: MomentDialogCustomTextHintBinding? = null
    private var mOnClickListener: OnClickListener? = null
    private var mCancelableTouchOutside = true
    private var mCancelable = true
    private var mShowCloseImg = false
    private var mContentGravity = 0
    private var mIsNoButton = false
    /**
     * When true, no click handler calls dismiss(), so the listener must close the dialog itself.
     */
    private var mIsCustomDismiss = false
    private var mPositiveText = "确定"
    private var mNegativeText = "取消"
    private var mTitleText = ""
    private var mContentText = ""
    private var mSingleBtText = ""
    private var mBottomText = ""

    interface OnClickListener {
        fun onNegativeClick(customTextHintDialog: CustomTextHintDialog)
        fun onPositiveClick(customTextHintDialog: CustomTextHintDialog)
    }

    /**
     * Empty base listener; only a listener of this type receives onSingleClick from the bottom
     * text.
     */
    open class OnClickListenerImpl : OnClickListener {
        override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
        }

        override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
        }

        open fun onSingleClick(customTextHintDialog: CustomTextHintDialog) {
        }
    }

    fun getNegativeText(): String {
        return mNegativeText
    }

    /**
     * Returns null until inflateContentView has created the binding.
     */
    fun getPositiveButton(): StateButton? {
        return mBinding?.secondButton
    }

    /**
     * Stores the binding so the later view steps can reach the child views.
     */
    override fun inflateContentView(): View {
        MomentDialogCustomTextHintBinding.inflate(LayoutInflater.from(context)).also {
            mBinding = it
            return it.root
        }
    }

    override fun initDataAndView() {
    }

    fun setBottomText(text: String): CustomTextHintDialog {
        mBottomText = text
        return this
    }

    fun setCancelabelTouchOutside(cancelableTouchOutside: Boolean): CustomTextHintDialog {
        mCancelableTouchOutside = cancelableTouchOutside
        return this
    }

    fun setCloseBtnVisibility(isShowCloseIcon: Boolean): CustomTextHintDialog {
        mShowCloseImg = isShowCloseIcon
        return this
    }

    fun setContentGravity(gravity: Int): CustomTextHintDialog {
        mContentGravity = gravity
        return this
    }

    fun setContentText(contentText: String): CustomTextHintDialog {
        mContentText = contentText
        return this
    }

    fun setIsCancelable(cancelable: Boolean): CustomTextHintDialog {
        mCancelable = cancelable
        return this
    }

    fun setIsCustomDismiss(isCustomDismiss: Boolean): CustomTextHintDialog {
        mIsCustomDismiss = isCustomDismiss
        return this
    }

    fun setIsNoButton(isNoButton: Boolean): CustomTextHintDialog {
        mIsNoButton = isNoButton
        return this
    }

    fun setNegativeText(negativeText: String): CustomTextHintDialog {
        mNegativeText = negativeText
        return this
    }

    fun setOnClickListener(onClickListener: OnClickListener): CustomTextHintDialog {
        this.mOnClickListener = onClickListener
        return this
    }

    fun setPositiveText(positiveText: String): CustomTextHintDialog {
        mPositiveText = positiveText
        return this
    }

    fun setSingleBtText(singleBtText: String): CustomTextHintDialog {
        mSingleBtText = singleBtText
        return this
    }

    fun setTitleText(titleText: String): CustomTextHintDialog {
        mTitleText = titleText
        return this
    }

    override fun setUiBeforShow() {
        mBinding?.messageText?.visibility = View.GONE
        mBinding?.thirdButton?.visibility = View.GONE
        mBinding?.firstButton?.visibility = View.GONE
        mBinding?.secondButton?.visibility = View.GONE
        mBinding?.iconImage?.visibility = View.GONE
    }

    /**
     * setView() runs after super.show(), so the content is filled in on a dialog that already
     * exists.
     */
    override fun show() {
        super.show()
        setView()
        // The two cancel flags are applied only when they are false; with the true defaults the
        // dialog keeps whatever cancel behaviour it already had.
        if (mCancelable.not()) {
            setCancelable(mCancelable)
        }
        if (mCancelableTouchOutside.not()) {
            setCanceledOnTouchOutside(mCancelableTouchOutside)
        }
    }

    private fun setButtonView() {
        if (mIsNoButton) return
        // A non-empty single-button text switches to the one-button layout, and that button
        // reports onPositiveClick, not a separate callback.
        if (TextUtils.isEmpty(mSingleBtText).not()) {
            mBinding?.thirdButton?.text = mSingleBtText
            mBinding?.thirdButton?.visibility = View.VISIBLE
            mBinding?.thirdButton?.setOnClickListener {
                mOnClickListener?.onPositiveClick(this)
                if (mIsCustomDismiss.not())
                    dismiss()
            }
        } else {
            mBinding?.secondButton?.visibility = View.VISIBLE
            mBinding?.firstButton?.visibility = View.VISIBLE
            // An empty negative or positive text leaves the button's layout text in place instead
            // of blanking it.
            if (TextUtils.isEmpty(mNegativeText).not()) mBinding?.firstButton?.text = mNegativeText
            mBinding?.firstButton?.setOnClickListener {
                mOnClickListener?.onNegativeClick(this)
                if (mIsCustomDismiss.not())
                    dismiss()
            }
            if (TextUtils.isEmpty(mPositiveText).not()) mBinding?.secondButton?.text = mPositiveText
            mBinding?.secondButton?.setOnClickListener {
                mOnClickListener?.onPositiveClick(this)
                if (mIsCustomDismiss.not())
                    dismiss()
            }
        }

        // The bottom text is shown in the titleText view, while the title itself goes into
        // hintText.
        if (TextUtils.isEmpty(mBottomText).not()) {
            mBinding?.titleText?.text = mBottomText
            mBinding?.titleText?.visibility = View.VISIBLE
            mBinding?.titleText?.setOnClickListener {
                (mOnClickListener as? OnClickListenerImpl)?.onSingleClick(this)
                if (mIsCustomDismiss.not())
                    dismiss()
            }
        }
    }

    private fun setSmallTextView() {
        if (mIsNoButton)
            // With no buttons the content gets 36dp of bottom padding.
            mBinding?.contentLayout?.setPadding(0, 0, 0, 36f.dpToPxFloat().toInt())

        if (TextUtils.isEmpty(mContentText).not()) {
            mBinding?.messageText?.text = mContentText
            mBinding?.messageText?.visibility = View.VISIBLE
        }
        // lineCount is only known after layout, so the gravity choice is posted to run after the
        // text is measured.
        mBinding?.messageText?.post {
            // An explicit gravity always wins. With the default 0, one-line text is centered and
            // longer text keeps the layout's gravity. For example, a short message that fits on
            // one line gets CENTER_HORIZONTAL or CENTER_VERTICAL, while a three-line message is
            // left unchanged.
            if (mContentGravity != 0) {
                mBinding?.messageText?.gravity = mContentGravity
            } else {
                if (mBinding?.messageText?.lineCount == 1 && mContentGravity == 0) {
                    mBinding?.messageText?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                }
            }
        }
    }

    private fun setTitleView() {
        if (TextUtils.isEmpty(mTitleText).not()) {
            mBinding?.hintText?.text = mTitleText
            mBinding?.hintText?.visibility = View.VISIBLE
            // The title is drawn in fake bold only when there is also message text below it.
            if (TextUtils.isEmpty(mContentText).not()) mBinding?.hintText?.paint?.isFakeBoldText = true
        }
    }

    /**
     * Runs title, message and button setup in that order, then configures the close icon.
     */
    private fun setView() {
        setTitleView()
        setSmallTextView()
        setButtonView()
        mBinding?.iconImage?.visibility = if (mShowCloseImg) View.VISIBLE else View.GONE
        // The close icon reports a negative click, the same callback the first button uses.
        mBinding?.iconImage?.setOnClickListener {
            mOnClickListener?.onNegativeClick(this)
            if (mIsCustomDismiss.not())
                dismiss()
        }
    }
}
