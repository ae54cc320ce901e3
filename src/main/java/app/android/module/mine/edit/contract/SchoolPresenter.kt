package app.android.module.mine.edit.contract

/** Saves edited profile fields and verifies a school against the member's education. */
interface SchoolPresenter {
    /** [reload]: the page fetches the member again once the fields are saved. */
    fun updateInfo(params: Map<String, Any?>, reload: Boolean = true)

    fun saveInfo(params: Map<String, Any?>)

    fun updateMemberInfo(params: Map<String, Any?>)

    fun verifyEduSchool(params: Map<String, Any?>)

    fun verifySchool(params: Map<String, Any?>)
}
