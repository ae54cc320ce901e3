/*
 * Lets the signed-in member edit and submit a nickname. The field starts with the session member's
 * nickname. A text watcher caps the input's length and keeps a counter label in step. Tapping the
 * title text cleans and checks the input, then sends it through the view model. Success or a
 * non-empty error from the view model's live data shows a toast and closes the screen.
 */
package com.cydanix.member.edit.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.common.util.isNullish
import app.common3.TextLimiter
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.session.AuthSession
import com.cydanix.member.edit.databinding.FragmentEditNicknameBinding
import com.cydanix.member.edit.viewmodel.EditInfoViewModel
import com.daltavia.core.uikit.containers.BaseFragment
import java.util.regex.Pattern

class EditNicknameFragment : BaseFragment() {

    private var mBinding: FragmentEditNicknameBinding? = null
    private var mViewModel: EditInfoViewModel? = null

    /**
     * Upper limit on nickname length, shown as the counter's denominator (e.g. 4/10); a value of 0
     * or less turns off cutting in checkCountsAfterTextChanged.
     */
    private var maxWordsCount = 10

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding and view model are created once per fragment instance and reused if the view is
        // created again.
        if (null == mBinding) {
            mBinding = FragmentEditNicknameBinding.inflate(inflater, container, false)
        }
        if (null == mViewModel) {
            mViewModel = ViewModelProvider(this)[EditInfoViewModel::class.java]
        }
        initView()
        addResultObserver()
        return mBinding?.root
    }

    private fun initView() {
        val currentMember = AuthSession.getInstance().getMember()
        mBinding?.nicknameEdit?.setText(currentMember?.nickname)
        // Shows 0/10 when there is no member or nickname.
        mBinding?.saveText?.text = "${currentMember?.nickname?.length ?: 0}/$maxWordsCount"

        mBinding?.nicknameEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkCountsAfterTextChanged(mBinding?.nicknameEdit, s?.toString())
            }
        })

        // Closes the screen without submitting anything.
        mBinding?.clearImage?.setOnClickListener {
            NavigatorHolder.popBack()
        }
        mBinding?.titleText?.setOnClickListener {
            // Trims the text and removes every newline, so input made only of spaces or line
            // breaks is treated as empty and gets a toast instead of being sent.
            val inputText =
                Pattern.compile("\n").matcher(mBinding?.nicknameEdit?.text.toString().trim()).replaceAll("")
            if (inputText.isNullish()) {
                ToastUtils.showToast("昵称不能为空")
                return@setOnClickListener
            }
            mViewModel?.submitInfo(mapOf("nickname" to inputText))
        }
    }

    private fun checkCountsAfterTextChanged(editText: EditText?, newText: String?) {
        var text = newText
        val count = text?.length ?: 0
        if (maxWordsCount > 0 && count > maxWordsCount) {
            // Cut the input down to the allowed length
            val numberBytime =
                TextLimiter.getLimitedLength(text.orEmpty(), maxWordsCount)
            // The cut length comes from TextLimiter, so 12 typed characters become the first n it
            // returns.
            val limitedText = text?.substring(0, numberBytime) ?: ""
            // setText fires afterTextChanged again with the shortened text, and setSelection then
            // moves the caret to its end.
            editText?.setText(limitedText)
            editText?.setSelection(limitedText.length)
            text = limitedText
        }
        mBinding?.saveText?.text = "${text?.length ?: 0}/$maxWordsCount"
    }

    private fun addResultObserver() {
        // Any emitted result is treated as success.
        mViewModel?.infoResultLiveData?.observe(viewLifecycleOwner) {
            ToastUtils.showToast("修改成功")
            NavigatorHolder.popBack()
        }
        mViewModel?.errorLiveData?.observeSelectively(false, viewLifecycleOwner) { message: String ->
            if (!message.isNullish()) {
                ToastUtils.showToast(message)
                NavigatorHolder.popBack()
            }
        }
    }

    companion object {
        fun create(): EditNicknameFragment {
            return EditNicknameFragment()
        }
    }

}
