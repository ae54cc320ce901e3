/*
 * Connects a family list screen to the family service. Each call starts an asynchronous request,
 * and its callback passes only successful results to the view, which may be null.
 */
package app.family.presenter

import app.family.view.FamilyListView
import app.family2.FamilyServiceProvider
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper

class FamilyJoinPresenter(mView: FamilyListView?) {
    private var view: FamilyListView? = mView
    private val model = FamilyServiceProvider.getFamilyService()

    fun applyJoin(room: DranoLorRoom?) {
        model.fetchMemberCount(room?.id) { success, result ->
            val state = (result as? FamilyApplyResultBean)?.state ?: 0
            // The state is read before the success check. A result that is not a
            // FamilyApplyResultBean, or that has a null state, gives 0. Failures never reach the
            // view, so onApplyJoin is only ever called with true.
            if (success) {
                view?.onApplyJoin(true, state, room)
            }
        }
    }

    fun loadFamilyList(type: Int) {
        model.fetchFamilyById(type) { success, result ->
            if (success) {
                // A result of any other type still reaches the view, as two nulls.
                val wrapper = result as? FamilyListWrapper
                view?.showFamilyList(wrapper?.mine, wrapper?.list)
            }
        }
    }
}
