/*
 * Offers a bottom sheet with three member-management actions whose behavior the caller supplies
 * through the three callback properties. Each action text runs its callback, if one is set, and
 * then dismisses the sheet, while the image view only dismisses it. Callbacks must be assigned
 * before the user taps; a null callback just closes the sheet.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveBottomMemberManageBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

/**
 * 公会成员管理弹窗
 */

class PublicLiveLeagueMemberManageDialog:BaseBottomDialogFragment(){
    /**
     * Inflated once in onCreateView and reused if the view is created again, so initView attaches
     * listeners only once.
     */
    private var binding: DialogPublicLiveBottomMemberManageBinding? = null

    /**
     * Run when thirdText is tapped; firstText and secondText map to the change-family and
     * league-admin callbacks below.
     */
    var mClickAppointAction: (() -> Unit)? = null

    var mClickChangeFamilyAction: (() -> Unit)? = null

    var mClickLeagueAdminAction: (() -> Unit)? = null
    private fun initView(){
        binding?.imageView?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                    dismissAllowingStateLoss()
            }
        })

        // The callback runs before dismissAllowingStateLoss is called, so the sheet has not yet
        // been dismissed while it runs.
        binding?.thirdText?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                mClickAppointAction?.invoke()
                dismissAllowingStateLoss()
            }

        })

        binding?.firstText?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                mClickChangeFamilyAction?.invoke()
                dismissAllowingStateLoss()
            }
        })

        binding?.secondText?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                mClickLeagueAdminAction?.invoke()
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DialogPublicLiveBottomMemberManageBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }
}
