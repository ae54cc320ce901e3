/*
 * On a successful share-screen response, passes true and the returned ShareScreenResultBean,
 * possibly null, to the caller; with a null callback nothing happens.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.bean.ShareScreenResultBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
internal class ShareScreenSuccessCallback(
    private val callback: ((Boolean, Any?) -> Unit)?,
) : (Call<ResponseBaseBean<ShareScreenResultBean>>, ShareScreenResultBean?) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<ShareScreenResultBean>>,
        bean: ShareScreenResultBean?
    ) {
        callback?.invoke(true, bean)
    }
}
