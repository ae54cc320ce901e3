/*
 * Logs an error result of the members-info call under the repository's TAG, marks the request
 * ended on the repository, then reports false with the ApiResult.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.bean.DranoLorMemberListBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.log6.LogFacade
import retrofit2.Call
class MembersInfoApiError(val repository: DranoLorRepository, val callback: Function2<Boolean, Any?, Unit>?) : Function2<Call<ResponseBaseBean<DranoLorMemberListBean>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<DranoLorMemberListBean>>, result: ApiResult?) {
        val TAG: String = repository.TAG
        LogFacade.info(TAG, "getMembersInfo ::\nresult = " + result)
        // Set before the callback runs, so anything the callback triggers already sees the request
        // as finished.
        repository.membersInfoRequestEnd = true
        if (callback != null) {
            callback.invoke(false, result)
        }
    }
}
