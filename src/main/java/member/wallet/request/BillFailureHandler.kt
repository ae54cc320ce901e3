/*
 * Turns a transport failure of a bill request into a (false, null) report on the shared bill
 * callback.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class BillFailureHandler(
    private val callback: (success: Boolean, data: BillBean?) -> Unit
) : Function2<Call<ResponseBaseBean<BillBean>>, Throwable?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<BillBean>>, e: Throwable?) {
        // The Throwable, possibly null, is neither forwarded nor logged.
        callback(false, null)
    }
}
