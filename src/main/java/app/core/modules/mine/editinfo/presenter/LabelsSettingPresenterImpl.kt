/*
 * Drives a labels step: each request shows loading on the view, hands the result over on success,
 * and hides loading in onFinish.
 */
package app.core.modules.mine.editinfo.presenter

import app.common.request.HttpLauncher
import app.core.modules.mine.editinfo.contract.LabelsSettingPresenter
import app.core.modules.mine.editinfo.contract.LabelsSettingView
import app.core.modules.mine.editinfo.model.LabelsSettingModel
import cn.com.elradex.mine.commom.bean.TagBean

class LabelsSettingPresenterImpl(private val view: LabelsSettingView, private val model: LabelsSettingModel) : LabelsSettingPresenter {

    override fun getLabels(memberId: String) {
        view.showLoading(true)
        HttpLauncher.enqueue(model.api.getLabels(memberId)) {
            // The bean may be null and is passed to the view unchanged.
            onSuccess { _, bean -> view.onLabelResult(bean) }
            onFinish { view.showLoading(false) }
        }
    }

    /** Saves the chosen labels by id; the step completes once they are saved. */
    override fun saveLabels(tags: List<TagBean>) {
        view.showLoading(true)
        // Only the tag ids are sent, as a list under tag_ids, so an empty list still posts.
        HttpLauncher.enqueue(model.api.saveLabels(mapOf("tag_ids" to tags.map { it.id }))) {
            onSuccess { _, _ -> view.onStepCompleted() }
            onFinish { view.showLoading(false) }
        }
    }
}
