package com.cydanix.dress_up_mall.dialog

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.google.gson.reflect.TypeToken

/**
 * TypeToken 辅助类，用于获取 DranoLorRoomMsg 类型，避免类型擦除。
 */
class BuyMountDataTypeToken : TypeToken<DranoLorRoomMsg>()
