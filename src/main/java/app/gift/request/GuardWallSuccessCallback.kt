/*
 * Delivers a successful guard wall list to onResult. invoke delegates to onSuccess, which drops
 * the call and passes the list on unchanged, even when it is null.
 */
package app.gift.request

import com.cydanix.core.common.data.guard.GuardWallBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class GuardWallSuccessCallback(
    private val onResult: (ArrayList<GuardWallBean>?) -> Unit
) : (Call<ResponseBaseBean<ArrayList<GuardWallBean>>>, ArrayList<GuardWallBean>?) -> Unit {

    override fun invoke(
        call: Call<ResponseBaseBean<ArrayList<GuardWallBean>>>,
        result: ArrayList<GuardWallBean>?
    ) {
        this.onSuccess(call, result)
    }

    fun onSuccess(
        call: Call<ResponseBaseBean<ArrayList<GuardWallBean>>>,
        result: ArrayList<GuardWallBean>?
    ) {
        // Only the success path exists here, so no failure signal reaches onResult from this
        // class.
        onResult(result)
    }
}
