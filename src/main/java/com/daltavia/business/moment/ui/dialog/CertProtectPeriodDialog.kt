/*
 * Shows a dialog with the number of days left until a protection period ends, computed from a
 * seconds timestamp passed to bindData. The count is written into the view only when the binding
 * is first inflated, so bindData must run before the view is created. Both the close icon and the
 * action button just dismiss the dialog.
 */
package com.daltavia.business.moment.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.business.moment.databinding.DialogCertProtectPeriodBinding
import com.daltavia.business.moment.view.BaseDialogFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 认证保护期
 */
class CertProtectPeriodDialog : BaseDialogFragment() {
    private var mBinding: DialogCertProtectPeriodBinding? = null
    /**
     * Expiry time in Unix seconds; it stays 0 until bindData is called, and 0 yields 0 days.
     */
    private var mProtectExpireAt = 0L

    /**
     * 秒级时间戳转换为剩余天数（向上取整）
     */
    private fun calculateRemainDays(expireAtSeconds: Long): Long {
        val nowSec = System.currentTimeMillis() / 1000
        val diff = expireAtSeconds - nowSec
        if (diff <= 0) return 0L
        // Adding 86399 rounds up: 1000 s left gives 1 day, 86400 s gives 1 and 86401 s gives 2.
        return (diff + 86399) / 86400
    }

    private fun initView() {
        val remainDays = calculateRemainDays(mProtectExpireAt)
        mBinding?.titleText?.text = remainDays.toString()
        mBinding?.icon?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.actionButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogCertProtectPeriodBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    fun bindData(mProtectExpireAt: Long) {
        this.mProtectExpireAt = mProtectExpireAt
    }
}
