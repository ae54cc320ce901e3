/*
 * Marks the members-info request ended on the repository, then reports true with the bean's list
 * rather than the bean itself.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.bean.DranoLorMemberListBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class MembersInfoSuccess(val repository: DranoLorRepository, val callback: Function2<Boolean, Any?, Unit>?) : Function2<Call<ResponseBaseBean<DranoLorMemberListBean>>, DranoLorMemberListBean?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<DranoLorMemberListBean>>, bean: DranoLorMemberListBean?) {
        repository.membersInfoRequestEnd = true
        if (callback != null) {
            // A null bean yields a null payload through the safe call, so a success report can
            // still carry null.
            callback.invoke(true, bean?.getList())
        }
    }
}
