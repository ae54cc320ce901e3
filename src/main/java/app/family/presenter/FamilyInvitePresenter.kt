/*
 * Loads the invite list one page at a time, remembering the next page number and whether the
 * server reported more pages. The isPublic flag acts as a refresh switch, and approve and reject
 * each send one request and report per uid.
 */
package app.family.presenter

import app.family.view.FamilyHandleView
import app.family.view.InviteListView
import app.family2.FamilyService
import app.family2.FamilyServiceProvider
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInviteListBean

class FamilyInvitePresenter(private var mView: InviteListView?) : FamilyHandleView {

    private val repository: FamilyService = FamilyServiceProvider.iFamilyService()
    /**
     * Pages are numbered from 1, and the number only advances after a response with has_more true.
     */
    private var pageIndex = 1
    private var hasMore = true

    override fun setFamilyPrivacy(familyId: String, isPublic: Boolean) {
        // If isPublic is true, paging restarts at page 1 even when hasMore is false. Otherwise,
        // once the last page has loaded, the view gets an empty failed result and no request is
        // sent.
        if (isPublic) pageIndex = 1 else if (!hasMore) {
            mView?.onFetchInviteList(null, false, isPublic)
            return
        }
        repository.fetchRoomPage(familyId, pageIndex) { isSucc, data ->
            val result = data as? FamilyInviteListBean
            mView?.onFetchInviteList(result?.list, isSucc, isPublic)
            // A failure or a null has_more ends paging. For example, if pages 1 and 2 return
            // has_more true and then false, pageIndex stops at 2 until the next refresh.
            if (result?.has_more == true) {
                hasMore = true
                pageIndex += 1
            } else {
                hasMore = false
            }
        }
    }

    override fun approveJoin(familyId: String, uid: String) {
        repository.reportMember(familyId, uid) { isSucc, _ ->
            mView?.onInviteJoin(uid, isSucc)
        }
    }

    override fun rejectJoin(familyId: String, toUid: String) {
        repository.inviteMember(familyId, toUid) { isSucc, _ ->
            mView?.onInviteJoin(toUid, isSucc)
        }
    }
}
