/*
 * On a successful say-hi response, passes true and the returned SayHiResultBean, which may be
 * null, straight to the caller.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.bean.SayHiResultBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
/**
 * 打招呼成功回调
 */
internal class SayHiSuccessCallback(
    private val callback: ((Boolean, Any?) -> Unit)?,
) : (Call<ResponseBaseBean<SayHiResultBean>>, SayHiResultBean?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<SayHiResultBean>>, bean: SayHiResultBean?) {
        callback?.invoke(true, bean)
    }
}
