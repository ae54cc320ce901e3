/*
 * Shows the minor-mode reminder dialog, which either opens the teen-mode settings or records that
 * the user declined, and dismisses itself in both cases. Each of these steps, like the first
 * inflation and onDestroy, sends a BigRecomBody with scene 9 and a distinct operation code through
 * BigRecomReporter.
 */
package com.cydanix.member.setting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common3.AppGlobals
import app.dranolor.dialog.NavigatorHolder
import app.recom.BigRecomReporter
import app.session.AuthSession
import app.storage2.StorageManager
import com.cydanix.member.setting.databinding.DialogTeenRemindBinding
import com.cydanix.member.setting.fragment.teen.TeenModelSettingFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment

class TeenRemindDialog : BaseDialogFragment() {

    /**
     * Inflated once and reused, so initView and the opening report run only on the first
     * onCreateView.
     */
    private var mBinding: DialogTeenRemindBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The report for opening is sent here, together with the first inflation, not on every
        // view creation.
        if (mBinding == null) {
            mBinding = DialogTeenRemindBinding.inflate(inflater, container, false)
            initView()

            val bigRecomBody = BigRecomBody()
            bigRecomBody.scene = 9
            bigRecomBody.operation = 2
            BigRecomReporter.reportBigRecom(bigRecomBody)
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.let {
            it.tvTitle.setText("为呵护未成年人健康成长,${AppGlobals.getAppName()}推出未成年人模式,该模式下部分功能将无法使用,请监护人主动设置。")
            it.tvMessage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    // A missing member or is_young value counts as false when building the
                    // settings screen.
                    val isYoung = AuthSession.getStore().member?.is_young ?: false
                    // Navigation to the settings screen happens before the dialog is dismissed and
                    // before the report is sent.
                    NavigatorHolder.instance.navigateTo(
                        TeenModelSettingFragment.newInstance(isYoung)
                    )
                    // dismissAllowingStateLoss lets the dismissal go through even after the host
                    // has saved its state.
                    dismissAllowingStateLoss()

                    val bigRecomBody = BigRecomBody()
                    bigRecomBody.scene = 9
                    bigRecomBody.operation = 4
                    BigRecomReporter.reportBigRecom(bigRecomBody)
                }
            })
            it.btnConfirm.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    // Confirming stores true under this key in notClearStorage before dismissing,
                    // then reports operation 5.
                    StorageManager.notClearStorage.put("PREF_KEY_HAS_REFUSE_YOUNG_DIALOG", true)
                    dismissAllowingStateLoss()

                    val bigRecomBody = BigRecomBody()
                    bigRecomBody.scene = 9
                    bigRecomBody.operation = 5
                    BigRecomReporter.reportBigRecom(bigRecomBody)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends the same scene and operation values as the report made at first inflation.
        val bigRecomBody = BigRecomBody()
        bigRecomBody.scene = 9
        bigRecomBody.operation = 2
        BigRecomReporter.reportBigRecom(bigRecomBody)
    }
}
