/*
 * Shows a simple text prompt with an optional title, content, bottom link and close icon. It
 * offers either no buttons, one button, or a negative/positive pair. Callers chain the setters to
 * store text and flags, then call show(). The first show runs BaseDialog's onCreate, which
 * inflates the layout and hides the optional views through setUiBeforShow; this class's show()
 * then fills and reveals views from the stored fields via setView. Each click is reported to the
 * one stored ClickListener, then the dialog dismisses unless custom dismissal was requested.
 */
package com.cydanix.feature.echo.echo_api.view

import app.util7.ScreenUtils

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cydanix.feature.echo.echo_api.R
import com.daltavia.core.uikit.view.stateview.StateButton

/**
 *  只是用于弹出简单的文案提示
 */
class CustomTextHintDialog(context: Context) : BaseDialog(context) {
    /**
     * Default button labels; an empty string keeps whatever label the layout declares.
     */
    private var mPositiveText = "确定" //确定文案
    private var mNegativeText = "取消" //关闭文案
    private var mContentText = "" //中间文案
    private var mTitleText = "" //标题文案
    /**
     * A non-empty value switches to single-button mode instead of the positive/negative pair.
     */
    private var mSingleBtText = "" //只有一个按钮的文案
    private var mBottomText = "" //底部文案

    private var mIsCustomDismiss = false //是否自定义隐藏，默认点击后自动隐藏
    private var mIsNoButton = false //是否没有按钮
    private var mShowCloseImg = false //是否显示关闭按钮
    private var mOnClickListener: ClickListener? = null //按钮点击监听
    private var mCancelable = true //是否可以取消
    private var mCancelableTouchOutside = true //是否可以点击对话框外部取消
    /**
     * 0 equals Gravity.NO_GRAVITY and means no explicit gravity, so content is centered only when
     * it fits on one line.
     */
    private var mContentGravity: Int = 0 //center,left,right
    fun setContentGravity(gravity: Int): CustomTextHintDialog {
        this.mContentGravity = gravity
        return this
    }

    /**
     *  设置底部文案
     *
     * @param text
     * @return CustomTextHintDialog
     */
    fun setBottomText(text: String): CustomTextHintDialog {
        this.mBottomText = text
        return this
    }

    /**
     *  设置是否可以点击对话框外部取消
     *
     * @param cancelableTouchOutside
     * @return CustomTextHintDialog
     */
    fun setCancelabelTouchOutside(cancelableTouchOutside: Boolean): CustomTextHintDialog {
        // Only stored here; show() applies it, and only a false value is pushed to the dialog.
        this.mCancelableTouchOutside = cancelableTouchOutside
        return this
    }

    /**
     * 显示关闭按钮
     *
     * @param show
     * @return CustomTextHintDialog
     */
    fun setCloseBtnVisibility(show: Boolean): CustomTextHintDialog {
        this.mShowCloseImg = show
        return this
    }

    /**
     * 中间文案
     *
     * @param contentText
     * @return CustomTextHintDialog
     */
    fun setContentText(contentText: String): CustomTextHintDialog {
        this.mContentText = contentText
        return this
    }

    /**
     *  是否是自定义dismiss 默认隐藏
     *
     * @param isCustomDismiss
     * @return CustomTextHintDialog
     */
    fun setIsCustomDismiss(isCustomDismiss: Boolean): CustomTextHintDialog {
        // When true, clicks only notify the listener, which must then call dismiss() itself.
        this.mIsCustomDismiss = isCustomDismiss
        return this
    }

    /**
     * 默认显示确定和取消按钮,设置 isNoButton 为 true，则不显示按钮。
     *
     * @param isNoButton
     * @return CustomTextHintDialog
     */
    fun setIsNoButton(isNoButton: Boolean): CustomTextHintDialog {
        // Takes precedence over single-button and pair modes, and also keeps the bottom text
        // hidden, because setButtonView returns before reaching it.
        this.mIsNoButton = isNoButton
        return this
    }

    /**
     *  设置显示关闭按钮文字
     *
     * @param negativeText
     * @return CustomTextHintDialog
     */
    fun setNegativeText(negativeText: String): CustomTextHintDialog {
        this.mNegativeText = negativeText
        return this
    }

    /**
     *  设置回调接口 点击事件
     *
     * @param onClickListener
     * @return CustomTextHintDialog
     */
    fun setOnClickListener(onClickListener: ClickListener): CustomTextHintDialog {
        // Only one listener is kept; a ClickListenerImpl subclass also receives bottom-text
        // clicks.
        this.mOnClickListener = onClickListener
        return this
    }

    /**
     *  设置显示确定文案
     *
     * @param positiveText
     * @return CustomTextHintDialog
     */
    fun setPositiveText(positiveText: String): CustomTextHintDialog {
        this.mPositiveText = positiveText
        return this
    }

    /**
     *  设置只有一个按钮的文案
     *
     * @param singleBtText
     * @return CustomTextHintDialog
     */
    fun setSingleBtText(singleBtText: String): CustomTextHintDialog {
        this.mSingleBtText = singleBtText
        return this
    }

    /**
     * 标题文案
     *
     * @param titleText
     * @return CustomTextHintDialog
     */
    fun setTitleText(titleText: String): CustomTextHintDialog {
        this.mTitleText = titleText
        return this
    }

    /**
     *  设置对话框是否可以取消
     *
     * @param cancelable
     * @return CustomTextHintDialog
     */
    fun setIsCancelable(cancelable: Boolean): CustomTextHintDialog {
        this.mCancelable = cancelable
        return this
    }

    /**
     *  获取取消按钮的文案
     *
     * @return String
     */
    fun getNegativeText(): String {
        return mNegativeText
    }

    /**
     *  获取肯定按钮的view
     *
     * @return StateButton
     */
    fun getPositiveButton(): StateButton? {
        // Looks the button up in the inflated layout; its text and click handler reflect this
        // class's setup only after show() has run setView.
        return findViewById(R.id.bt_positive)
    }

    /**
     *  设置标题文案
     *
     */
    private fun setTitleView() {
        // An empty title leaves tv_title as the layout declares it, since setUiBeforShow does not
        // hide it. The title is drawn fake-bold only when content text is also set.
        if (mTitleText.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_title)
                    ?.apply {
                        text = mTitleText
                        visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(mContentText)) {
                            paint?.isFakeBoldText = true
                        }
                    }
        }
    }

    /**
     *  设置下面文案
     */
    private fun setSmallTextView() {

        // Applies only to button-less dialogs; this call also resets the left, top and right
        // padding to 0.
        if (mIsNoButton) {
            val view = findViewById<ConstraintLayout>(R.id.cl_dialog_base)
            view?.setPadding(0, 0, 0, ScreenUtils.dp2px(36f))
        }

        if (mContentText.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_content)
                    ?.apply {
                        text = mContentText
                        visibility = View.VISIBLE
                    }
        }

        // Posted so it runs after layout, when lineCount is known. An explicit gravity always
        // wins; otherwise single-line text is centered and multi-line text keeps the layout's
        // gravity. Example: a one-line message with no gravity set ends up centered.
        findViewById<TextView>(R.id.tv_content)?.post {
            if (mContentGravity != Gravity.NO_GRAVITY) findViewById<TextView>(R.id.tv_content)?.gravity = mContentGravity
            else if (findViewById<TextView>(R.id.tv_content)?.lineCount == 1 && mContentGravity == Gravity.NO_GRAVITY) {
                findViewById<TextView>(R.id.tv_content)?.gravity = Gravity.CENTER
            }
        }
    }

    /**
     *  设置4个按钮 view
     *
     */
    private fun setButtonView() {

        // The modes are exclusive: no buttons, else the single button when its text is non-empty,
        // else the negative/positive pair.
        if (mIsNoButton) return //没有按钮
        else if (mSingleBtText.isNotEmpty()) { //如果有一个按钮
            findViewById<StateButton>(R.id.bt_single)
                    ?.apply {
                        text = mSingleBtText
                        visibility = View.VISIBLE
                        setOnClickListener {
                            mOnClickListener?.onPositiveClick(this@CustomTextHintDialog)
                            if (!mIsCustomDismiss) { //不一直显示dialog
                                dismiss()
                            }
                        }
                    }
        } else {
            findViewById<StateButton>(R.id.bt_positive)?.visibility = View.VISIBLE //肯定按钮
            findViewById<StateButton>(R.id.bt_negative)
                    ?.apply {
                        visibility = View.VISIBLE
                        if (mNegativeText.isNotEmpty()) {
                            text = mNegativeText
                        }

                        setOnClickListener {
                            // The callback runs before dismiss(), so the listener still receives a
                            // showing dialog.
                            mOnClickListener?.onNegativeClick(this@CustomTextHintDialog)
                            if (!mIsCustomDismiss) { //不一直显示dialog
                                dismiss()
                            }
                        }
                    }
            findViewById<StateButton>(R.id.bt_positive)
                    ?.apply {
                        if (mPositiveText.isNotEmpty()) {
                            text = mPositiveText
                        }

                        setOnClickListener {
                            mOnClickListener?.onPositiveClick(this@CustomTextHintDialog)
                            if (!mIsCustomDismiss) { //不一直显示dialog
                                dismiss()
                            }
                        }
                    }
        }

        if (!TextUtils.isEmpty(mBottomText)) { // 设置底部文案
            findViewById<TextView>(R.id.tv_bottom_text)
                    ?.apply {
                        text = mBottomText
                        visibility = View.VISIBLE
                        setOnClickListener {
                            // A plain ClickListener gets no callback here; the click still
                            // dismisses unless custom dismissal is set.
                            if (mOnClickListener != null && mOnClickListener is ClickListenerImpl) {
                                (mOnClickListener as ClickListenerImpl).onBottomTextClick(this@CustomTextHintDialog)
                            }
                            if (!mIsCustomDismiss) { //不一直显示dialog
                                dismiss()
                            }
                        }
                    }
        }
    }

    /**
     * Nothing to do here; views are filled in show() instead, once BaseDialog's onCreate has run.
     */
    override fun initDataAndView() {}

    /**
     *   view 设置
     */
    private fun setView() {
        setTitleView() //标题文案
        setSmallTextView() //下面文案
        setButtonView() //4个按钮 view
        // The close icon counts as a negative action and reports onNegativeClick.
        findViewById<ImageView>(R.id.closeImg)
                ?.apply {
                    visibility = if (mShowCloseImg) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    setOnClickListener {
                        mOnClickListener?.onNegativeClick(this@CustomTextHintDialog)
                        if (!mIsCustomDismiss) {
                            dismiss()
                        }
                    }
                }
    }

    override fun getLayoutId(): Int {
        return R.layout.echo_dialog_custom_text_hint
    }

    /**
     * 必须展示之前调用
     */
    override fun setUiBeforShow() {
        // BaseDialog.onCreate calls this right after inflation. It hides the optional views so
        // that setView reveals only those with stored content; the title and bottom text are not
        // hidden here.
        findViewById<TextView>(R.id.tv_content)?.visibility = View.GONE
        findViewById<StateButton>(R.id.bt_single)?.visibility = View.GONE
        findViewById<StateButton>(R.id.bt_negative)?.visibility = View.GONE
        findViewById<StateButton>(R.id.bt_positive)?.visibility = View.GONE
        findViewById<ImageView>(R.id.closeImg)?.visibility = View.GONE
    }

    override fun show() {
        // super.show() comes first because it triggers onCreate on the first show; setView needs
        // the inflated views and must run after setUiBeforShow has hidden them.
        super.show()
        setView()
        // Only false values are pushed to the dialog; true leaves its current setting unchanged.
        if (!mCancelable) { //如果不能取消
            setCancelable(mCancelable)
        }
        if (!mCancelableTouchOutside) {
            setCanceledOnTouchOutside(mCancelableTouchOutside)
        }
    }

    /**
     * 按钮点击监听
     */
    interface ClickListener {
        fun onPositiveClick(customTextHintDialog: CustomTextHintDialog)
        fun onNegativeClick(customTextHintDialog: CustomTextHintDialog)
    }

    /**
     * 默认实现类 方便使用
     */
    open class ClickListenerImpl : ClickListener {
        override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
        }

        override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
        }

        open fun onBottomTextClick(customTextHintDialog: CustomTextHintDialog) {
        }
    }
}
