package app.push.upload

import com.daltavia.core.common.api.ApiResult
import oOoOoo0.o0OO0O0_2
import oOoOoo0o.o0O0OOO0_2
import oOoOoo0o.o0OO00o0_2

interface PushApi {
    /**
     * Reports the vendor channel name and its push id to the server.
     */
    @o0O0OOO0_2("/members/v1/push/ch/update")
    fun updatePushId(
        @o0OO00o0_2("channel") type: String,
        @o0OO00o0_2("push_id") pushId: String
    ): o0OO0O0_2<ApiResult>
}
