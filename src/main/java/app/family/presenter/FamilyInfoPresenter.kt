/*
 * Serves the family info screen: each interface call makes one FamilyService request and forwards
 * the parsed result to FamilyApplyView. The onDestroy method clears the view, so any callback that
 * arrives afterward is skipped by the safe calls.
 */
package app.family.presenter

import app.family.view.FamilyApplyView
import app.family.view.FamilyManagePresenter
import app.family2.FamilyService
import app.family2.FamilyServiceProvider
import com.cydanix.core.common.data.member.MemberMentorState
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean

class FamilyInfoPresenter(private var mView: FamilyApplyView?) : FamilyManagePresenter {

    private val repository: FamilyService = FamilyServiceProvider.iFamilyService()

    override fun loadFamilyInfo(familyId: String) {
        repository.fetchFamilyGift(familyId) { success, data ->
            mView?.onFetchFamilyInfo(data as? FamilyInfoBean, success)
        }
    }

    override fun submitApply(familyId: String, applicantId: String, userId: String, agree: Boolean) {
        repository.answerJoin(familyId, userId, agree) { success, _ ->
            mView?.onHandleApplyJoin(applicantId, userId, agree, success)
        }
    }

    override fun refreshFamily() {
        // Only a successful response opens the welcome dialog. A payload that is not a
        // MemberMentorState is passed as null.
        repository.fetchApplyList { success, data ->
            if (success) mView?.showWelcomeDialog(data as? MemberMentorState)
        }
    }

    override fun dismissFamily(familyId: String) {
        repository.fetchMemberCount(familyId) { success, data ->
            val state = (data as? FamilyApplyResultBean)?.state ?: -1
            mView?.onApplyJoin(success, state)
        }
    }

    override fun quitFamily(familyId: String) {
        // This reports through the same onApplyJoin callback as dismissFamily, so the view cannot
        // tell which call produced it.
        repository.removeMember(familyId) { success, data ->
            val state = (data as? FamilyApplyResultBean)?.state ?: -1
            mView?.onApplyJoin(success, state)
        }
    }

    override fun editFamily(familyId: String, shortName: String) {
        // The result is reported through onSummonMembers.
        repository.changeNickname(familyId, shortName) { success, _ ->
            mView?.onSummonMembers(success)
        }
    }


    /**
     * The owner must call this when the view goes away, or pending callbacks keep a reference to
     * it.
     */
    override fun onDestroy() {
        mView = null
    }
}
