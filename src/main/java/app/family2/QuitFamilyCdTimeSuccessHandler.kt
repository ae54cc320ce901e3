/*
 * Forwards a successful cooldown response to the shared callback as (true, bean), registered
 * through QuitFamilyCdTimeRequest's onSuccess.
 */
package app.family2

import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class QuitFamilyCdTimeSuccessHandler(
    val callback: Function2<in Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<QuitFamilyCdTimeBean>>, QuitFamilyCdTimeBean?, Unit> {

    /**
     * Does the forwarding. A null bean passes through unchanged, so callers must check the data
     * even when the flag is true.
     */
    fun lambdaOnSuccess(
        call: Call<ResponseBaseBean<QuitFamilyCdTimeBean>>,
        bean: QuitFamilyCdTimeBean?,
    ) {
        callback(true, bean)
    }

    override fun invoke(
        call: Call<ResponseBaseBean<QuitFamilyCdTimeBean>>,
        bean: QuitFamilyCdTimeBean?,
    ) {
        // invoke only delegates to lambdaOnSuccess.
        lambdaOnSuccess(call, bean)
    }
}
