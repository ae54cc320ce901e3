/*
 * Handles a transport failure on the family task status request by reporting false with null and
 * dropping the throwable, so this looks the same as an API error.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTaskStatus
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class StatusThrowable(
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function2<Call<ResponseBaseBean<FamilyTaskStatus>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<FamilyTaskStatus>>, e: Throwable?) {
        callback?.invoke(false, null)
    }
}
