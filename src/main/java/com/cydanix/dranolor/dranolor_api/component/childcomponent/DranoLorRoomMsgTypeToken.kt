package com.cydanix.dranolor.dranolor_api.component.childcomponent

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.google.gson.reflect.TypeToken

/**
 * DranoLorRoomMsg 的泛型类型标记。
 */
internal class DranoLorRoomMsgTypeToken : TypeToken<DranoLorRoomMsg>()
