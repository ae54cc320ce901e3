/*
 * Hides the soft keyboard through InputMethodManager. The window token comes from the given
 * EditText or View, or else from the activity's decor view. Two variants also clear the EditText's
 * focus, and clearAndHideKeyboard also empties its text.
 */
package app.util7

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {

    @JvmStatic
    fun clearAndHideKeyboard(activity: Activity?, editText: EditText?) {
        try {
            activity?.let { act ->
                val view = act.window.peekDecorView()
                val inputMethodManager: InputMethodManager =
                    act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The EditText's token takes precedence over the decor view's.
                inputMethodManager.hideSoftInputFromWindow((editText ?: view).windowToken, 0)
                editText?.let {
                    it.setText("")
                    it.clearFocus()
                }
            }
        } catch (_: Exception) {
        }
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        if (view == null) return
        // The safe cast turns a missing input service into a no-op.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the soft keyboard of the view (the activity's decor view when view is null). */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, view: View?) {
        // The view wins over the decor view; if both are null, nothing happens.
        hideKeyboard(view ?: activity?.window?.peekDecorView())
    }

    /**
     * Requests to hide the soft keyboard using the EditText (or the decor view if null)
     * and clears focus from the EditText.
     */
    @JvmStatic
    fun hideKeyboardAndClearFocus(activity: Activity?, editText: EditText?) {
        // Same steps as clearAndHideKeyboard, except that the EditText's text is kept.
        try {
            activity?.let { act ->
                val decor = act.window.peekDecorView()
                val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val token = (editText ?: decor).windowToken
                imm.hideSoftInputFromWindow(token, 0)
                editText?.let {
                    it.clearFocus()
                }
            }
        } catch (_: Exception) {
        }
    }
}
