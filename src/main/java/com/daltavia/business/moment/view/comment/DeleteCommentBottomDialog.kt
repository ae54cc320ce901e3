/*
 * Bottom dialog with up to three text options, where tapping one reports that option's string to a
 * listener and closes the dialog. Each setter stores its string and, once the view binding exists,
 * writes it to a view, hiding the view when the string is empty. initDataAndView replays the
 * stored strings, so values set before the dialog is created still show. The binding is inflated
 * in onCreate before the base call, and the background is made fully transparent before showing.
 */
package com.daltavia.business.moment.view.comment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.business.moment.databinding.MomentDialogDeleteCommentBottomBinding
import com.daltavia.core.uikit.component.UiKitBaseDialog

class DeleteCommentBottomDialog(
    private val mContext: Context,
    private val mListener: TextClickListener?
) : UiKitBaseDialog(mContext) {

    private var mFirstText: String? = null
    private var mSecondText: String? = null
    private var mThirdText: String? = null

    private var mBinding: MomentDialogDeleteCommentBottomBinding? = null

    interface TextClickListener {
        fun onClick(text: String?)
    }

    override fun initDataAndView() {
        initView()
    }

    private fun initView() {
        setFirstText(mFirstText)
        setSecondText(mSecondText)
        setThirdText(mThirdText)
        initListener()
    }

    /**
     * The mapping is crossed: the secondText view carries the first string, thirdText the second,
     * and the firstText view the third, and each click reports the string of its own view.
     */
    private fun initListener() {
        mBinding?.secondText?.setOnClickListener {
            mListener?.onClick(mFirstText)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding?.thirdText?.setOnClickListener {
            mListener?.onClick(mSecondText)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding?.firstText?.setOnClickListener {
            // When no third string was set, the view reads 取消 but this call reports null.
            mListener?.onClick(mThirdText)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setFirstText(text:String?): DeleteCommentBottomDialog{
        this.mFirstText = text
        setButtonText(mBinding?.secondText,text)
        return this
    }

    fun setSecondText(text:String?): DeleteCommentBottomDialog{
        this.mSecondText = text
        setButtonText(mBinding?.thirdText,text)
        return this
    }
    fun setThirdText(text:String?): DeleteCommentBottomDialog{
        this.mThirdText = text
        setButtonText(mBinding?.firstText,text?:"取消")
        return this
    }

    private fun setButtonText(view: TextView?, s: String?) {
        // Null and empty strings both hide the view and clear its text.
        if (TextUtils.isEmpty(s)) {
            view?.text = ""
            view?.visibility = View.GONE
        } else {
            view?.text = s
            view?.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = MomentDialogDeleteCommentBottomBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutView(): View? = mBinding?.root

    override fun setUiBeforShow() {
        setLocation(1)
        // An alpha of 00 makes the dialog's own background fully transparent.
        setBackgroundColor(Color.parseColor("#00FFFFFF"))
    }
}
