/*
 * Implements MemberListLoader by asking the family service for a family's member data and handing
 * the outcome to a nullable view.
 */
package app.family.presenter

import app.family.view.MemberListLoader
import app.family.view.MemberListView
import app.family2.FamilyServiceProvider
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBean

class MemberListPresenter(mView: MemberListView?) : MemberListLoader {
    private var view: MemberListView? = mView
    private val model = FamilyServiceProvider.getFamilyService()

    override fun fetchMemberList(familyId: String) {
        // Both success and failure reach the view. A result of another type arrives as null.
        model.fetchFamilyEvents(familyId) { success, result ->
            view?.onFetchMemberList(result as? FamilyCategoryMemberListBean, success)
        }
    }
}
