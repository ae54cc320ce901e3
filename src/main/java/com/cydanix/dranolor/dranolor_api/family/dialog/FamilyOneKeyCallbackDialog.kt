/*
 * A centered fixed-size dialog in which the user types a message and confirms it, handing the text
 * to a callback set through setPositiveAction. onCreate caches the InputMethodManager,
 * onCreateView inflates the binding once and wires the listeners in initView, and onStart sizes
 * and styles the window. Both the confirm button and the icon close through the overridden
 * dismissAllowingStateLoss, which hides the soft keyboard before dismissing. setPositiveAction
 * should be called before the user can confirm; otherwise the text is dropped, although the dialog
 * still closes.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.log6.LogFacade
import app.spine.dp as dp2px
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogOneKeyCallbackBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class FamilyOneKeyCallbackDialog : BaseDialogFragment() {
    private val TAG = FamilyOneKeyCallbackDialog::class.java.simpleName
    /**
     * Null until the first inflation, so every access uses safe calls.
     */
    private var mBinding: FamilyDialogOneKeyCallbackBinding? = null
    private var mFamilyGrade = 0
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Gets the non-empty input text on confirm.
     */
    private var mPositiveAction: ((String) -> Unit)? = null

    fun bindData(mFamilyGrade: Int) {
        this.mFamilyGrade = mFamilyGrade
    }

    /**
     * Only used as the denominator of the counter text, for example "12/100" after twelve
     * characters.
     */
    private var mMaxLength = 100

    fun setPositiveAction(action: (String) -> Unit) {
        mPositiveAction = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves this null if there is no context, and then hideSoftInput skips the
        // hide call.
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating and wiring only once means a recreated view reuses the same binding and never
        // stacks a second text watcher or click listener.
        if (mBinding == null) {
            mBinding = FamilyDialogOneKeyCallbackBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    fun initView() {
        mBinding?.nameText?.text = "一键召回"
        mBinding?.timeText?.text = "0/$mMaxLength"
        mBinding?.inputText?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Recomputed from the whole text after every edit, so pasting or deleting also
                // updates the counter.
                mBinding?.timeText?.text = "${s?.length}/${mMaxLength}"
            }

        })
        mBinding?.confirmButton?.setOnClickListener {
            val content = mBinding?.inputText?.text?.toString()
            // Null or empty text keeps the dialog open with a toast. Whitespace-only text passes
            // this check because it is not a blank check.
            if (content.isNullOrEmpty()) {
                ToastUtils.showToast("内容不能为空")
                return@setOnClickListener
            }
            // The callback runs before dismissal, while the binding and the text are still
            // available.
            mPositiveAction?.invoke(content)
            dismissAllowingStateLoss()
        }
        mBinding?.iconImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Done in onStart because the dialog window exists by then. The background is cleared and
        // the padding removed so the 312 x 286 dp layout fills the window.
        window?.attributes?.gravity = Gravity.CENTER
        window?.setBackgroundDrawable(null)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(312.dp2px(), 286.dp2px())
        // Touching outside does not cancel the dialog, so the confirm button and the icon are the
        // dialog's own ways to close it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun dismissAllowingStateLoss() {
        LogFacade.d(TAG, "dismissAllowingStateLoss")
        // The keyboard is hidden before super dismisses, while the input field is still attached
        // and has a window token.
        hideSoftInput()
        super.dismissAllowingStateLoss()
    }

    private fun hideSoftInput() {
        // Focusability is removed first so the field cannot take focus back and reopen the
        // keyboard during dismissal.
        mBinding?.inputText?.isFocusable = false
        mBinding?.inputText?.isFocusableInTouchMode = false
        mBinding?.inputText?.clearFocus()
        // Log the candidate window tokens (top activity, input field, dialog) before hiding the keyboard
        val token1= AppGlobals.getTopActivity()?.window?.peekDecorView()?.windowToken
        val token2= mBinding?.inputText?.windowToken
        val token3= dialog?.window?.peekDecorView()?.windowToken
        LogFacade.d(TAG, "hideSoftInput:: token1:$token1,token2:$token2,token3:$token3")
        // Only the input field's token is used. The other two tokens are only logged.
        inputMethodManager?.hideSoftInputFromWindow(mBinding?.inputText?.windowToken, 0)
    }
}
