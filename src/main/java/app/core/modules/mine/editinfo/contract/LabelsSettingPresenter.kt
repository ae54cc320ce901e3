/*
 * Loads a member's label groups and saves the chosen tags.
 */
package app.core.modules.mine.editinfo.contract

import cn.com.elradex.mine.commom.bean.TagBean

interface LabelsSettingPresenter {
    fun getLabels(memberId: String)
    fun saveLabels(tags: List<TagBean>)
}
