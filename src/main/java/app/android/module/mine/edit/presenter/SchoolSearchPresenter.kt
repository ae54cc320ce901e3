/*
 * Runs keyword searches through SchoolSearchRepository and passes the results to a ProfessionView,
 * hiding the loader when each answer arrives. A null result means the request failed, and the
 * empty state is shown with the repository's message. An empty school list still counts as loaded.
 */
package app.android.module.mine.edit.presenter

import android.view.View
import app.android.module.mine.edit.contract.ProfessionView
import app.android.module.mine.edit.repository.SchoolSearchRepository

/** Runs the keyword searches of the school, profession and company pages. */
class SchoolSearchPresenter(
    private val view: ProfessionView,
    private val repository: SchoolSearchRepository
) {

    /** Profession and company search: both lists come in one result. */
    fun search(keyword: String?) {
        view.setLoading(true)
        repository.searchProfession(keyword) { bean, message ->
            view.setLoading(false)
            if (bean == null) {
                empty(message)
                return@searchProfession
            }
            // One bean feeds the profession list and the company list, so a single request fills
            // both.
            view.onProfessionsLoaded(bean)
            view.onCompanyListLoaded(bean)
            view.onProfessionResult(bean)
        }
    }

    fun searchSchool(keyword: String?) {
        view.setLoading(true)
        repository.searchSchool(keyword) { list, message ->
            view.setLoading(false)
            if (list == null) {
                empty(message)
                return@searchSchool
            }
            view.onSchoolsLoaded(list)
            view.onSchoolListResult(list)
        }
    }

    /**
     * Both empty-state names get the same arguments, so whichever one the page overrides takes
     * effect.
     */
    private fun empty(message: String?) {
        view.showEmptyState(View.VISIBLE, message)
        view.showEmptyView(View.VISIBLE, message)
    }
}
