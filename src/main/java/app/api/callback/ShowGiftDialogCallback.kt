package app.api.callback

import com.cydanix.msg.msg_common.msg.bean.ShowGiftDialogBean
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

class ShowGiftDialogCallback(private val callback: (Boolean) -> Unit): (ApiCall<ResponseBaseBean<ShowGiftDialogBean>>, ShowGiftDialogBean?) -> Unit {
    override fun invoke(p1: ApiCall<ResponseBaseBean<ShowGiftDialogBean>>, p2: ShowGiftDialogBean?) {
        // A null bean and a can_see that is not true both report false.
        callback.invoke(p2?.can_see == true)
    }
}
