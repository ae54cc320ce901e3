/*
 * Shows a centered, fixed-width card with an inviter's id, round avatar and nickname, and lets the
 * user confirm binding to that inviter. The inviter, invite code and source arrive as fragment
 * arguments written by createInstance and are read back in onCreate, and onViewCreated then fills
 * the views and attaches the click handlers. Confirming calls reportInvite with the stored code
 * and source and a third argument of 1, then closes the dialog and shows a toast once the request
 * succeeds.
 */
package com.cydanix.member.setting.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.member.relation.MemberRelationApi
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.setting.databinding.DialogBindInviterBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common3.ToastUtils
import app.display.dpToPx

/**
 * 绑定邀请人对话框
 */
class MemberBindInviterDialog : BaseDialogFragment() {

    /**
     * Stays null until the first onCreateView and is never reset afterwards, so onCreateView
     * reuses the same binding instead of inflating again, and every access is null-safe.
     */
    private var mBinding: DialogBindInviterBinding? = null

    private var mInviter: Member? = null
    private var mInviteCode: String? = null
    /**
     * Read back with getSerializable even though createInstance stores it with putInt; the boxed
     * Int casts back, and a missing value stays null.
     */
    private var mSource: Int? = null

    private fun bindInviter() {
        // A missing code or source is sent as an empty string and 0. Only a success callback is
        // given: the dialog closes before the toast, and nothing here reacts to a failed request.
        val client = RetrofitProvider.get(MemberRelationApi::class.java)
        HttpLauncher.enqueue(
            client.reportInvite(
                this.mInviteCode.orEmpty(),
                this.mSource ?: 0,
                1,
            )
        ) {
            onSuccess { _, _ ->
                dismissAllowingStateLoss()
                ToastUtils.showShort("绑定成功")
            }
        }
    }

    private fun initListeners() {
        mBinding?.closeImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        mBinding?.confirmButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                bindInviter()
            }
        })
    }

    private fun initView() {
        // With no inviter the title reads "Id:null", because a string template prints null as
        // text.
        mBinding?.titleText?.text = "Id:${mInviter?.show_member_id}"
        ImageLoader.load(mBinding?.avatarImage, this.mInviter?.avatar_url, circle = true)
        mBinding?.messageText?.text = mInviter?.nickname
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mInviter = arguments?.getSerializable(BUNDLE_KEY_INVITER) as? Member
        mInviteCode = arguments?.getString(BUNDLE_KEY_CODE)
        mSource = arguments?.getSerializable(BUNDLE_KEY_SOURCE) as? Int
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = mBinding ?: DialogBindInviterBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onStart() {
        // Window settings are applied before super.onStart, which shows the dialog. The window is
        // centered, has no background drawable, is 288 dp wide with a height that wraps its
        // content, and has no decor padding, so the layout controls the edges.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = dpToPx(288)
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListeners()
    }

    companion object {

        const val BUNDLE_KEY_INVITER = "bundle_key_inviter"
        const val BUNDLE_KEY_CODE = "bundle_key_code"
        const val BUNDLE_KEY_SOURCE = "bundle_key_source"

        /**
         * Packs the three values under the keys that onCreate reads back. The member may be null.
         */
        fun createInstance(member: Member?, code: String, source: Int): MemberBindInviterDialog {
            val dialog = MemberBindInviterDialog()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_INVITER, member)
            bundle.putString(BUNDLE_KEY_CODE, code)
            bundle.putInt(BUNDLE_KEY_SOURCE, source)
            dialog.arguments = bundle
            return dialog
        }
    }
}
