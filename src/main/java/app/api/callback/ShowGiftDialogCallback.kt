/*
 * Maps a successful gift-dialog response to a Boolean callback.
 */
package app.api.callback

import com.cydanix.msg.msg_common.msg.bean.ShowGiftDialogBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class ShowGiftDialogCallback(private val callback: (Boolean) -> Unit): (Call<ResponseBaseBean<ShowGiftDialogBean>>, ShowGiftDialogBean?) -> Unit {
    override fun invoke(p1: Call<ResponseBaseBean<ShowGiftDialogBean>>, p2: ShowGiftDialogBean?) {
        // A null bean, or a can_see that is null or false, gives false.
        callback.invoke(p2?.can_see == true)
    }
}
