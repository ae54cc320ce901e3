/*
 * Lets the user enter an Alipay account and submit it for binding. Router.inject in onCreate fills
 * alipayAccount before onCreateView, so initView can prefill the input with it. A text watcher
 * keeps the clear icon and the submit button in step with the input. On submit, spaces are
 * removed, the value is checked, and it is passed to the presenter through onMessage. The
 * presenter reports back through onBindFinish, which posts a BankInfo event and leaves the screen.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentBindAlipayBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import events.BankInfo
import wallet.bank.contract.BindFinishCallback
import wallet.bank.contract.MessageCallback
import wallet.bank.BankCardPresenter
import app.common.util.isNullish
import app.event.bus.EventBusProxy
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router

class BindAlipayFragmentFragment : BaseFragment(), BindFinishCallback {
    private var mBinding: MemberWalletFragmentBindAlipayBinding? = null
    /**
     * Created as a BankCardPresenter with this fragment as its BindFinishCallback, but held only
     * through its MessageCallback side.
     */
    private var mPresenter: MessageCallback? = null

    var alipayAccount: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = MemberWalletFragmentBindAlipayBinding.inflate(inflater, container, false)
            mPresenter = BankCardPresenter(this)
            initView()
        }
        return mBinding?.root
    }


    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle("添加支付宝账号")
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.getLeftImg()?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    NavigatorHolder.popBack()
                }
            })
        mBinding?.titleBar?.getMiddleTxt()?.getPaint()?.setFakeBoldText(true)
        mBinding?.iconView?.setOnClickListener {
            // Clearing the input fires the text watcher, which hides this icon and refreshes the
            // button state.
            mBinding?.accountInput?.setText("")
        }

        // The prefill is set before the watcher is added, so icon visibility and button state are
        // set here by hand.
        mBinding?.accountInput?.setText(alipayAccount)
        mBinding?.iconView?.visibility = if (!alipayAccount.isNullish()) View.VISIBLE else View.GONE
        checkButtonEnabled()

        mBinding?.accountInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    mBinding?.iconView?.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    checkButtonEnabled()
                }
            }

        })
        mBinding?.submitButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val account = mBinding?.accountInput?.text
                // Removes every space, not just the ends; for example " 138 0000 " becomes
                // "1380000".
                val alipayNum = account.toString().trim().replace(" ", "")

                // Input made only of spaces enables the button but becomes empty after stripping,
                // so this check is applied to the cleaned value.
                if (!checkSubmitData(alipayNum)) {
                    return
                }

                mPresenter?.onMessage(alipayNum)
            }
        })

    }

    private fun checkButtonEnabled() {
        val account = mBinding?.accountInput?.text?.toString()
        // Re-run after the prefill and after every edit so the button follows the current text.
        mBinding?.submitButton?.isEnabled = !account.isNullish()
    }

    private fun checkSubmitData(bankCount: String?): Boolean {
        return if (bankCount.isNullish()) {
            ToastUtils.show("支付宝账号不能为空！")
            false
        } else true
    }

    override fun onBindFinish(finish: Boolean, bankCount: String) {
        // A false result does nothing, which leaves the screen open for another attempt.
        if (finish) {
            ToastUtils.show("提交成功")
            // Listeners receive the type "alipay", the account and an empty third field.
            EventBusProxy.post(BankInfo("alipay", bankCount, ""))
            // Leaves the screen only while the app is in the foreground; otherwise the fragment
            // stays on the stack.
            if (AppGlobals.isForeground()) {
                NavigatorHolder.popBack()
            }
        }
    }

}
