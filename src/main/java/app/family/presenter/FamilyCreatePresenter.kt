/*
 * Submits a new family item through the family service and tells the view when it succeeds. A
 * failed request produces no callback at all.
 */
package app.family.presenter

import app.family.view.CreateFamilyView
import app.family2.FamilyService
import app.family2.FamilyServiceProvider
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem

class FamilyCreatePresenter(private var mView: CreateFamilyView?) {

    private val repository: FamilyService = FamilyServiceProvider.iFamilyService()

    fun createFamily(body: FamilyListItem) {
        repository.updateFamilyItem(body) { isSucc, _ ->
            if (isSucc) mView?.createFamilySuccess()
        }
    }
}
