/*
 * Shows a dialog with a close control and a confession card. Tapping the card closes the dialog
 * and opens the stored URL through the "/webview" route. The URL starts as a fixed page address,
 * and bindData can replace it before the card is tapped.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.DialogReceiveConfessionCardBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import router.Router

class PublicLiveReceiveConfessionCardDialog : BaseDialogFragment() {
    private var mBinding: DialogReceiveConfessionCardBinding? = null
    /**
     * This target is used when bindData is never called.
     */
    private var jumpUrl: String? =
        "https://h5.example/webview/page/social/view/activity/romantic_mid_autumn/index.html?showCard=1"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated once per instance; later view requests reuse the same binding and listeners.
        if (mBinding == null) {
            mBinding = DialogReceiveConfessionCardBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.let {
            it.closeView.setOnClickListener {
                dismissAllowingStateLoss()
            }
            it.confessionView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // The dialog is dismissed before routing, so it closes whether or not the
                    // route opens a page.
                    dismissAllowingStateLoss()
                    gotoConfession()
                }
            })
        }
    }

    fun bindData(jumpUrl: String?) {
        // Passing null replaces the default address, and the route then receives a null url
        // parameter.
        this.jumpUrl = jumpUrl
    }

    private fun gotoConfession() {
        Router.buildRoute("/webview").withParam("url", jumpUrl).build()

    }

}
