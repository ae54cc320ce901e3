package app.invite

import com.cydanix.dranolor.dranolor_api.bean.SayHiResultBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
/**
 * 打招呼异常回调
 */
internal class SayHiThrowableCallback(
    private val repository: DranoLorRepository,
    private val callback: ((Boolean, Any?) -> Unit)?,
) : (Call<ResponseBaseBean<SayHiResultBean>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<SayHiResultBean>>, e: Throwable?) {
        // The shared failure handling gives the callback false with a null payload.
        DranoLorRepository.handleFailureFromStatic(repository, callback, e)
    }
}
