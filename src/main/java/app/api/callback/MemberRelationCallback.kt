/*
 * Passes a member relation to the callback on success and toasts the API error message, if one
 * exists, on an error. The callback runs only on success, so on a failure or error the caller
 * receives nothing.
 */
package app.api.callback

import app.common.request.ResponseCallback
import app.common3.ToastUtils
import com.cydanix.core.common.data.member.MemberRelation
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class MemberRelationCallback(private val callback: (MemberRelation?) -> Unit): ResponseCallback<MemberRelation>() {
    override fun onSuccess(
        call: Call<ResponseBaseBean<MemberRelation>>,
        bean: MemberRelation?
    ) {
        callback.invoke(bean)
    }

    override fun onFail(call: Call<ResponseBaseBean<MemberRelation>>, t: Throwable) {

    }

    override fun onError(
        call: Call<ResponseBaseBean<MemberRelation>>,
        error: ApiResult?
    ) {
        error?.error?.let { ToastUtils.showToast(it) }
    }
}
