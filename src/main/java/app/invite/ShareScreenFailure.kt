/*
 * Reports a thrown failure of a share-screen call as false with a null payload. Unlike the other
 * failure handlers here, the throwable reaches neither the callback nor a repository.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.bean.ShareScreenResultBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class ShareScreenFailure(val callback: Function2<Boolean, Any?, Unit>?) : Function2<Call<ResponseBaseBean<ShareScreenResultBean>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<ShareScreenResultBean>>, throwable: Throwable?) {
        if (callback != null) {
            callback.invoke(false, null)
        }
    }
}
