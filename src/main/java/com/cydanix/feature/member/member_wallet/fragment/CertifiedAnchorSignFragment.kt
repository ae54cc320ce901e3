/*
 * Shows the certified anchor settlement signing page, where the sign button is enabled only while
 * the agreement box is ticked. The binding is inflated on the first onCreateView and then reused,
 * and initView wires the title bar back arrow, the tip link that opens a web view route, and the
 * checkbox that drives checkSignButtonEnabled.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentCertifiedAnchorSignBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.dranolor.dialog.NavigatorHolder
import router.Router

class CertifiedAnchorSignFragment : BaseFragment() {
    private var binding: MemberWalletFragmentCertifiedAnchorSignBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Later onCreateView calls return the same root, so initView and its listeners run once
        // per fragment instance.
        if (binding == null) {
            binding = MemberWalletFragmentCertifiedAnchorSignBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        binding?.run {
            titleBar?.setMiddleTitle("认证主播结算")
                ?.setBottomDivideWithVisibility(View.GONE)
                ?.leftImg?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        // The back arrow pops the current page from the navigator.
                        NavigatorHolder.popBack()
                    }
                })

            signTip?.setOnClickListener {
                // Builds a route to "/webview" with a fixed "url" parameter.
                Router.buildRoute("/webview")
                    .addParameter("url", "https://www.baidu.com")
                    .build()
            }

            // The listener's own isChecked is not used; checkSignButtonEnabled reads the box
            // again. Before the first change, the button keeps whatever enabled state the layout
            // gives it.
            agreeCheckBox?.setOnCheckedChangeListener { _, isChecked ->
                checkSignButtonEnabled()
            }
        }
    }
    
    // The sign button is only enabled while the agreement is checked.
    private fun checkSignButtonEnabled() {
        // A missing binding or checkbox counts as unchecked, which disables the button.
        val isChecked = binding?.agreeCheckBox?.isChecked ?: false
        binding?.signButton?.isEnabled = isChecked
    }
}
