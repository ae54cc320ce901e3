package app.family2

import app.network.ApiCall
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.daltavia.core.common.api.ResponseBaseBean

/**
 * Handles success only: always reports true, passing the bean on even when null.
 */
class FamilyApplySuccessCallback(private val cb: (success: Boolean, response: Any?) -> Unit) : Function2<ApiCall<ResponseBaseBean<FamilyApplyResultBean>>, FamilyApplyResultBean?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<FamilyApplyResultBean>>, response: FamilyApplyResultBean?) {
        cb(true, response)
    }
}
