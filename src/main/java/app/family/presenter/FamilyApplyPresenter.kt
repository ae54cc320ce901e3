/*
 * Passes a decision on a family join application to the shared family service, then reports the
 * outcome to the attached view along with the applicant and user ids.
 */
package app.family.presenter

import app.family.view.ApplyJoinHandlePresenter
import app.family.view.FamilyHandlePresenter
import app.family2.FamilyService
import app.family2.FamilyServiceProvider

class FamilyApplyPresenter(private var mView: ApplyJoinHandlePresenter?) : FamilyHandlePresenter {

    private val repository: FamilyService = FamilyServiceProvider.iFamilyService()

    override fun submitHandle(familyId: String?, applicantId: String?, userId: String?, agree: Boolean) {
        // The applicant id is not sent to the service. It only travels back to the view with the
        // result.
        repository.answerJoin(familyId, userId, agree) { success, _ ->
            mView?.onHandleApplyJoin(applicantId, userId, agree, success)
        }
    }
}
