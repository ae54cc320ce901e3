package app.android.module.mine.edit.contract

/** Saves edited profile fields and verifies a school against the member's education. */
interface SchoolPresenter {
    fun updateInfo(params: Map<String, Any?>)

    fun saveInfo(params: Map<String, Any?>)

    fun updateMemberInfo(params: Map<String, Any?>)

    fun verifyEduSchool(params: Map<String, Any?>)

    fun verifySchool(params: Map<String, Any?>)
}
