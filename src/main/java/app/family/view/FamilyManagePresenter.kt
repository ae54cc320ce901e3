/*
 * Declares the management actions a presenter exposes for a family, from loading and editing to
 * dismissing, quitting and answering applications, plus refresh and teardown hooks.
 */
package app.family.view

/**
 * 家族管理Presenter接口
 */
interface FamilyManagePresenter {

    fun loadFamilyInfo(familyId: String)

    fun editFamily(familyId: String, content: String)

    fun dismissFamily(familyId: String)

    fun quitFamily(familyId: String)

    fun submitApply(familyId: String, userId: String, reason: String, agree: Boolean)

    fun refreshFamily()

    fun onDestroy()
}
