/*
 * Shows a full-width red-packet result with a title, a daily amount, the account balance and one
 * action button. setData stores the values, and onCreateView copies them into the views only on
 * first inflation, so setData must be called before the dialog is shown.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogRedPackageResultBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * 公聊-红包结果弹窗
 */

class PublicLiveRedPackageResultDialog: BaseDialogFragment() {

    private var mBinding: PublicLiveDialogRedPackageResultBinding? = null
    private var mTitle:String?=null
    private var mBtnText:String?=null
    private var mMoney:Float?=null
    private var mDailyMoney:Float?=null
    private var mDescrip:String?=null
    private var mClickAction: (() -> Unit)? = null

    fun initView(){
        // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height.
        dialog?.window?.setLayout(-1, -2)
        mBinding?.submitText?.text = mTitle
        // Both amounts fall back to zero when null and show two decimals, so 1.5 becomes "1.50"
        // and null becomes "0.00".
        mBinding?.money?.text = String.format("%.2f",mDailyMoney ?: 0.0f)
        mBinding?.accountMoney?.text = "红包账户：${String.format("%.2f",mMoney ?: 0.0f)}元"
        mBinding?.moneyPrefix?.text = mBtnText
        mBinding?.closeButton?.setOnClickListener { dismissAllowingStateLoss() }
        // This view shows the button text and also acts as the button: the action runs first, then
        // the dialog closes.
        mBinding?.moneyPrefix?.setOnClickListener {
            mClickAction?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = PublicLiveDialogRedPackageResultBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Values are read only when the view is first built, so calling this afterwards does not
     * change what is shown.
     */
    fun setData(title:String?,money:Float?,dailyMoney:Float?,descrip:String?,btnText:String?,action: (() -> Unit)?){
        this.mTitle = title
        this.mMoney = money
        this.mDailyMoney = dailyMoney
        this.mDescrip = descrip
        this.mBtnText = btnText
        this.mClickAction = action
    }
}
