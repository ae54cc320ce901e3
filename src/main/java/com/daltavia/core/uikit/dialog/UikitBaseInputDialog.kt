/*
 * Shows a full-width text entry dialog that edits an existing string of at most maxLength
 * characters and reports text through inputCallback. onCreateView inflates once, applies the
 * length filter and loads the old content. onViewCreated focuses the field and asks for the soft
 * keyboard after 100 ms. onStart sizes the window and attaches a keyboard watcher. Every edit
 * calls inputCallback, and tapping textView calls it once more before closing. Tapping
 * contentLayout, pressing back or hiding the keyboard closes the dialog without an extra call.
 */
package com.daltavia.core.uikit.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import com.daltavia.core.uikit.databinding.UikitBaseInputDialogBinding
import app.keyboard.KeyboardHeightWatcher
import app.util7.KeyboardUtils

class UikitBaseInputDialog(
    var oldContent: String?,
    var maxLength: Int,
    var inputCallback: (String) -> Unit
) : DialogFragment() {

    private var mBinding: UikitBaseInputDialogBinding? = null
    private var mSoftKeyboardListener: KeyboardHeightWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = UikitBaseInputDialogBinding.inflate(inflater, container, false)
            // The filter also applies to setText. With maxLength 20, a 30-character oldContent is
            // cut to its first 20 characters.
            val maxLengthFilter: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(maxLength))
            mBinding?.editText?.filters = maxLengthFilter
            mBinding?.editText?.setText(oldContent)
            // Places the cursor after the text the filter kept; null content puts it at 0.
            mBinding?.editText?.setSelection(mBinding?.editText?.text?.length ?: 0)
        }
        // On the first creation the watcher is added after setText, so loading oldContent does not
        // trigger inputCallback.
        initListener()
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Adjust-resize shrinks the window above the soft keyboard so the field stays visible.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED
                    or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // A transparent background and zero decor padding let the content span the screen width
        // edge to edge, while its height wraps the layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Hiding the keyboard closes the dialog, so dismissing the keyboard ends input. A new
        // watcher is made on each start, the previous one is detached first, and the last is
        // detached in onDestroyView.
        mSoftKeyboardListener?.detach()
        mSoftKeyboardListener = KeyboardHeightWatcher(requireActivity()).apply {
            attach(object : KeyboardHeightWatcher.KeyboardListener {
                override fun onKeyboardShown(height: Int) {
                }

                override fun onKeyboardHidden(height: Int) {
                    // Allowing state loss lets this dismissal run even if the keyboard event
                    // arrives after the fragment's state was saved.
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The short delay sends the focus and keyboard request after the dialog window has been
        // shown.
        mBinding?.editText?.postDelayed({
            mBinding?.editText?.requestFocus()
            // If the fragment has lost its context, the safe cast gives null and no keyboard is
            // requested.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(mBinding?.editText, 0)
        }, 100)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mSoftKeyboardListener?.detach()
    }

    private fun initListener() {
        mBinding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // This fires on every edit, so typing "ab" reports "a" and then "ab".
                inputCallback(editable.toString())
            }
        })
        // Closes without an extra callback, since the watcher has already delivered the text.
        mBinding?.contentLayout?.setOnClickListener {
            KeyboardUtils.hideKeyboard(mBinding?.editText)
            dismissAllowingStateLoss()
        }

        mBinding?.textView?.setOnClickListener {
            // Sends the current text once more as the confirmed value before hiding the keyboard
            // and closing.
            inputCallback(mBinding?.editText?.text.toString())
            KeyboardUtils.hideKeyboard(mBinding?.editText)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built on the activity with the fragment's theme. Back closes the dialog through
        // dismissAllowingStateLoss, the same path the other exits use.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                dismissAllowingStateLoss()
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // Sets the transparent background as soon as the dialog is created, before onStart
                // applies it again.
                this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
