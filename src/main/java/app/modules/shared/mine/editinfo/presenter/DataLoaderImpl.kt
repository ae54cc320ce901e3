/*
 * Serves both edit-profile pickers from the same base-info request, one call per load method.
 * Success, error and failure each hide the loading view. Only success goes on to onRegionsLoaded
 * or onProfessionsLoaded.
 */
package app.modules.shared.mine.editinfo.presenter

import app.common.request.HttpLauncher
import app.modules.shared.mine.editinfo.contract.DataLoader
import app.modules.shared.mine.editinfo.contract.EditInfoView
import app.module.profile.mine.edit.repository.BaseInfoRepository

/** Both lists come from the base info that [repository] serves; the loader hides when it answers. */
class DataLoaderImpl(private val view: EditInfoView, private val repository: BaseInfoRepository) : DataLoader {

    override fun loadRegions() {
        HttpLauncher.enqueue(repository.api.getBaseInfo()) {
            onSuccess { _, bean ->
                view.showLoading(false)
                view.onRegionsLoaded(bean)
            }
            // Error and failure only hide the loader; no list callback is made.
            onError { _, _ -> view.showLoading(false) }
            onFailure { _, _ -> view.showLoading(false) }
        }
    }

    override fun loadProfessions() {
        HttpLauncher.enqueue(repository.api.getBaseInfo()) {
            onSuccess { _, bean ->
                view.showLoading(false)
                view.onProfessionsLoaded(bean)
            }
            onError { _, _ -> view.showLoading(false) }
            onFailure { _, _ -> view.showLoading(false) }
        }
    }
}
