package app.api.callback

import com.cydanix.msg.msg_common.msg.bean.CpWinbackHandleData
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * A handled CP winback: reports true with code 0 and no message.
 */
class CpWinbackSuccessCallback(
    private val action: (showToast: Boolean, code: Int, msg: String) -> Unit
) : (Call<ResponseBaseBean<CpWinbackHandleData>>, CpWinbackHandleData?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<CpWinbackHandleData>>, data: CpWinbackHandleData?) {
        action(true, 0, "")
    }
}
