package com.cydanix.dranolor.dranolor_api.family.dialog

import com.google.gson.reflect.TypeToken as TypeHolder

/**
 * Type token for the show_reward injected Boolean.
 */
class ShowRewardType : TypeHolder<Boolean>()
