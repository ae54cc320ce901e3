/*
 * Reports a transport failure on the cooldown request, which QuitFamilyCdTimeRequest registers
 * through onFailure, as callback(false, null).
 */
package app.family2

import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class QuitFamilyCdTimeFailureHandler(
    val callback: Function2<in Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<QuitFamilyCdTimeBean>>, Throwable?, Unit> {

    override fun invoke(
        call: Call<ResponseBaseBean<QuitFamilyCdTimeBean>>,
        e: Throwable?,
    ) {
        // The Throwable is ignored, so this looks the same to the caller as an API error.
        callback(false, null)
    }
}
