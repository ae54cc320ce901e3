/*
 * Shows a form for binding a bank card number and a phone number. Both fields are pre-filled from
 * values that Router.inject writes in onCreate, and those values are read when the view is first
 * built. Text watchers keep the clear icons and the submit button in step with the input. On
 * submit, the digits are stripped of spaces, checked, and confirmed in a dialog before being
 * handed to the presenter. onBindFinish then reports success, posts a BankInfo event and leaves
 * the screen.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.viewmodel.CreationExtras
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentBindBankBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseFragment
import java.util.regex.Pattern
import events.BankInfo
import textformat.SpacedTextWatcher
import wallet.bank.BankBindPresenter
import wallet.bank.contract.AccountBindCallback
import wallet.bank.contract.BindCallback
import app.common.util.isNullish
import app.event.bus.EventBusProxy
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import router.Router

class BindBankFragmentFragment: BaseFragment(), BindCallback {

    /**
     * Created along with the binding, with this fragment passed in as its BindCallback.
     */
    private var mPresenter: AccountBindCallback? = null
    /**
     * Set by the router injection before onCreateView and read only once, by initView, to pre-fill
     * the inputs.
     */
    var bankAccount: String? = null
    var phoneNumber: String? = null

    /**
     * Kept across view recreation, so onCreateView builds the presenter and runs initView only
     * once, and the watchers are never attached twice.
     */
    private var mBinding: MemberWalletFragmentBindBankBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = MemberWalletFragmentBindBankBinding.inflate(inflater, container, false)
            mPresenter = BankBindPresenter(this)
            initView()
        }
        return mBinding?.root
    }

    /**
     * Enables submit only when the account text is not nullish and nameInput, which holds the
     * phone number, has exactly 11 characters; the full pattern check waits until submit.
     */
    internal fun checkButtonEnabled() {
        val bankCount = mBinding?.accountInput?.text?.toString()
        val phone = mBinding?.nameInput?.text?.toString()
        mBinding?.submitButton?.isEnabled = !bankCount.isNullish() && phone != null && phone.length == 11
    }

    /**
     * Expects the values with spaces already removed; an empty value shows a toast before the
     * phone pattern is even tried.
     */
    private fun checkSubmitData(bankCount: String, phoneNumber: String): Boolean {
        if (bankCount.isNullish() || phoneNumber.isNullish()) {
            ToastUtils.showToast("银行卡号或手机号不能为空！")
            return false
        }
        if (!verifyPhoneNumber(phoneNumber)) {
            ToastUtils.showToast("手机号不合法")
            return false
        }
        return true
    }

    private fun formatBankAccountEditText(editText: EditText) {
        editText.addTextChangedListener(object : SpacedTextWatcher(editText, 4) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Shows the clear icon for the account field only while it has text, so the icon
                // hides itself after the field is cleared.
                mBinding?.iconView?.visibility = if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
                checkButtonEnabled()
            }
        })
    }

    // Splits the digits into groups of four separated by spaces
    private fun getFormatBankAccount(bankAccount: String): String {
        // Inputs of four characters or fewer come back unchanged; otherwise, for example,
        // "1234567890" becomes "1234 5678 90", and "12345678" first becomes "1234 5678 " and then
        // loses the trailing space.
        var result: String = bankAccount
        if (bankAccount.length > 4) {
            val realBankAccount = result.trim().replace(" ", "")
            val sb = StringBuilder()
            for (index in realBankAccount.indices) {
                sb.append(realBankAccount[index])
                if ((index + 1) % 4 == 0) {
                    sb.append(" ")
                }
            }
            result = sb.toString()
            if (result.endsWith(" ", false)) {
                result = result.substring(0, result.length - 1)
            }

        }
        return result
    }

    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle("添加银行卡")?.setBottomDivideWithVisibility(View.GONE)?.leftImg?.setOnClickListener(object :
            NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigatorHolder.popBack()
            }
        })

        mBinding?.titleBar?.middleTxt?.paint?.isFakeBoldText = true

        mBinding?.iconView?.setOnClickListener {
            mBinding?.accountInput?.setText("")
        }

        mBinding?.arrowView?.setOnClickListener {
            mBinding?.nameInput?.setText("")
        }

        // Pre-fills before any watcher is attached, so the icon visibility and the button state
        // below must be set by hand.
        mBinding?.accountInput?.setText(getFormatBankAccount(bankAccount ?: ""))
        mBinding?.nameInput?.setText(phoneNumber ?: "")

        mBinding?.iconView?.visibility = if (bankAccount.isNullish()) View.GONE else View.VISIBLE
        mBinding?.arrowView?.visibility = if (phoneNumber.isNullish()) View.GONE else View.VISIBLE

        checkButtonEnabled()

        mBinding?.accountInput?.let {
            formatBankAccountEditText(it)
        }

        // Unlike the account field, this field gets a plain watcher, so the phone number is shown
        // without grouping.
        mBinding?.nameInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    mBinding?.arrowView?.visibility = if (editable.isNotEmpty()) View.VISIBLE else View.GONE
                    checkButtonEnabled()
                }
            }
        })

        mBinding?.submitButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Removes the display spaces so that the presenter gets bare digits.
                val bankCount = mBinding?.accountInput?.text.toString().trim().replace(" ", "")
                val phoneNumber = mBinding?.nameInput?.text.toString().trim().replace(" ", "")
                if (!checkSubmitData(bankCount, phoneNumber)) {
                    return
                }

                DialogFactory.create {
                    setTitle("提交信息提示")
                    setMessage("请确认填写的信息")
                    setNegativeButton("取消")
                    // The presenter is called only from the confirm button; cancelling the dialog
                    // sends nothing.
                    setPositiveButton("确定") {
                        mPresenter?.onAccountBound(bankCount, phoneNumber)
                    }
                }.apply {
                    NavigatorHolder.showDialog(this)
                }
            }
        })
    }

    private fun verifyPhoneNumber(phone: String): Boolean {
        // Example: "13800138000" matches, being a 1 followed by ten more digits; "23800138000" and
        // "1380013800" do not.
        val matcher = Pattern.compile("^1\\d{10}$").matcher(phone.replace(" ", ""))
        return if (TextUtils.isEmpty(phone)) {
            false
        } else {
            matcher.matches()
        }
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    /**
     * 绑定结果回调
     */
    override fun onBindFinish(isSuccess: Boolean, bankCount: String, phoneNumber: String) {
        // A failed bind does nothing here. A successful one pops back only while the app is in the
        // foreground.
        if (isSuccess) {
            ToastUtils.showToast("提交成功")
            EventBusProxy.post(BankInfo("bank", bankCount, phoneNumber))
            if (AppGlobals.isForeground()) {
                NavigatorHolder.popBack()
            }
        }
    }
}
