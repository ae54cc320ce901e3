/*
 * Marks the repository's members-info request as ended, then hands the callback and throwable to
 * handleFailure. Because the flag is set first, it is updated even if handleFailure throws.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.bean.DranoLorMemberListBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class MembersInfoFailure(val repository: DranoLorRepository, val callback: Function2<Boolean, Any?, Unit>?) : Function2<Call<ResponseBaseBean<DranoLorMemberListBean>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<DranoLorMemberListBean>>, throwable: Throwable?) {
        repository.membersInfoRequestEnd = true
        repository.handleFailure(callback, throwable)
    }
}
