/*
 * Passes the data from a successful CpTaskInfoBean response to the callback unchanged, so a null
 * body arrives as null.
 */
package app.api.callback

import retrofit2.Call
import com.cydanix.msg.msg_common.msg.bean.CpTaskInfoBean
import com.daltavia.core.common.api.ResponseBaseBean

class CpTaskSuccessCallback(
    private val callback: (CpTaskInfoBean?) -> Unit
) : (Call<ResponseBaseBean<CpTaskInfoBean>>, CpTaskInfoBean?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<CpTaskInfoBean>>, data: CpTaskInfoBean?) {
        callback(data)
    }
}
