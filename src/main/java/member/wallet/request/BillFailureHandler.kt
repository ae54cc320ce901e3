package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2

class BillFailureHandler(
    private val callback: (success: Boolean, data: BillBean?) -> Unit
) : Function2<o0OO0O0_2<ResponseBaseBean<BillBean>>, Throwable?, Unit> {

    override fun invoke(call: o0OO0O0_2<ResponseBaseBean<BillBean>>, e: Throwable?) {
        // The throwable is dropped; callers only see false with null data, never the cause.
        callback(false, null)
    }
}
