/*
 * Forwards a successful all-relation response to the caller's callback as true plus the
 * AllRelationWrapper, which may itself be null. The Call argument is ignored, and a null callback
 * skips the report.
 */
package app.invite

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class AllRelationSuccess(val callback: Function2<Boolean, Any?, Unit>?) : Function2<Call<ResponseBaseBean<com.cydanix.core.common.data.ralrirel.AllRelationWrapper>>, com.cydanix.core.common.data.ralrirel.AllRelationWrapper?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<com.cydanix.core.common.data.ralrirel.AllRelationWrapper>>, wrapper: com.cydanix.core.common.data.ralrirel.AllRelationWrapper?) {
        if (callback != null) {
            callback.invoke(true, wrapper)
        }
    }
}
