package gift.api

import com.cydanix.core.common.data.gift.GiftGuardBean
import com.cydanix.core.common.data.gift.PrinoLia
import com.daltavia.business.gift.api.prinolia.bean.PrinoLiaSettingBean
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2
import oOoOoo0o.o0O0O0Oo_2
import oOoOoo0o.o0O0OO0_2
import oOoOoo0o.o0O0OOO0_2
import oOoOoo0o.o0OO000_2
import oOoOoo0o.o0OO00o0_2

interface GiftApi {

    @o0O0OO0_2
    @o0OO000_2("members/v1/custom_cfg")
    fun postCustomConfig(
        @o0O0O0Oo_2("option_enum_list[]") optionList: List<Int>,
        @o0O0O0Oo_2("show_gift_wall_days") prinoLiaDay: Int,
    ): o0OO0O0_2<ResponseBaseBean<Any>>

    @o0O0OOO0_2("member-asset/v1/gift_wall")
    fun getPrinoLia(
        @o0OO00o0_2("target_id") targetId: String,
        @o0OO00o0_2("show_type") showType: Int?,
    ): o0OO0O0_2<ResponseBaseBean<List<PrinoLia>>>

    /**
     * Same path and parameters as getPrinoLia; only the parsed body differs, one nullable
     * GiftGuardBean instead of a list.
     */
    @o0O0OOO0_2("member-asset/v1/gift_wall")
    fun getGiftGuard(
        @o0OO00o0_2("target_id") target_id: String,
        @o0OO00o0_2("show_type") show_type: Int?,
    ): o0OO0O0_2<ResponseBaseBean<GiftGuardBean?>>

    /**
     * Same path as postCustomConfig, whose body is read back here as PrinoLiaSettingBean.
     */
    @o0O0OOO0_2("members/v1/custom_cfg")
    fun getCustomConfig(): o0OO0O0_2<ResponseBaseBean<PrinoLiaSettingBean?>>

}
