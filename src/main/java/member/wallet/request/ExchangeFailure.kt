/*
 * Maps a transport failure on an exchange request to false and a null result bean, discarding the
 * Throwable.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class ExchangeFailure(
    val callback: Function2<Boolean, ExchangeResultBean?, Unit>,
) : Function2<Call<ResponseBaseBean<ExchangeResultBean>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<ExchangeResultBean>>, e: Throwable?) {
        callback.invoke(false, null)
    }
}
