package guard

import com.cydanix.core.common.data.guard.GuardWallBean
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2
import oOoOoo0o.o0O0O0Oo_2
import oOoOoo0o.o0O0OO0_2
import oOoOoo0o.o0O0OOO0_2
import oOoOoo0o.o0OO000_2
import oOoOoo0o.o0OO00o0_2

interface GuardApi {
    /**
     * show_type and page are nullable and may be passed as null.
     */
    @o0O0OOO0_2("member-asset/v1/guard_rank")
    fun getGuardRank(
            @o0OO00o0_2("target_id") targetId: String,
            @o0OO00o0_2("show_type") showType: Int?,
            @o0OO00o0_2("page") page: Int?
    ): o0OO0O0_2<ResponseBaseBean<ArrayList<GuardWallBean>>>

    /**
     * Unlike getGuardRank, this adds o0O0OO0_2 and tags arguments with o0O0O0Oo_2; both return the
     * same wrapped list type.
     */
    @o0O0OO0_2
    @o0OO000_2("member-asset/v1/guard_status")
    fun getGuardStatus(@o0O0O0Oo_2("target_id") targetId: String,
                       @o0O0O0Oo_2("is_set_val") isSetVal: Boolean?,
                       @o0O0O0Oo_2("status") status: Int?): o0OO0O0_2<ResponseBaseBean<ArrayList<GuardWallBean>>>
}
