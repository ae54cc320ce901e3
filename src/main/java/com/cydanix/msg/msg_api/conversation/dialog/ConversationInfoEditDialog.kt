/*
 * Shows a dialog for editing one line of text, with a live counter such as "4/15" that is capped
 * at maxEditNum, and hands the entered text to a caller-supplied action. The title, default text,
 * hint and limit are set through the setters, which must run before the view is created because
 * initView reads them only once, when the binding is first inflated. The keyboard is shown 100 ms
 * after the view is built and hidden 100 ms after dismissal.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.common3.AppGlobals
import app.log6.LogFacade
import app.util.MainHandler as AsyncRunner
import com.cydanix.msg.msg_api.databinding.DialogConversationEditInfoBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class ConversationInfoEditDialog : BaseDialogFragment() {

    private val TAG = ConversationInfoEditDialog::class.java.simpleName
    private var inputMethodManager: InputMethodManager? = null
    private var mBinding: DialogConversationEditInfoBinding? = null
    private var mTitle: String? = null
    private var mPositiveAction: ((String?) -> Unit)? = null
    private var defaultText: String? = null
    private var defaultHintText: String? = null
    /**
     * Used both for the counter text and for truncation in the text watcher; the default is 15
     * characters.
     */
    private var maxEditNum: Int = 15

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs only on first inflation, so listeners are never added twice, and setter
        // values changed afterwards are not reapplied here.
        if (mBinding == null) {
            mBinding = DialogConversationEditInfoBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    fun initView() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mBinding?.confirmText?.text = mTitle
        mBinding?.closeImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // maxEms limits the width in ems, not the number of characters; the character cap is
        // enforced in afterTextChanged.
        mBinding?.inputText?.maxEms = maxEditNum
        // Default text takes precedence; the hint is applied only when there is no default text.
        if (!defaultText.isNullOrEmpty()) {
            mBinding?.inputText?.setText(defaultText)
        } else if (!defaultHintText.isNullOrEmpty()) {
            mBinding?.inputText?.hint = defaultHintText
        }
        mBinding?.inputText?.setSelection(mBinding?.inputText?.text?.length ?: 0)
        mBinding?.hintText?.text = "${mBinding?.inputText?.text?.length ?: 0}/$maxEditNum"
        mBinding?.inputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // With a limit of 15, typing a 16th character gives a length of 16, so delete(15, 16)
            // trims the text back to 15. The trimmed text re-enters this callback with a length of
            // 15, which sets the counter to "15/15".
            override fun afterTextChanged(editable: Editable?) {
                val length = editable?.length ?: 0
                if (length > maxEditNum) {
                    mBinding?.inputText?.setText(editable?.delete(maxEditNum, length))
                } else {
                    mBinding?.hintText?.text = "${length}/$maxEditNum"
                }
                // Keeps the caret at the end after every change, including after truncation has
                // replaced the text.
                mBinding?.inputText?.setSelection(mBinding?.inputText?.text?.length ?: 0)
            }

        })
        mBinding?.clearImage?.setOnClickListener {
            // Setting empty text fires the watcher, which resets the counter to 0/max.
            mBinding?.inputText?.setText("")
        }
        mBinding?.cancelText?.setOnClickListener {
            // Passes the current input as a String to the positive action before dismissing.
            // Tapping closeImage or titleText dismisses without calling the action.
            mPositiveAction?.invoke(mBinding?.inputText?.text?.toString())
            dismissAllowingStateLoss()
        }
        mBinding?.titleText?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Focus the input and show the keyboard once the view is laid out
        mBinding?.inputText?.postDelayed({
            // Focusability is restored here because onDismiss turns it off.
            mBinding?.inputText?.isFocusable = true
            mBinding?.inputText?.isFocusableInTouchMode = true
            mBinding?.inputText?.requestFocus()
            inputMethodManager?.showSoftInput(mBinding?.inputText, 0)
        }, 100)
    }

    override fun onDismiss(d: DialogInterface) {
        // Drops focus from the input so it no longer holds the keyboard once the dialog closes.
        mBinding?.inputText?.isFocusable = false
        mBinding?.inputText?.isFocusableInTouchMode = false
        mBinding?.inputText?.clearFocus()
        // The keyboard is hidden 100 ms later, after super.onDismiss has run. The input's own
        // window token is used, falling back to the activity token; the dialog token is only logged.
        AsyncRunner.runOnMainDelayed(100L) {
            var token1: IBinder? = null
            AppGlobals.getTopActivity()?.let {
                val window = it.window
                val decorView = window?.peekDecorView()
                token1 = if (decorView != null) decorView.windowToken else null
            }
            var token2: IBinder? = null
            mBinding?.inputText?.let { edit ->
                token2 = edit.windowToken
            }
            var token3: IBinder? = null
            dialog?.let {
                val window = it.window
                val decorView = window?.peekDecorView()
                token3 = if (decorView != null) decorView.windowToken else null
            }
            LogFacade.info(TAG, "onDismiss:: token1:$token1,token2:$token2,token3:$token3")

            inputMethodManager?.hideSoftInputFromWindow(
                if (token2 != null) token2 else token1,
                0
            )
        }
        super.onDismiss(d)
    }

    /**
     * These setters only store values, and initView reads them when the binding is first created.
     */
    fun setDefaultHintText(s: String) {
        defaultHintText = s
    }

    fun setDefaultText(s: String) {
        defaultText = s
    }

    fun setMaxEditNum(maxEditNum: Int) {
        // The watcher reads this field on each change, so a later value affects truncation but not
        // maxEms or the initial counter.
        this.maxEditNum = maxEditNum
    }

    fun setPositiveAction(action: (String?) -> Unit) {
        mPositiveAction = action
    }

    fun setTitle(s: String) {
        mTitle = s
    }
}
