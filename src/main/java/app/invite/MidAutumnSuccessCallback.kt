/*
 * On a successful mid-autumn info response, passes true and the returned MidAutumnInfoBean to the
 * caller; the bean is nullable, so true can arrive with no data.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
/**
 * 拉取中秋信息接口 成功回调
 */
internal class MidAutumnSuccessCallback(
    private val callback: ((Boolean, Any?) -> Unit)?,
) : (Call<ResponseBaseBean<MidAutumnInfoBean>>, MidAutumnInfoBean?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<MidAutumnInfoBean>>,
                        bean: MidAutumnInfoBean?) {
        callback?.invoke(true, bean)
    }
}
