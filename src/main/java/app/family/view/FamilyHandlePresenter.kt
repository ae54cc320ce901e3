/*
 * Declares one presenter call that submits a handling decision and remark for a user. All three
 * strings may be null.
 */
package app.family.view

/**
 * 家族处理Presenter接口
 */
interface FamilyHandlePresenter {

    fun submitHandle(familyId: String?, userId: String?, remark: String?, isRemove: Boolean)
}
