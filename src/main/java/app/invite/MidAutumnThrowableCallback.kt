/*
 * When the mid-autumn info call throws, reports false with a null payload to the caller; the
 * throwable is neither logged nor passed on.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
/**
 * 拉取中秋信息接口 异常回调
 */
internal class MidAutumnThrowableCallback(
    private val callback: ((Boolean, Any?) -> Unit)?,
) : (Call<ResponseBaseBean<MidAutumnInfoBean>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<MidAutumnInfoBean>>, e: Throwable?) {
        callback?.invoke(false, null)
    }
}
