package app.android.module.mine.edit.repository

import app.api4.RetrofitProvider
import app.common.request.request
import cn.com.elradex.mine.commom.bean.VeryEduSchoolResultBean

/** Saves profile fields and asks the server whether a school fits the education. */
class SchoolRepository {
    private val api: MineEditApi get() = RetrofitProvider.create(MineEditApi::class.java)

    /** [callback] gets true on success, or false and the server's message. */
    fun updateInfo(params: Map<String, Any?>, callback: (Boolean, String?) -> Unit) {
        api.updateInfo(params).request(true) {
            onSuccess { _ -> callback(true, null) }
            onError { result -> callback(false, result?.msg ?: result?.errmsg) }
            onFailure { t -> callback(false, t.message) }
        }
    }

    /** [callback] gets the verification result, or null when the request failed. */
    fun verifyEduSchool(params: Map<String, Any?>, callback: (VeryEduSchoolResultBean?) -> Unit) {
        api.verifyEduSchool(params).request(true) {
            onSuccess { bean -> callback(bean) }
            onError { _ -> callback(null) }
            onFailure { _ -> callback(null) }
        }
    }
}
