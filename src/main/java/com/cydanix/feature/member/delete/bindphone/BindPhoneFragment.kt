package com.cydanix.feature.member.delete.bindphone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.session.AuthSession
import com.cydanix.feature.member.delete.databinding.ActivityAccountPhoneBindBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment

/**
 * The bound phone page (/account/phone/bind) of account security: shows the member's phone
 * number with its middle digits hidden; the button starts changing it, beginning with the check
 * of the old phone (/account/valid/old_phone).
 */
class BindPhoneFragment : BaseFragment() {

    private var mBinding: ActivityAccountPhoneBindBinding? = null

    private fun initView() {
        val phone = AuthSession.getStore().member?.phone ?: ""
        // A number of 11 digits shows as 138****0000; anything else is shown as it is.
        mBinding?.infoText?.text = if (phone.length == 11) phone.replaceRange(3, 7, "****") else phone
        mBinding?.backIcon?.setOnClickListener {
            NavigatorHolder.instance.popBack()
        }
        mBinding?.submitButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.navigate2("/account/valid/old_phone")
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = mBinding ?: ActivityAccountPhoneBindBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        initView()
    }
}
