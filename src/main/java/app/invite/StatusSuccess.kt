/*
 * Reports a successful family task status response as true plus the FamilyTaskStatus, which the
 * parameter type allows to be null.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTaskStatus
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class StatusSuccess(
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function2<Call<ResponseBaseBean<FamilyTaskStatus>>, FamilyTaskStatus?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<FamilyTaskStatus>>, status: FamilyTaskStatus?) {
        callback?.invoke(true, status)
    }
}
