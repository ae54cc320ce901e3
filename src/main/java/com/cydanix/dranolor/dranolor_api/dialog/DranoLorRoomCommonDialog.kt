/*
 * A centered dialog fragment with a title, a message and either two buttons (left and right) or
 * one single button. Callers set texts, colors, callbacks and a background through chained setters
 * that only store values in fields. On the first onCreateView the view binding is inflated,
 * initView copies those fields onto the views and initListener wires the buttons. onStart then
 * sizes and positions the dialog window. The setters must be called before the view is created to
 * have any effect.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import app.common.util.isNullish
import app.display.dpToPx as dp2px
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorDialogRoomCommonBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class DranoLorRoomCommonDialog : BaseDialogFragment() {

    /**
     * Kept after the first inflation so onCreateView reuses the same views and does not run
     * initView or initListener again.
     */
    private var mBinding: DranoLorDialogRoomCommonBinding? = null
    private var mLeftText: String? = null
    private var mRightText: String? = null
    private var mContent: String? = null
    private var mLeftCallback: (() -> Unit)? = null
    private var mRightCallback: (() -> Unit)? = null
    private var mSingleCallback: (() -> Unit)? = null
    private var mTitle: String? = null
    private var mSingleText: String? = null
    private var mContentSpannableString: SpannableString? = null
    /**
     * Zero (the default) or null means no custom background; initView skips both values.
     */
    private var mBackgroundResId: Int? = 0
    private var mLeftBgColor: String? = null    //左侧按钮的背景色
    private var mRightBgColor: String? = null    //右侧按钮的背景色
    private var mLeftTextColor: String? = null  //左侧按钮文字的颜色
    private var mRightTextColor: String? = null  //右侧按钮文字的颜色
    private var mTitleColor: String? = null  //标题的颜色
    private var mContentColor: String? = null   //内容的颜色


    /**
     * Every button dismisses the dialog first and then runs its callback, if one is set.
     * dismissAllowingStateLoss lets the dismiss go through even after the host has saved its
     * state.
     */
    private fun initListener() {
        mBinding?.button?.setOnClickListener {
            dismissAllowingStateLoss()
            mLeftCallback?.invoke()
        }
        mBinding?.stateButton?.setOnClickListener {
            dismissAllowingStateLoss()
            mRightCallback?.invoke()

        }
        mBinding?.stateButton2?.setOnClickListener {
            dismissAllowingStateLoss()
            mSingleCallback?.invoke()
        }
    }

    private fun initView() {
        mBinding?.run {
            textView2.run {
                // The title row collapses when isNullish holds for mTitle, so the content moves
                // up.
                visibility = if (isNullish(mTitle)) View.GONE else View.VISIBLE
                text = mTitle
            }
            textView.run {
                (layoutParams as? LinearLayout.LayoutParams)?.also { mg ->
                    mg.topMargin = dp2px(if (isNullish(mTitle)) 24 else 12)
                }
                // Content shows if either the plain text or the spannable text is present. The
                // spannable is applied second, so it replaces the plain text when both are set.
                visibility =
                    if (isNullish(mContent) && mContentSpannableString.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (!isNullish(mContent)) {
                    text = mContent
                }
                if (!mContentSpannableString.isNullOrEmpty()) {
                    text = mContentSpannableString
                }
            }
            if (!isNullish(mLeftText)) {
                button.text = mLeftText
            }

            if (!isNullish(mRightText)) {
                stateButton.text = mRightText
            }
            if (!isNullish(mLeftTextColor)) {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on other strings, which would fail view creation.
                button.setTextColor(Color.parseColor("$mLeftTextColor"))
            }
            if (!isNullish(mTitleColor)) {
                textView2.setTextColor(Color.parseColor("$mTitleColor"))
            }
            if (!isNullish(mContentColor)) {
                textView.setTextColor(Color.parseColor("$mContentColor"))
            }
            if (!isNullish(mRightTextColor)) {
                stateButton.setTextColor(Color.parseColor("$mRightTextColor"))
            }
            if (!isNullish(mLeftBgColor)) {
                button.setBackgroundColor(Color.parseColor("$mLeftBgColor"))
            }
            if (!isNullish(mRightBgColor)) {
                stateButton.setBackgroundColor(Color.parseColor("$mRightBgColor"))
            }
            // The resource goes on linearLayout2, the same view onCreateView returns as the dialog
            // content.
            if (mBackgroundResId != null && mBackgroundResId != 0) {
                mBackgroundResId?.let {
                    linearLayout2.setBackgroundResource(it)
                }
            }

            // Setting single text switches to single-button mode. It hides the button row and both
            // left and right buttons, so their texts and colors no longer show.
            if(!isNullish(mSingleText)){
                linearLayout.visibility=View.GONE
                stateButton2.visibility=View.VISIBLE
                button.visibility=View.GONE
                stateButton.visibility=View.GONE
                stateButton2.text = mSingleText
            }

        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with attachToRoot false, because the dialog attaches the returned view itself.
        if (mBinding == null) {
            mBinding = DranoLorDialogRoomCommonBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.linearLayout2
    }





    companion object {

        /**
         * The Bundle stays empty; all settings live in fields set by the chained setters.
         */
        fun newInstance(): DranoLorRoomCommonDialog {
            val args = Bundle()
            val fragment = DranoLorRoomCommonDialog()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Runs each time the dialog starts. It centers the window, removes the window background and
     * the decor padding so only the layout's own background shows, and fixes the width at 288dp
     * with the height wrapping the content. Touches outside do not cancel the dialog.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        val wd = dp2px(288)
        val wh = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(wd, wh)
        dialog?.setCanceledOnTouchOutside(false)

    }

    /**
     * Like every setter here, it only stores the value and returns this for chaining; initView
     * reads it later.
     */
    fun setLeftText(leftText: String): DranoLorRoomCommonDialog {
        mLeftText = leftText
        return this
    }



    fun setSpannableStringContent(content: SpannableString): DranoLorRoomCommonDialog {
        mContentSpannableString = content
        return this
    }

    fun setRightText(rightText: String): DranoLorRoomCommonDialog {
        mRightText = rightText
        return this
    }

    fun setContent(content: String): DranoLorRoomCommonDialog {
        mContent = content
        return this
    }

    fun setTitle(title: String): DranoLorRoomCommonDialog {
        mTitle = title
        return this
    }


    /**
     * A null callback still leaves the button dismissing the dialog.
     */
    fun setLeftListener(mLeftCallback: (() -> Unit)?): DranoLorRoomCommonDialog {
        this.mLeftCallback = mLeftCallback
        return this
    }

    fun setSingleText(singleText: String): DranoLorRoomCommonDialog {
        mSingleText = singleText
        return this
    }

    fun setSingleListener(mSingleCallback: (() -> Unit)?): DranoLorRoomCommonDialog {
        this.mSingleCallback = mSingleCallback
        return this
    }

    fun setRightListener(mRightCallback: (() -> Unit)?): DranoLorRoomCommonDialog {
        this.mRightCallback = mRightCallback
        return this
    }


    /**
     * Passing 0 keeps the layout's default background.
     */
    fun setBackground(resId: Int): DranoLorRoomCommonDialog {
        mBackgroundResId = resId
        return this
    }


    /**
     * Color strings are not checked here; they are parsed only when initView runs.
     */
    fun setLeftTextColor(color: String): DranoLorRoomCommonDialog {
        mLeftTextColor = color
        return this
    }

    fun setRightTextColor(color: String): DranoLorRoomCommonDialog {
        mRightTextColor = color
        return this
    }

    fun setLeftBgColor(color: String): DranoLorRoomCommonDialog {
        mLeftBgColor = color
        return this
    }

    fun setRightBgColor(color: String): DranoLorRoomCommonDialog {
        mRightBgColor = color
        return this
    }




    fun setTitleColor(color: String): DranoLorRoomCommonDialog {
        mTitleColor = color
        return this
    }

    fun setContentColor(color: String): DranoLorRoomCommonDialog {
        mContentColor = color
        return this
    }
}
