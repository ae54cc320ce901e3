package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList
import net.ApiCall
import com.daltavia.core.common.api.ResponseBaseBean

class IncomeFailure(private val callback: (Boolean, ArrayList<IncomeBean>?) -> Unit): (ApiCall<ResponseBaseBean<IncomeBeanList>>, Throwable?) -> Unit{
    override fun invoke(p1: ApiCall<ResponseBaseBean<IncomeBeanList>>, p2: Throwable?) {
        // The Throwable is dropped, and the callback gets only false and a null list.
        callback.invoke(false, null)
    }
}
