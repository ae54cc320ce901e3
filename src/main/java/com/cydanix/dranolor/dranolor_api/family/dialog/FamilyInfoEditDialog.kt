/*
 * Builds a single-line text editor dialog with a live "length/max" counter, a clear button and a
 * submit button that hands the text to a stored callback. Callers configure it through the setters
 * before the view is created, because initView reads those values once when the binding is first
 * inflated. The binding is kept for the fragment's life. The soft keyboard is shown 100 ms after
 * setup and hidden 100 ms after dismissal.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.common3.AppGlobals
import app.log6.LogFacade
import app.task3.Threads
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogEditInfoBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class FamilyInfoEditDialog : BaseDialogFragment() {

    private val TAG = FamilyInfoEditDialog::class.java.simpleName

    /**
     * Stays non-null after the first inflate, so initView runs once per fragment instance, not on
     * every view recreation.
     */
    private var mBinding: FamilyDialogEditInfoBinding? = null

    /**
     * 默认显示文本
     */
    @set:JvmName("setDefaultTextValue") var defaultText: String? = null

    /**
     * 默认输入框提示文本
     */
    @set:JvmName("setDefaultHintTextValue") var defaultHintText: String? = null

    /**
     * 默认最大字数
     */
    @set:JvmName("setMaxEditNumValue") var maxEditNum = 15

    private var mTitle: String? = null

    /**
     * Receives the edit text's content on submit, which is an empty string when cleared; it is
     * null only if the binding is null.
     */
    private var mPositiveAction: ((String?) -> Unit)? = null
    private var inputMethodManager: InputMethodManager? = null


    /**
     * Default text wins over the hint: when defaultText is non-empty the hint is never applied.
     */
    fun initView() {
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The title set through setTitle is shown in the hintText view.
        mBinding?.hintText?.text = mTitle

        mBinding?.helpIcon?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mBinding?.editText?.apply {
            maxEms = maxEditNum

            if (!defaultText.isNullOrEmpty()) {
                setText(defaultText)
            } else {
                if (!defaultHintText.isNullOrEmpty()) {
                    setHint(defaultHintText)
                }
            }

            // Places the caret after any default text.
            setSelection(text?.length ?: 0)
        }

        // Initial counter, e.g. default "abc" with maxEditNum 15 gives "3/15".
        mBinding?.titleText?.text = "${mBinding?.editText?.text?.length ?: 0}/$maxEditNum"

        mBinding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                val len = p0?.length ?: 0
                // Overlong input is trimmed, not rejected: with max 15, pasting to 18 characters
                // deletes indices 15 to 18. The setText then fires this watcher again with length
                // 15, which takes the else branch and shows "15/15".
                if (len > maxEditNum) {
                    mBinding?.editText?.setText(p0?.delete(maxEditNum, len))
                } else {
                    mBinding?.titleText?.text = "$len/$maxEditNum"
                }
                // Runs after both branches, because setText would otherwise leave the caret at the
                // start.
                mBinding?.editText?.setSelection(mBinding?.editText?.text?.length ?: 0)
            }
        })

        mBinding?.clearIcon?.setOnClickListener {
            mBinding?.editText?.setText("")
        }

        mBinding?.submitButton?.setOnClickListener {
            mPositiveAction?.invoke(mBinding?.editText?.text?.toString())
            dismissAllowingStateLoss()
        }

        // Delayed so focus and the keyboard request happen after the dialog window is laid out.
        mBinding?.editText?.postDelayed({
            mBinding?.editText?.isFocusable = true
            mBinding?.editText?.isFocusableInTouchMode = true
            mBinding?.editText?.requestFocus()
            inputMethodManager?.showSoftInput(mBinding?.editText, 0)
        }, 100L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fetched once here, so the later keyboard show and hide calls are no-ops if the context
        // is absent at creation.
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FamilyDialogEditInfoBinding.inflate(inflater, container, false)

            initView()
        }


        return mBinding?.root
    }

    override fun onDismiss(d: DialogInterface) {
        mBinding?.editText?.isFocusable = false
        mBinding?.editText?.isFocusableInTouchMode = false
        mBinding?.editText?.clearFocus()

        // The keyboard is hidden after a 100 ms delay, using the edit text's window token; the
        // three tokens are only logged.
        Threads.runOnMainDelayed(100L) {
            val token1 =
                AppGlobals.instance.getTopActivity()?.window?.peekDecorView()?.windowToken
            val token2 = mBinding?.editText?.windowToken
            val token3 = dialog?.window?.peekDecorView()?.windowToken

            LogFacade.info(TAG, "onDismiss:: token1:$token1,token2:$token2,token3:$token3")

            inputMethodManager?.hideSoftInputFromWindow(mBinding?.editText?.windowToken, 0)
        }



        super.onDismiss(d)
    }


    /**
     * 设置默认输入框提示文本
     */
    fun setDefaultHintText(s: String) {
        defaultHintText = s
    }

    /**
     * 设置默认显示文本
     */
    fun setDefaultText(s: String) {
        defaultText = s
    }

    /**
     * 设置最大字数
     */
    fun setMaxEditNum(maxEditNum: Int) {
        this.maxEditNum = maxEditNum
    }

    /**
     * 设置提交回调
     */
    fun setPositiveAction(action: (String?) -> Unit) {
        mPositiveAction = action
    }

    /**
     * Like the other setters, this only takes effect if called before onCreateView.
     */
    fun setTitle(s: String) {
        mTitle = s
    }
}
