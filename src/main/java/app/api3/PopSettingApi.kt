package app.api3

import app.network.adapter.AbstractCall
import com.cydanix.feature.config.bean.RoomPopSetting
import oOoOoo0o.o0O0OOO0_2

internal interface PopSettingApi {

    @o0O0OOO0_2("/v1/match/pop_setting")
    fun fetchPopSetting() : AbstractCall<RoomPopSetting>

}
