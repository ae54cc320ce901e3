/*
 * Collects an invite code typed as "<code>_<source>", reports it through reportInvite with a third
 * argument of 0, and on success replaces itself with MemberBindInviterDialog for the returned
 * inviter. When the view is created, initView focuses the input after a short delay, opens the
 * soft keyboard and wires the scan, clear and submit buttons. onStart sizes the window and adds a
 * dismiss listener that hides the keyboard again. The binding is created once and then reused.
 */
package com.cydanix.member.setting.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.member.relation.MemberRelationApi
import com.cydanix.member.setting.databinding.DialogInputInviteCodeBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.dranolor.dialog.NavigatorHolder
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common3.ToastUtils
import app.display.dpToPx

/**
 * 输入邀请码对话框
 */
class MemberInputInviteCodeDialog : BaseDialogFragment() {

    private var mBinding: DialogInputInviteCodeBinding? = null

    /**
     * Validation has two steps: input that is blank after trimming stops with one toast, and an
     * empty code part stops with another. Example: "AB12_3" sends code "AB12" and source 3; "AB12"
     * or "AB12_x" send source 0; "_3" has an empty code and is rejected; any parts after a second
     * underscore are ignored.
     */
    private fun getInviteMemberInfo() {
        val sourceInviteCode =
            mBinding?.codeInput?.text?.trim()?.takeIf { !it.isNullOrBlank() } ?: run {
                ToastUtils.showShort("验证码不能为空")
                return
            }
        // The code has the form "<inviteCode>_<source>"
        val codeInfo = sourceInviteCode.split("_")
        val inviteCode = codeInfo.getOrNull(0)
        val inviteSource = codeInfo.getOrNull(1)?.toIntOrNull() ?: 0
        if (inviteCode.isNullOrEmpty()) {
            ToastUtils.showShort("验证码错误")
            return
        }
        val client = RetrofitProvider.get(MemberRelationApi::class.java)
        HttpLauncher.enqueue(
            client.reportInvite(
                inviteCode,
                inviteSource,
                0,
            )
        ) {
            // This dialog is dismissed first. The same code and source are passed on, so the bind
            // dialog can report them again with its own third argument. inviterWrapper or its
            // member may be null, and the bind dialog still opens in that case.
            onSuccess { _, inviterWrapper ->
                dismissAllowingStateLoss()
                NavigatorHolder.showDialog(
                    MemberBindInviterDialog.createInstance(
                        inviterWrapper?.member,
                        inviteCode,
                        inviteSource
                    )
                )
            }
        }
    }

    private fun initView() {
        // Waits 150 ms, then makes the field focusable, requests focus and asks the input method
        // to show the keyboard for it. If the context is gone by then, the keyboard call is
        // skipped.
        mBinding?.codeInput?.postDelayed({
            mBinding?.codeInput?.isFocusable = true
            mBinding?.codeInput?.isFocusableInTouchMode = true
            mBinding?.codeInput?.requestFocus()
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                mBinding?.codeInput,
                0
            )
        }, 150L)
        // The scan button only closes this dialog.
        mBinding?.scanImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        mBinding?.clearImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mBinding?.codeInput?.setText("")
            }
        })
        mBinding?.submitButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                getInviteMemberInfo()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = mBinding ?: DialogInputInviteCodeBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = dpToPx(288)
        // Unlike the bind dialog, the height is fixed at 193 dp instead of wrapping its content.
        dialog?.window?.attributes?.height = dpToPx(193)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Set again on every onStart, replacing the earlier listener. On dismissal, the focused
        // view inside the content area loses focus and the keyboard is hidden using that view's
        // window token. With no focused view, nothing is hidden.
        dialog?.setOnDismissListener { _ ->
            val inputMgr = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            val view = dialog?.window?.decorView?.findViewById<View>(android.R.id.content)?.findFocus()
            view?.clearFocus()
            view?.let { inputMgr?.hideSoftInputFromWindow(it.getWindowToken(), 0) }
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
