/*
 * Gives Gson the full generic type for CommonUseAudioBean through TypeToken.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_common.bean.CommonUseAudioBean
import com.google.gson.reflect.TypeToken

class CommonUseAudioBeanType : TypeToken<CommonUseAudioBean>() {
}
