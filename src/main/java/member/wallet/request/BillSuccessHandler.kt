/*
 * Forwards the parsed bill from a successful request to the shared callback as (true, bean).
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class BillSuccessHandler(
    private val callback: (success: Boolean, data: BillBean?) -> Unit
) : Function2<Call<ResponseBaseBean<BillBean>>, BillBean?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<BillBean>>, bean: BillBean?) {
        // bean may be null, yet success is still reported as true.
        callback(true, bean)
    }
}
