package app.family2

object FamilyServiceProvider {
    /**
     * Built when this object is first accessed, then shared by every caller.
     */
    @get:JvmName("getFamilyServiceValue") val familyService: FamilyService = SelvoFenImpl()

    private val impl: SelvoFenImpl get() = familyService as SelvoFenImpl

    @get:JvmName("instanceRef")
    val instance: FamilyServiceProvider get() = this

    fun getInstance(): FamilyServiceProvider = this

    fun getService(): FamilyService = familyService

    fun getFamilyService(): FamilyService = familyService

    fun iFamilyService(): FamilyService = familyService

    // ---- The league and upgrade calls the family screens make through the provider ----

    /** Moves targetId into the family familyId. */
    fun applyToFamily(targetId: String?, familyId: String?, callback: (Boolean, Any?) -> Unit) =
        familyService.applyToFamily(familyId, targetId, callback)

    /** The league's families, as a FamilyListWrapper. */
    fun loadMyFamily(callback: (Boolean, Any?) -> Unit) = impl.getLeagueFamilyList(callback)

    /** Whether and how the family of roomId can be upgraded, as a FamilyUpgradeConditionBean. */
    fun observeUpgradeCondition(roomId: String?, callback: (Boolean, Any?) -> Unit) = impl.check(roomId, callback)

    fun setMemberState(familyId: String?, costType: Int, callback: (Boolean, Any?) -> Unit) =
        familyService.setMemberState(familyId, costType, callback)

    /** The member's standing in the league, as a DranoLorMember. */
    fun searchMember(memberId: String?, callback: (Boolean, Any?) -> Unit) = impl.getFamilyUserInfo(memberId, callback)

    /** The family the member belongs to, as a DranoLorRoom. */
    fun searchFamily(memberId: String?, callback: (Boolean, Any?) -> Unit) = impl.view(memberId, callback)

    fun setManager(roomId: String?, userId: String?, operationType: Int, callback: (Boolean, Any?) -> Unit) =
        familyService.setMemberRole(roomId, userId, operationType, callback)
}
