/*
 * Forwards family operations to the endpoints of FamilyService and reduces every outcome to a
 * single callback taking a Boolean and an Any?. Each method gets a service from ApiClient.create
 * and calls one endpoint, passing its arguments unchanged except in answerJoin, which turns a
 * Boolean into a numeric action. It then attaches three handlers through request. Success passes
 * true with the result, while error and failure both pass false with null. The class holds no
 * fields and keeps no state between calls, so its methods need no particular call order.
 */
package app.family.callback

import app.api2.ApiClient
import app.core.http.ktx.call.request
import app.power.live.family.data.api.FamilyService
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem

/**
 * The class has no constructor parameters or properties, so one instance can be shared and its
 * methods can be called in any order or at the same time without affecting each other.
 */
class SelvoFenImpl : SelvoFen {

    override fun getFamilyInfo(familyId: String?, cb: (Boolean, Any?) -> Unit) {
        // A service object is requested from ApiClient.create on every call instead of being
        // stored in a field, and each method below repeats this step.
        ApiClient.create(FamilyService::class.java)
            .getFamilyInfo(familyId).request {
                // The first handler argument is ignored in every handler. The result reaches cb
                // typed as Any?, so the caller must cast it to whatever the endpoint returns.
                onSuccess { _, result -> cb(true, result) }
                // onError and onFailure produce the same cb(false, null), so a caller cannot tell
                // the two outcomes apart or read any error detail from the callback.
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    /**
     * Both type and extra go to the service exactly as given. Nothing here checks the range of
     * type or whether extra is null.
     */
    override fun updateMember(familyId: String?, memberId: String?, type: Int, extra: String?, cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .updateMember(familyId, memberId, type, extra).request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    override fun followFamily(familyId: String?, cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .followFamily(familyId).request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    /**
     * The integer type is passed through unchanged, as in updateMember. Null familyId or userId
     * values are also forwarded without a check.
     */
    override fun inviteMember(familyId: String?, userId: String?, type: Int, cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .inviteMember(familyId, userId, type).request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    /**
     * This call takes no family id. The only input besides the callback is whatever ApiClient
     * itself attaches to the request.
     */
    override fun getMyFamily(cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .getMyFamily().request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    /**
     * pos is a nullable Int and is forwarded as is, so a null position reaches setMemberPosition
     * unchanged.
     */
    override fun setMemberPosition(familyId: String?, pos: Int?, cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .setMemberPosition(familyId, pos).request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    override fun dissolveFamily(familyId: String?, cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .dissolveFamily(familyId).request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    /**
     * This call takes a type but no family id. The type value is not checked or mapped before it
     * is sent.
     */
    override fun getFamilyRank(type: Int, cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .getFamilyRank(type).request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    override fun transferOwner(familyId: String?, newOwnerId: String?, cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .transferOwner(familyId, newOwnerId).request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    override fun leaveFamily(familyId: String?, cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .leaveFamily(familyId).request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    override fun cancelJoinRequest(familyId: String?, cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .cancelJoinRequest(familyId).request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    override fun applyFamily(familyId: String?, cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .applyFamily(familyId).request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    override fun removeMember(familyId: String?, memberId: String?, cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .removeMember(familyId, memberId).request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    /**
     * Worked example: answerJoin("f1", "m7", false, "full", cb) calls the service with action 4
     * and reason "full". Passing agree = true with the same arguments sends 3. The reason is sent
     * in both cases.
     */
    override fun answerJoin(familyId: String?, memberId: String?, agree: Boolean, reason: String?, cb: (Boolean, Any?) -> Unit) {
        // The server expects action code 3 when agreed, 4 otherwise
        ApiClient.create(FamilyService::class.java)
            .answerJoin(familyId, memberId, if (agree) 3 else 4, reason).request {
                // A true here means only that the request succeeded. It does not say whether the
                // join was accepted, which the caller already knows from its own agree argument.
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    override fun setFamilyAdmin(familyId: String?, memberId: String?, cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .setFamilyAdmin(familyId, memberId).request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    /**
     * body is nullable here and is passed to editFamily without a check. updateFamilyItem, by
     * contrast, takes a body that cannot be null.
     */
    override fun editFamily(body: FamilyEditBody?, cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .editFamily(body).request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    override fun rejectInvite(familyId: String?, cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .rejectInvite(familyId).request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    override fun setFamilyNotice(familyId: String?, notice: String?, cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .setFamilyNotice(familyId, notice).request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    override fun getFamilyMembers(familyId: String?, cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .getFamilyMembers(familyId).request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    /**
     * This call sends a message along with the family id, while applyFamily above sends the id
     * alone. Both forward null values unchanged.
     */
    override fun requestJoinFamily(familyId: String?, message: String?, cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .requestJoinFamily(familyId, message).request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    /**
     * Like getMyFamily, this call sends no arguments of its own. Any list result is passed to the
     * caller as Any? without being filtered or copied.
     */
    override fun getFamilyList(cb: (Boolean, Any?) -> Unit) {
        ApiClient.create(FamilyService::class.java)
            .getFamilyList().request {
                onSuccess { _, result -> cb(true, result) }
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }

    /**
     * Because body is declared as the non-null FamilyListItem, the compiler rejects a null
     * argument at the call site. This is the only method whose body cannot be null.
     */
    override fun updateFamilyItem(body: FamilyListItem, cb: (Boolean, Any?) -> Unit) {
        // Both success and non-success are reported to the caller
        ApiClient.create(FamilyService::class.java)
            .updateFamilyItem(body).request {
                // Error and failure both report false, so code that waits for cb to clear a
                // loading state or release a resource is always notified.
                onSuccess { _, result -> cb(true, result) }
                // In every method, false is always paired with null, so a caller can branch on the
                // Boolean alone. A true callback can still carry null if onSuccess receives a null
                // result.
                onError { _, _ -> cb(false, null) }
                onFailure { _, _ -> cb(false, null) }
            }
    }
}
