/*
 * Asks the family service for the current user's family status and hands the result to the view as
 * create conditions. Failed requests are dropped, so the view hears nothing about them.
 */
package app.family.presenter

import app.family.view.CreateConditionView
import app.family2.FamilyService
import app.family2.FamilyServiceProvider
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition

class FamilyCreateConditionPresenter(mView: CreateConditionView) {

    private var mView: CreateConditionView? = mView

    private val repository: FamilyService = FamilyServiceProvider.iFamilyService()

    fun loadCreateCondition() {
        // A successful payload that is not a FamilyCreateCondition still reaches the view, but as
        // null.
        repository.fetchMyFamilyStatus { success, data ->
            if (success) mView?.showCreateCondition(data as? FamilyCreateCondition)
        }
    }
}
