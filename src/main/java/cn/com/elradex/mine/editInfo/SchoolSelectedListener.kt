/*
 * Called when a school row in the results is picked. It records the row's name as the fragment's
 * school name and keyword, saves it through the fragment's SchoolPresenter, and copies the name
 * into the search field with the cursor at the end.
 */
package cn.com.elradex.mine.editInfo

import cn.com.elradex.mine.editInfo.bean.MineSchoolListBean
import cn.com.elradex.mine.editInfo.databinding.MineFragmentSelectSchoolLayoutBinding
import library.shared.base.utils.device.ProgressDialogUtil
import java.util.HashMap

class SchoolSelectedListener(private val binding: MineFragmentSelectSchoolLayoutBinding, private val fragment: MineSelectSchoolFragment) : (MineSchoolListBean) -> Unit {
    override fun invoke(mSchoolBeans: MineSchoolListBean) {
        fragment.setSchoolName(mSchoolBeans.name)
        fragment.setKeyword(mSchoolBeans.name)
        val hashMap = HashMap<String, Any>()
        // college education is verified against the school before saving
        if (fragment.getEducationName() == "大专") {
            val map = HashMap<String, Any>()
            map["is_college"] = 1
            map["school"] = fragment?.getSchoolName() ?: ""
            // For college education only verification is sent here; the fragment's
            // onEduCheckResult saves the school once the check passes.
            fragment.schoolPresenter.verifyEduSchool(map)
        } else {
            hashMap["school"] = fragment?.getSchoolName() ?: ""
            fragment.schoolPresenter.updateInfo(hashMap)
        }
        // Setting the text fires SearchTextWatcher, which stores the trimmed name again and starts
        // a new search for it.
        binding?.let { it.etSchoolSearch.setText(mSchoolBeans.name) }
        binding?.let { it.etSchoolSearch.setSelection(mSchoolBeans.name.length) }
        ProgressDialogUtil.dismiss(fragment.activity, null)
    }
}
