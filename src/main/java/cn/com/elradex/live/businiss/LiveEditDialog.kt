/*
 * Shows a bottom sheet with one text field and a Send button, opens the keyboard when the sheet
 * resumes, and hands the typed text to the caller. onCreate sets the style, and onCreateDialog
 * builds the BottomSheetDialog and keeps its behavior. onCreateView inflates the layout and wires
 * Send, and onStart sizes the sheet to its content and expands it through the stored behavior.
 * show and dismiss add or remove the fragment with commitAllowingStateLoss, which lets the change
 * commit even after the host has saved its state.
 */
package cn.com.elradex.live.businiss

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daltavia.core.uikit.view.stateview.StateTextView

/**
 * Bottom-sheet text input. Send passes the trimmed text to onSend, or null if the field is not
 * found, then dismisses the dialog. A sheet the framework recreates has no onSend, so Send only
 * dismisses it.
 */
class LiveEditDialog(private val mContext: Context? = null,
                     private val onSend: ((String?) -> Unit)? = null) :
        BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; initListener and showKeyboard find the field and button through it, so
     * they do nothing before inflation.
     */
    private var rootView: View? = null
    /**
     * Assigned in onCreateDialog and read in onStart, which runs after the dialog exists.
     */
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private var handler: Handler? = Handler()
    private var viewCache: HashMap<*, *>? = null
    private val TAG=LiveEditDialog::class.java.simpleName

    fun initListener() {
        rootView?.findViewById<StateTextView>(R.id.send)?.setOnClickListener {
            onSend?.invoke(rootView?.findViewById<EditText>(R.id.myEditText)?.text?.toString()?.trim())
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before onCreateDialog builds the dialog.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetEdit)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the constructor context when there is one; a recreated fragment has none and falls
        // back to requireContext().
        val dialog = BottomSheetDialog(mContext ?: requireContext(), R.style.BottomLivingDialog)
        dialog.setCanceledOnTouchOutside(true)
        behavior = dialog.behavior
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    rootView = inflater.inflate(R.layout.dilaog_edit_text, container, false)
    initListener()
    return rootView
}


override fun onDestroy() {
    super.onDestroy()
    handler?.removeCallbacksAndMessages(null)
}

override fun onResume() {
    super.onResume()
    showKeyboard()
}


override fun onStart() {
    super.onStart()
    // The cast yields null for any other dialog type, and then the whole sizing block is skipped.
    val bottomSheetDialog = dialog as? BottomSheetDialog
    val bottomSheetInternal = bottomSheetDialog?.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
    bottomSheetInternal?.apply {
        setBackgroundColor(Color.TRANSPARENT)
        // Inside apply, view is the fragment's root view. measure(0, 0) measures it unconstrained,
        // so measuredHeight is its natural height; a null view gives a height of 0.
        view?.measure(0, 0)
        val layoutParams = this.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.height = view?.measuredHeight ?: 0
        this.layoutParams = layoutParams
        behavior?.apply {
            // Not hideable together with STATE_EXPANDED keeps the sheet fully open, and dragging
            // cannot hide it.
            isHideable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

}


override fun show(manager: FragmentManager, tag: String?) {
    // dismiss removes any copy already shown. If a removal is still pending,
    // executePendingTransactions runs it so that isAdded is current before the add check.
    dismiss()
    if (this.isAdded) manager.executePendingTransactions()
    val ft: FragmentTransaction
    if (!this.isAdded && dialog == null) {
        ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}

override fun dismiss() {
    // Clearing the listener first keeps DialogFragment's own dismiss handling from running; the
    // transaction below removes the fragment instead.
    if (dialog != null && dialog?.isShowing == true) {
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
    }

    if (this.isAdded) {
        // requireFragmentManager throws when the fragment is detached, and the isAdded check keeps
        // this path from reaching it in that state.
        val frgTransaction = requireFragmentManager().beginTransaction()
        frgTransaction.remove(this)
        frgTransaction.commitAllowingStateLoss()
    }
}


/**
 * Called from onResume. It makes the field focusable, gives it focus, then asks the input method
 * to show the keyboard for it with no flags.
 */
fun showKeyboard() {
    rootView?.findViewById<EditText>(R.id.myEditText)?.isFocusable = true
    rootView?.findViewById<EditText>(R.id.myEditText)?.isFocusableInTouchMode = true
    rootView?.findViewById<EditText>(R.id.myEditText)?.requestFocus()
    val manager = (mContext ?: requireContext()).getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.showSoftInput(rootView?.findViewById<EditText>(R.id.myEditText), 0)
}


override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()

}

/**
 * Called from onDestroyView; a null cache is skipped.
 */
fun clearViewCache() {
    viewCache?.clear()
}


}
