/*
 * Shows a dialog for a family invitation. The caller fills a FamilyInviteData and passes it to
 * bindData. onCreateView then shows the inviting member's avatar, using an animation file path
 * looked up from the member's brand, along with the nickname and the invite content. The first
 * button accepts and the second rejects, each by calling the family service's answerJoin with the
 * user id, family id and message, plus a callback that closes the dialog and shows a toast.
 * Clicking the image closes the dialog without answering. bindData must run before the view is
 * created, because the data is read only when the binding is first inflated.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.family2.FamilyServiceProvider
import app.gift.resource.GiftResUtil
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.DialogFamilyInviteBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class FamilyInviteDialog : BaseDialogFragment() {
    /**
     * Holds the invite fields; this dialog reads only userId, familyId, message, content and
     * member.
     */
    class FamilyInviteData {
        var userId: Int? = null
        var extra: String? = null
        var title: String? = null
        var content: String? = null
        var remark: String? = null
        var familyId: Int? = null
        var member: Member? = null
        var message: String? = null
        var msgId: String? = null
        var avatarUrl: String? = null
        var roomId: Int? = null
        var roomType: Int? = null
        var inviteId: Int? = null
        var titleTheme: String? = null
        var status: String? = null
    }

    private var mData: FamilyInviteData? = null

    fun bindData(data: FamilyInviteData) {
        mData = data
    }

    private var mBinding: DialogFamilyInviteBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates and wires the views only the first time, so a later bindData call does not
        // refresh the shown text.
        if (mBinding == null) {
            mBinding = DialogFamilyInviteBinding.inflate(inflater, container, false)
            initView()
        }

        return mBinding?.root
    }

    private fun initView() {
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        }
        val svgaPath = GiftResUtil.getSvgaFilePath(context, mData?.member?.brand?.svga_name)
        mBinding?.avatar?.showAvatarWithPath(
            mData?.member?.avatar_url,
            svgaPath
        )

        mBinding?.contentText?.text = mData?.member?.nickname
        mBinding?.titleText?.text = mData?.content
        mBinding?.image?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
            }

        })
        mBinding?.firstButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Passing true marks acceptance; the callback closes the dialog once the service
                // reports back.
                FamilyServiceProvider.familyService.answerJoin(
                    mData?.userId.toString(),
                    mData?.familyId.toString(),
                    true,
                    mData?.message,
                    InviteAcceptCallback(this@FamilyInviteDialog)
                )
            }

        })

        mBinding?.secondButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                FamilyServiceProvider.familyService.answerJoin(
                    mData?.userId.toString(),
                    mData?.familyId.toString(),
                    false, mData?.message, InviteRejectCallback(this@FamilyInviteDialog)
                )
            }

        })


    }
}
