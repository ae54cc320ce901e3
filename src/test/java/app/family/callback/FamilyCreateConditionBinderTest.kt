/*
 * Checks that both FamilyCreateConditionBinder and FamilyCreateConditionRequest report false with
 * no data when the create-condition request fails. This holds whether the network fails or the
 * server refuses. Each handler is applied to a fresh ResponseCallbacks, whose onFailure and
 * onError hooks are then invoked directly. The Call passed in is a Proxy whose methods all return
 * null.
 */
package app.family.callback

import app.common.request.ResponseCallbacks
import app.family2.FamilyCreateConditionRequest
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import java.io.IOException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call

class FamilyCreateConditionBinderTest {

    /** A create-condition request that fails on the network or is refused by the server still reports, as false. */
    @Test
    fun aFailedOrRefusedCreateConditionRequestReportsFalse() {
        @Suppress("UNCHECKED_CAST")
        val call = Proxy.newProxyInstance(Call::class.java.classLoader, arrayOf(Call::class.java)) { _, _, _ -> null }
            as Call<ResponseBaseBean<FamilyCreateCondition>>
        val outcomes = mutableListOf<Pair<Boolean, Any?>>()
        for (handler in listOf(FamilyCreateConditionBinder { ok, data -> outcomes += ok to data },
            FamilyCreateConditionRequest { ok, data -> outcomes += ok to data })) {
            // A fresh ResponseCallbacks for each outcome, so the failure and the refusal each
            // reach the handler through their own hook.
            val failed = ResponseCallbacks<FamilyCreateCondition>().also(handler)
            failed.onFailure?.invoke(call, IOException("offline"))
            val refused = ResponseCallbacks<FamilyCreateCondition>().also(handler)
            refused.onError?.invoke(call, null as ApiResult?)
        }
        // Two handlers times two outcomes gives four false-to-null pairs.
        assertEquals(List(4) { false to null }, outcomes)
    }
}
