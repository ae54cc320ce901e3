/*
 * Fetches the base info through the repository's Api and hands the bean to the view twice, first
 * to onInfoLoaded and then to onBaseInfoShow. No error or failure handler is set here.
 */
package app.module.profile.mine.edit.presenter

import app.common.request.HttpLauncher
import app.module.profile.mine.edit.contract.BaseInfoPresenter
import app.module.profile.mine.edit.contract.BaseInfoView
import app.module.profile.mine.edit.repository.BaseInfoRepository

class BaseInfoPresenterImpl(private val view: BaseInfoView, private val repository: BaseInfoRepository) : BaseInfoPresenter {
    override fun load() {
        HttpLauncher.enqueue(repository.api.getBaseInfo()) {
            onSuccess { _, bean ->
                view.onInfoLoaded(bean)
                view.onBaseInfoShow(bean)
            }
        }
    }
}
