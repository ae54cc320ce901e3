/*
 * Wraps the two search endpoints and reduces each outcome to a (result, message) pair. A success
 * gives the result and a null message. A server error gives null and the server's msg or errmsg. A
 * transport failure gives null and the exception message.
 */
package app.android.module.mine.edit.repository

import app.api4.RetrofitProvider
import app.common.request.request
import cn.com.elradex.mine.editInfo.bean.MineProfessionBean
import cn.com.elradex.mine.editInfo.bean.MineSchoolListBean

/** Keyword searches of the edit-profile pages. Each callback gets the result, or null and a message. */
class SchoolSearchRepository {
    private val api: MineEditApi get() = RetrofitProvider.create(MineEditApi::class.java)

    fun searchSchool(keyword: String?, callback: (ArrayList<MineSchoolListBean>?, String?) -> Unit) {
        // autoHandleError is passed as false here, unlike SchoolRepository, which passes true.
        api.searchSchool(keyword).request(false) {
            // A successful answer with no list becomes an empty list, so the presenter never reads
            // it as a failure.
            onSuccess { list -> callback(list ?: arrayListOf(), null) }
            onError { result -> callback(null, result?.msg ?: result?.errmsg) }
            onFailure { t -> callback(null, t.message) }
        }
    }

    fun searchProfession(keyword: String?, callback: (MineProfessionBean?, String?) -> Unit) {
        api.searchProfession(keyword).request(false) {
            onSuccess { bean -> callback(bean, null) }
            onError { result -> callback(null, result?.msg ?: result?.errmsg) }
            onFailure { t -> callback(null, t.message) }
        }
    }
}
