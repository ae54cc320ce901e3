/*
 * Handles the keyboard action key in the school search field. The search action stores the trimmed
 * field text as the keyword. If that keyword is non-empty it dismisses the progress dialog and
 * searches; otherwise it shows a toast asking for a keyword.
 */
package cn.com.elradex.mine.editInfo

import android.view.KeyEvent
import android.widget.TextView
import cn.com.elradex.mine.editInfo.databinding.MineFragmentSelectSchoolLayoutBinding
import library.shared.base.utils.device.ProgressDialogUtil
import app.util.StringUtils
import app.common3.ToastUtils as ToastUtil
class SearchActionListener(private val binding: MineFragmentSelectSchoolLayoutBinding, private val fragment: MineSelectSchoolFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // 3 is the keyboard's search action
        if (actionId == 3) {
            (binding)?.let { binding ->
                fragment.setKeyword(binding.etSchoolSearch.text.toString().trim())
            }
            if (!StringUtils.isEmpty(fragment.getKeyword())) {
                ProgressDialogUtil.dismiss(fragment.activity, null)
                fragment.requestSchoolSearch(fragment?.getKeyword() ?: "")
            } else {
                ToastUtil.show("请输入关键词")
            }
            // Returns true to mark the search action as handled. Any other action returns false so
            // the default handling still applies.
            return true
        }
        return false
    }
}
