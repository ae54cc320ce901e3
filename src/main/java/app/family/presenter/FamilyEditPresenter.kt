/*
 * Implements the family settings presenter interface by mapping each call to one FamilyService
 * request and relaying the result to FamilyInfoView. Apart from the view reference it keeps no
 * state, so calls may come in any order.
 */
package app.family.presenter

import app.family.view.FamilyInfoView
import app.family.view.FamilyEditPresenter as FamilySettingPresenter
import app.family2.FamilyService
import app.family2.FamilyServiceProvider
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean

class FamilyEditPresenter(private var mView: FamilyInfoView?) : FamilySettingPresenter {

    private val repository: FamilyService = FamilyServiceProvider.iFamilyService()

    override fun loadEditForm(familyId: String) {
        // The success flag is passed on even when the payload is not a FamilyInfoBean, in which
        // case the view gets null data.
        repository.fetchFamilyGift(familyId) { success, data ->
            mView?.onFetchFamilyInfo(data as? FamilyInfoBean, success)
        }
    }

    override fun submitEdit(familyId: String, body: FamilyEditBody) {
        // Only the body goes to the service. The familyId and body are echoed back so the view can
        // match the result to its form.
        repository.editFamilyInfo(body) { success, _ ->
            mView?.onSubmitEditItem(familyId, body, success)
        }
    }

    override fun refreshEditForm() {
        // The success flag is ignored here. A missing or differently typed payload reaches the
        // view as null.
        repository.loadMyFamily { _, data ->
            mView?.onGetQuitFamilyCd(data as? QuitFamilyCdTimeBean)
        }
    }


    override fun updateNotice(familyId: String, notice: String) {
        // The notice text is passed as the second argument to transferOwner, and the result is
        // reported through onQuitFamily.
        repository.transferOwner(familyId, notice) { success, _ ->
            mView?.onQuitFamily(success)
        }
    }

    override fun deleteItem(familyId: String) {
        repository.fetchFamilyMembers(familyId) { success, _ ->
            mView?.onDismissFamily(success)
        }
    }
}
