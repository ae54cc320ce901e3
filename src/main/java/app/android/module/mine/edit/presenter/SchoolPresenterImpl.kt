/*
 * Turns save and school-verification requests into repository calls and fans their results out to
 * a SchoolView. Each request shows the loader before it starts and hides it in the callback. A
 * successful save calls the page's after-save hooks. A failed save with a message shows that
 * message as a toast. SchoolPresenter's alternative method names all route to updateInfo or
 * verifyEduSchool.
 */
package app.android.module.mine.edit.presenter

import app.android.module.mine.edit.contract.SchoolPresenter
import app.android.module.mine.edit.contract.SchoolView
import app.android.module.mine.edit.repository.SchoolRepository
import app.common3.ToastUtils
import cn.com.elradex.mine.commom.bean.VeryEduSchoolResultBean

/**
 * Saves through [repository] and reports to [view]: the loader is shown while a request runs; a
 * saved edit ends in showLoadingBriefly (the page leaves), a failed one in a toast.
 */
class SchoolPresenterImpl(
    private val view: SchoolView,
    private val repository: SchoolRepository
) : SchoolPresenter {

    /**
     * Both loader hooks are called so that whichever one the page overrides takes effect.
     */
    private fun loading(show: Boolean) {
        view.setLoading(show)
        view.showLoading(show)
    }

    override fun updateInfo(params: Map<String, Any?>, reload: Boolean) {
        loading(true)
        repository.updateInfo(params) { success, message ->
            loading(false)
            if (success) {
                view.saveDeclaration()
                view.showLoadingBriefly()
                view.flashLoading()
                if (reload) view.reloadMemberDelayed()
            } else if (!message.isNullOrEmpty()) {
                ToastUtils.showToast(message)
            }
        }
    }

    /**
     * saveInfo and updateMemberInfo use the default reload = true, so the member is always fetched
     * again after they save.
     */
    override fun saveInfo(params: Map<String, Any?>) = updateInfo(params)

    override fun updateMemberInfo(params: Map<String, Any?>) = updateInfo(params)

    override fun verifyEduSchool(params: Map<String, Any?>) {
        loading(true)
        repository.verifyEduSchool(params) { bean ->
            loading(false)
            report(bean)
        }
    }

    override fun verifySchool(params: Map<String, Any?>) = verifyEduSchool(params)

    /**
     * The same result goes to all four names; each has an empty default, so only the ones the page
     * overrides do anything.
     */
    private fun report(bean: VeryEduSchoolResultBean?) {
        view.onSchoolResult(bean)
        view.onEduSchoolResult(bean)
        view.onEduCheckResult(bean)
        view.onVeryEduSchoolResult(bean)
    }
}
