package app.api.callback

import com.cydanix.msg.msg_common.msg.bean.CpWinbackHandleData
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * A CP winback that failed in transport: reports false with code -1 and the exception text.
 */
class CpWinbackThrowableCallback(
    private val action: (showToast: Boolean, code: Int, msg: String) -> Unit
) : (Call<ResponseBaseBean<CpWinbackHandleData>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<CpWinbackHandleData>>, throwable: Throwable?) {
        action(false, -1, throwable?.message ?: "")
    }
}
