package app.core.modules.mine.editinfo.contract

import cn.com.elradex.mine.commom.bean.MineSettingLabelResultBean

/** A love-test labels step: the label groups to pick from, and the step saved. */
interface LabelsSettingView {
    fun showLoading(isShow: Boolean)
    fun onLabelResult(labelResultBean: MineSettingLabelResultBean?)
    fun onStepCompleted()
}
