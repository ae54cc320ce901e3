/*
 * Shows the soft keyboard for the school search field; the fragment posts it 500 ms after focusing
 * that field.
 */
package cn.com.elradex.mine.editInfo

import android.view.inputmethod.InputMethodManager
import cn.com.elradex.mine.editInfo.databinding.MineFragmentSelectSchoolLayoutBinding

class ShowKeyboardRunnable(private val binding: MineFragmentSelectSchoolLayoutBinding, private val fragment: MineSelectSchoolFragment) : Runnable {
    override fun run() {
        // This is null when the fragment has no context, and then the keyboard request is skipped.
        val inputMethodManager = fragment.context?.getSystemService("input_method") as? InputMethodManager
        (binding)?.let { binding ->
                inputMethodManager?.showSoftInput(binding.etSchoolSearch, 0)
            }
    }
}
