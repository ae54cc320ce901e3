/*
 * A dialog that asks an injected domain manager to check its domain and shows each reported
 * message in a text view. The manager must be set with setDomainManager before the view is
 * created, because initView reads it when it runs.
 */
package com.cydanix.member.setting.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cydanix.member.setting.databinding.DialogTestDomainBinding
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.domain2.IDomainManager

class TestDomainDialog: BaseDialogFragment() {

    /**
     * Cached across onCreateView calls, so the same view is returned again and again.
     */
    private var mBinding: DialogTestDomainBinding? = null

    /**
     * Left null if setDomainManager was never called, in which case no check is run.
     */
    private var domainManager: IDomainManager? = null

    fun setDomainManager(manager: IDomainManager) {
        this.domainManager = manager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating only when no binding exists means initView, and with it the domain check, runs
        // once per dialog instance.
        if (mBinding == null) {
            mBinding = DialogTestDomainBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.apply {

            // Each message reported by the domain check is appended as a new line
            lifecycleScope.launchSafe {
                domainManager?.checkDomain {
                    tvDomainName.text = tvDomainName.text.toString() + "\n" + it
                }
            }
        }
    }
}
