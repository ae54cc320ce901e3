package member.wallet.request

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2
import oOoOoo0.o0OO0o00_2
import oOoOoo0.oO000OOo_2

class BillResponseCallback(
    private val callback: (success: Boolean, data: ApiResult?) -> Unit
) : o0OO0o00_2<ResponseBaseBean<Any>> {

    override fun onFailure(call: o0OO0O0_2<ResponseBaseBean<Any>>, t: Throwable) {
        callback(false, null)
    }

    override fun onResponse(
        call: o0OO0O0_2<ResponseBaseBean<Any>>,
        response: oO000OOo_2<ResponseBaseBean<Any>>
    ) {
        val body = response.OooO00o()
        // Both isSuccess and code 0 are required; a null value from OooO00o() takes the else
        // branch.
        if (body?.isSuccess == true && body.code == 0) {
            callback(true, null)
        } else {
            val data = ApiResult().apply {
                // With a null value, code becomes 0 and error null.
                code = body?.code ?: 0
                error = body?.error
            }
            callback(false, data)
        }
    }
}
