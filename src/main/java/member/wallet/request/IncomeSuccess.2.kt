package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList
import net.ApiCall
import com.daltavia.core.common.api.ResponseBaseBean

class IncomeSuccess(private val callback: (Boolean, ArrayList<IncomeBean>?) -> Unit): (ApiCall<ResponseBaseBean<IncomeBeanList>>, IncomeBeanList?) -> Unit{
    override fun invoke(p1: ApiCall<ResponseBaseBean<IncomeBeanList>>, p2: IncomeBeanList?) {
        // A missing body still reports true, so a null list can mean success as well as failure.
        callback.invoke(
            true,
            p2?.record_list)
    }
}
