/*
 * Shows a full-width dialog with an animation, a close area and a withdraw button, and reports
 * events through BigRecomReporter with scene 7 and a distinct operation value for each.
 * onCreateView injects router fields, inflates the binding once and reports operation 2 at that
 * time. onViewCreated then calls initView, which starts the animation, wires the clicks and stores
 * false under SHOW_NOVICE_REDPAKAGE_WITHDRAW in StorageManager.notClearStorage. The close area
 * dismisses and reports operation 6. The withdraw button opens the wallet route for the current
 * user, dismisses and reports operation 4.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recom.BigRecomReporter
import router.Router
import app.session.AuthSession
import app.storage2.StorageManager
import com.cydanix.dranolor.dranolor_api.databinding.DialogNoviceRedPackageWithdrawBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment

open class NoviceRedPackageWithdrawDialog : BaseDialogFragment() {

    companion object {

        /**
         * Public storage key; initView writes false under it each time the view is set up.
         */
        const val SHOW_NOVICE_REDPAKAGE_WITHDRAW: String = "show_novice_red_package_withdraw"

    }

    private var mBinding: DialogNoviceRedPackageWithdrawBinding? = null

    private fun initView() {
        mBinding?.run {
            // 初始化动画效果
            animationView?.setmLoops(-1)
            animationView?.showEffect("novice_red_package_withdraw.svga", null)

            // 初始化关闭点击事件
            coverImage?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                    BigRecomReporter.reportBigRecom(
                        BigRecomBody().apply {
                            scene = 7
                            operation = 6
                        }
                    )
                }
            })

            // 初始化提现按钮
            withdrawButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Navigation to the wallet happens before dismissal, with member_id taken from
                    // AuthSession for the current user.
                    Router.build("/member/my_wallet")
                        .withParam("member_id", AuthSession.getUserId())
                        .navigate()
                    dismissAllowingStateLoss()
                    BigRecomReporter.reportBigRecom(
                        BigRecomBody().apply {
                            scene = 7
                            operation = 4
                        }
                    )
                }
            })
        }

        // 标记弹窗不再展示
        StorageManager.notClearStorage.put(SHOW_NOVICE_REDPAKAGE_WITHDRAW, false)
    }

    /**
     * Does nothing beyond the superclass.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Router.inject runs on every onCreateView call, even when the existing binding is reused.
        Router.inject(this)
        if (mBinding == null) {
            mBinding = DialogNoviceRedPackageWithdrawBinding.inflate(inflater, container, false)
            // Width fills the parent and height wraps content; this is applied only together with
            // the first inflation.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // This exposure report is sent once per binding, not each time the view is recreated.
            BigRecomReporter.reportBigRecom(
                BigRecomBody().apply {
                    scene = 7
                    operation = 2
                }
            )
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike inflation, initView runs on every onViewCreated, so listeners are set again and
        // the storage flag rewritten each time the view is created.
        initView()
    }
}
