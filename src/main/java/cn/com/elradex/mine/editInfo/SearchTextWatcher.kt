/*
 * Runs a school search after each edit of the search field, first storing the trimmed text as both
 * the keyword and the school name.
 */
package cn.com.elradex.mine.editInfo

import android.text.Editable
import android.text.TextWatcher
import cn.com.elradex.mine.editInfo.databinding.MineFragmentSelectSchoolLayoutBinding

class SearchTextWatcher(private val binding: MineFragmentSelectSchoolLayoutBinding, private val fragment: MineSelectSchoolFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        (binding)?.let { binding ->
                fragment.setKeyword(binding.etSchoolSearch.text.toString().trim())
        // Because of this, typed text becomes what the confirm button saves, and it is saved as a
        // custom school when no result matches it exactly.
        fragment.setSchoolName(binding.etSchoolSearch.text.toString().trim())
        fragment.requestSchoolSearch(fragment?.getKeyword() ?: "")
                    }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
