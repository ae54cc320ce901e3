/*
 * Edits the signed-in member's love.pledge text. The input is prefilled from AuthSession, a
 * counter view shows the current length, and input past MAX_LINES lines is trimmed back. The
 * trimmed text is submitted through EditInfoViewModel. onCreateView gets the binding and view
 * model, then wires the views and observers. A success result, or a non-nullish error, shows a
 * toast and pops the screen through NavigatorHolder.
 */
package com.cydanix.member.edit.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.common.util.isNullish
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.session.AuthSession
import com.cydanix.member.edit.databinding.FragmentEditProfileBinding
import com.cydanix.member.edit.viewmodel.EditInfoViewModel
import com.daltavia.core.uikit.containers.BaseFragment

class EditProfileFragment : BaseFragment() {
    private var mBinding: FragmentEditProfileBinding? = null
    private var mViewModel: EditInfoViewModel? = null
    private var mTextWatcher: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only when none exists, so a recreated view reuses the same view
        // tree and keeps its text.
        if (this.mBinding == null) {
            val binding = FragmentEditProfileBinding.inflate(inflater, container, false)
            this.mBinding = binding
        }

        val viewModel =
            ViewModelProvider(this).get(EditInfoViewModel::class.java)
        this.mViewModel = viewModel

        initView()
        addResultObserver()
        return this.mBinding?.root
    }

    private fun addResultObserver() {
        // Any value emitted here counts as success, whatever it contains. Observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        mViewModel?.infoResultLiveData?.observe(viewLifecycleOwner) {
            ToastUtils.show("修改成功")
            NavigatorHolder.instance.popBack()
        }
        mViewModel?.errorLiveData?.observeSelectively(
            false,
            viewLifecycleOwner
        ) {
            // Null or nullish errors are ignored. Only a real message toasts and closes the
            // screen.
            if (!it.isNullish()) {
                ToastUtils.show(it)
                NavigatorHolder.instance.popBack()
            }
        }
    }

    private fun initView() {
        val memberFromSession = AuthSession.store.member
        this.mBinding?.nameEdit?.setText(memberFromSession?.love?.pledge ?: "")
        // The counter shows the current length over MAX_COUNT, for example "12/70" for 12
        // characters. Nothing in this code stops input past MAX_COUNT.
        this.mBinding?.birthdayText?.text = "${this.mBinding?.nameEdit?.text?.length ?: 0}/$MAX_COUNT"

        // Drops the watcher from an earlier onCreateView so listeners don't stack when the view is
        // set up again.
        mTextWatcher?.let { this.mBinding?.nameEdit?.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val lines = this@EditProfileFragment.mBinding?.nameEdit?.lineCount ?: 0
                // Too many lines: remove the character just typed (before the cursor, or the last one)
                if (lines > MAX_LINES) {
                    val input = s.toString()
                    val currentCursor = this@EditProfileFragment.mBinding?.nameEdit?.selectionStart ?: 0
                    val selectionEnd = this@EditProfileFragment.mBinding?.nameEdit?.selectionEnd ?: 0
                    // With no selection and the cursor inside the text, the character before the
                    // cursor is removed: "abcdef" with the cursor at 3 becomes "abdef". With a
                    // selection, or the cursor at the very end or start, the last character is
                    // removed instead.
                    val text = if (currentCursor == selectionEnd && (currentCursor < input.length) && (currentCursor >= 1)) {
                        input.substring(0, currentCursor - 1) + input.substring(currentCursor)
                    } else {
                        input.substring(0, (s?.length ?: 0) - 1)
                    }
                    this@EditProfileFragment.mBinding?.nameEdit?.setText(text)

                    this@EditProfileFragment.mBinding?.nameEdit?.apply {
                        // setText does not keep the old cursor, so the cursor is placed at the end
                        // of the new text.
                        setSelection(this@EditProfileFragment.mBinding?.nameEdit?.text?.length ?: 0)
                    }
                }

                this@EditProfileFragment.mBinding?.birthdayText?.text = "${this@EditProfileFragment.mBinding?.nameEdit?.text?.length ?: 0}/$MAX_COUNT"
            }
        }
        mTextWatcher = watcher
        this.mBinding?.nameEdit?.addTextChangedListener(watcher)

        // avatarImage acts as a back control: it hides the soft keyboard for the input's window,
        // then pops the screen.
        this.mBinding?.avatarImage?.setOnClickListener {
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            if (null != imm) {
                imm.hideSoftInputFromWindow(this.mBinding?.nameEdit?.applicationWindowToken, 0)
            }
            NavigatorHolder.instance.popBack()
        }
        this.mBinding?.genderText?.setOnClickListener {
            // genderText acts as the submit control. It sends the trimmed input under the key
            // "pledge", and the observers above react to the outcome.
            mViewModel?.submitInfo(
                mapOf("pledge" to this.mBinding?.nameEdit?.text.toString().trim())
            )
        }
    }

    companion object {
        const val MAX_COUNT = 70
        const val MAX_LINES = 5

        fun newInstance(): EditProfileFragment = EditProfileFragment()
    }
}
