/*
 * Loads tag groups through a RegisterTagsLoader and pushes the result to a MaleTagsView, with a
 * loading indicator around the request.
 */
package com.cydanix.feature.member.tags

import member.register.tags.RegisterTagsLoader

class MaleTagsPresenterImpl(
    private val view: MaleTagsView,
    private val gender: Int,
    private val repo: RegisterTagsLoader
) :
    MaleTagsPresenter {

    private val TAG = MaleTagsPresenterImpl::class.java.simpleName

    /**
     * Loading is switched on before the request and off in the callback for both outcomes. On
     * success the groups are passed on, with null data treated as an empty list. On failure the
     * error text goes to showMsg, which ignores blank text.
     */
    override fun loadData() {
        MaleTagsLog.logger.i(TAG, "loadData ::")
        view.setContentLoading(true)
        repo.loadRegisterTags {

                success, code, error, data ->
            MaleTagsLog.logger.i(TAG, "loadData :: success = $success, code = $code, error = $error, data = $data")
            view.setContentLoading(false)
            if (success) {
                view.loadTags(data ?: listOf())
            } else {
                view.showMsg(error)
            }
        }
    }

}
