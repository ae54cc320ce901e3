package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2

class BillSuccessHandler(
    private val callback: (success: Boolean, data: BillBean?) -> Unit
) : Function2<o0OO0O0_2<ResponseBaseBean<BillBean>>, BillBean?, Unit> {

    override fun invoke(call: o0OO0O0_2<ResponseBaseBean<BillBean>>, bean: BillBean?) {
        // Success is reported even when bean is null, so callers must handle a null BillBean.
        callback(true, bean)
    }
}
