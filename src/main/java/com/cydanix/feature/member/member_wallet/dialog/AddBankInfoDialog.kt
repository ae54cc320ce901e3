/*
 * Shows a centered dialog where the user enters a bank account and a phone number, pre-filled from
 * values passed to setData before the view is created. onCreateView inflates the binding once and
 * runs initView, which fills the fields, attaches watchers that re-run checkButtonEnabled on every
 * edit, and wires the cancel, close and confirm buttons. Confirm strips spaces and validates
 * through checkSubmitData. submitBankInfo then encrypts both values, sends them through
 * WalletManager and, on success, posts a BankInfo event and dismisses. onStart sizes the window to
 * the screen width minus 48 dp.
 */
package com.cydanix.feature.member.member_wallet.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.cydanix.feature.member.member_wallet.databinding.DialogAddBankInfoBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import java.util.regex.Pattern
import app.util7.Crypto
import events.BankInfo
import app.event.bus.EventBusProxy
import app.util7.ScreenUtils
import com.cydanix.dpToPx
import textformat.SpacedTextWatcher as GroupingTextWatcher
import app.common3.ToastUtils
import app.common.util.isNullish
import member.wallet.request.WalletManager

class AddBankInfoDialog : DialogFragment() {
    /**
     * Inflated only once in onCreateView and reused if the view is requested again.
     */
    private var mBinding: DialogAddBankInfoBinding? = null
    /**
     * Initial values from setData, read only by initView when the binding is first inflated.
     */
    private var bankAccount: String? = null
    private var phoneNumber: String? = null

    /**
     * Confirm is enabled only when the bank field is not nullish and the phone field is exactly 11
     * characters long. An 11-character entry enables it and a 10-character one does not. The
     * disabled state is shown at half alpha and is not clickable.
     */
    fun checkButtonEnabled() {
        val bankAccount = mBinding?.bankNameEdit?.text?.toString()
        val cardNumber = mBinding?.cardNumberEdit?.text?.toString()
        val isButtonEnabled = !bankAccount.isNullish() && cardNumber != null && cardNumber.length  == 11
        mBinding?.confirmText?.apply {
            alpha = if (isButtonEnabled) 1.0F else 0.5f
            isClickable = isButtonEnabled
        }
    }

    /**
     * The empty check comes first, so the phone regex only runs on non-empty input. On failure it
     * shows a toast and returns false, so the caller only has to return.
     */
    private fun checkSubmitData(bankAccount: String, phoneNumber: String): Boolean {
        return if (bankAccount.isNullish() || phoneNumber.isNullish()) {
            ToastUtils.toast("银行卡号或手机号不能为空！")
            false
        } else {
            if (!verifyPhoneNumber(phoneNumber)) {
                ToastUtils.toast("手机号不合法")
                false
            } else {
                true
            }

        }
    }

    private fun formatBankAccountEditText(text: EditText) {
        val bankAccountWatcher = BankAccountWatcher(text, this)
        text.addTextChangedListener(bankAccountWatcher)
    }

    /**
     * Strips spaces and regroups the characters in fours, e.g. 6222021234567 becomes 6222 0212
     * 3456 7. A 16-digit input ends with a space, which is dropped. Inputs of four characters or
     * fewer are returned as given.
     */
    private fun getFormatBankAccount(bankAccount: String): String {
        return if (bankAccount.length > 4) {
            val str = bankAccount.trim().replace(" ", "")
            // Insert a space after every group of four digits
            val builder = StringBuilder()
            for (i in str.indices) {
                builder.append(str[i])
                if ((i + 1) % 4 == 0) {
                    builder.append(" ")
                }
            }
            var result = builder.toString()
            if (result.endsWith(" ")) {
                result = result.substring(0, result.length - 1)
            }
            result
        } else {
            bankAccount
        }
    }

    private fun initView() {
        // Text is set before the watchers are attached, so pre-filling does not trigger them; the
        // final checkButtonEnabled call computes the initial button state instead.
        mBinding?.bankNameEdit?.setText(getFormatBankAccount(bankAccount ?: ""))
        mBinding?.cardNumberEdit?.setText(phoneNumber ?: "")
        // BankAccountWatcher regroups the text in fours as it changes and rechecks the button.
        mBinding?.bankNameEdit?.let { formatBankAccountEditText(it) }
        mBinding?.cardNumberEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                editable?.let { checkButtonEnabled() }
            }

        })
        mBinding?.cancelText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                this@AddBankInfoDialog.dismissAllowingStateLoss()
            }
        })
        mBinding?.confirmText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Spaces inserted by grouping are removed so the raw digits are validated and
                // submitted.
                val bankAccount = mBinding?.bankNameEdit?.text.toString().trim().replace(" ", "")
                val phoneNumber = mBinding?.cardNumberEdit?.text.toString().trim().replace(" ", "")
                if (!checkSubmitData(bankAccount, phoneNumber)) {
                    return
                }
                submitBankInfo(bankAccount, phoneNumber)
            }
        })
        mBinding?.closeImage?.setOnClickListener {
            this@AddBankInfoDialog.dismissAllowingStateLoss()
        }
        checkButtonEnabled()
    }



    /**
     * Both values are encrypted with the MEMBER key before sending, while the BankInfo event
     * carries the unencrypted values. When success is false nothing is shown and the dialog stays
     * open.
     */
    private fun submitBankInfo(bankAccount: String, phoneNumber: String) {
        WalletManager.getInstance().bindAlipayAccount(
            Crypto.encrypt(
                bankAccount.toString(),
                Crypto.CipherKey.MEMBER
            )!!,
            Crypto.encrypt(phoneNumber.toString(), Crypto.CipherKey.MEMBER)!!
        ) { success ->
            if (success) {
                ToastUtils.toast("提交成功")
                EventBusProxy.post(BankInfo("bank", bankAccount, phoneNumber))
                this@AddBankInfoDialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Accepts exactly 11 digits starting with 1 once spaces are removed. Empty input returns
     * false.
     */
    private fun verifyPhoneNumber(phone: String): Boolean {
        val regex = "^1\\d{10}\$"
        val pattern = Pattern.compile(regex)
        val newPhone =
            phone.replace(" ", "")
        val matcher = pattern.matcher(newPhone)
        val flag = matcher.matches()
        return if (TextUtils.isEmpty(phone)) {
            false
        } else flag
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // This guard keeps the first binding and its listeners if the view is created again.
        if (mBinding == null) {
            mBinding = DialogAddBankInfoBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * Window settings are applied in onStart, when the dialog window exists. The width is screen
     * width minus 48 dp, height wraps content, and the background is transparent.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setGravity(Gravity.CENTER)
        params?.width = ScreenUtils.getScreenWidth(context) - 48.dpToPx()
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setAttributes(params)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Call this before the dialog is shown, because initView reads these fields only on first
     * inflation.
     */
    fun setData(bankAccount: String?, phoneNumber: String?) {
        this.bankAccount = bankAccount
        this.phoneNumber = phoneNumber
    }

    /**
     * Uses a group size of 4, matching getFormatBankAccount. The base class formats the text
     * before the button state is rechecked.
     */
    private class BankAccountWatcher(text: EditText, private val dialog: AddBankInfoDialog) :
        GroupingTextWatcher(text, 4) {
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable)
            dialog.checkButtonEnabled()
        }
    }

}
