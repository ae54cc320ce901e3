/*
 * Passes a successful exchange response straight to the caller as true plus the received bean.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class ExchangeSuccess(
    val callback: Function2<Boolean, ExchangeResultBean?, Unit>,
) : Function2<Call<ResponseBaseBean<ExchangeResultBean>>, ExchangeResultBean?, Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<ExchangeResultBean>>,
        bean: ExchangeResultBean?
    ) {
        // The bean may be null here, giving (true, null), so callers must check the bean even when
        // the flag is true.
        callback(true, bean)
    }
}
