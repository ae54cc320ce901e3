/*
 * Declares view-side actions for approving or rejecting a join with a remark, and for setting a
 * family's privacy.
 */
package app.family.view

/**
 * 家族处理视图接口
 */
interface FamilyHandleView {

    fun approveJoin(familyId: String, remark: String)

    fun rejectJoin(familyId: String, remark: String)

    fun setFamilyPrivacy(familyId: String, isPublic: Boolean)
}
