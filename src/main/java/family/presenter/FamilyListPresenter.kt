/*
 * Loads a room's family list through the shared room invite API and pushes the result to the
 * attached view, which can be cleared to stop updates.
 */
package family.presenter

import app.log6.LogFacade
import app.room.api.Services
import app.view.family.FamilyListView
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper

class FamilyListPresenter(IView: FamilyListView) {

    /**
     * Kept nullable so that results arriving after the view is set to null are dropped by the safe
     * calls below.
     */
    var view: FamilyListView? = IView

    private val tag = FamilyListPresenter::class.java.simpleName

    private val api = Services.api

    /**
     * 家族列表
     * @param roomId
     */
    fun loadFamilyList(roomId: String) {
        LogFacade.info(tag, "getFamilyList")
        api.getFamilyList(roomId) { isSuccess: Boolean, data: FamilyListWrapper? ->
            if (isSuccess) {
                view?.showFamilyList(true, data?.list)
            } else {
                view?.showFamilyList(true, null)
            }
        }
    }
}
