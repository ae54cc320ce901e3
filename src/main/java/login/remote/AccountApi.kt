package login.remote

import app.network.adapter.AbstractCall
import com.elradex.login.common.bean.PrivacyProtocolInfoBean
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2
import oOoOoo0o.o0O0O0Oo_2
import oOoOoo0o.o0O0OO0_2
import oOoOoo0o.o0O0OOO0_2
import oOoOoo0o.o0OO000_2

interface AccountApi {
    @o0O0OO0_2
    @o0OO000_2("/auth/v1/logouts/update_logouts_status")
    fun logout(@o0O0O0Oo_2("member_id") memberId: String, @o0O0O0Oo_2("token") token: String): AbstractCall<Any>

    @o0O0OOO0_2("/members/v1/get_user_server_agreement")
    fun getPrivacyProtocol(): o0OO0O0_2<ResponseBaseBean<PrivacyProtocolInfoBean>>
}
